// Stand-in for the utility library's path builder.
package research.ch.cern.unicos.utilities;

import java.io.File;

public class AbsolutePathBuilder {
	/**
	 * @return the technical parameter of the loaded configuration as an absolute path, with no
	 *         separator at its end
	 */
	public static String getTechnicalPathParameter(String name) {
		return new File(XMLConfig.getLoaded().getTechnicalParameter(name)).getAbsolutePath();
	}
}
