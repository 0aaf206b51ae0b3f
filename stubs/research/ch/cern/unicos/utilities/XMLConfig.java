// Stand-in for the host framework's application configuration: technical parameters from one XML file.
package research.ch.cern.unicos.utilities;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class XMLConfig {
	private static XMLConfig loaded;

	private final Properties technicalParameters = new Properties();

	/**
	 * Reads the file in the form of Properties.loadFromXML and makes it the loaded configuration.
	 */
	public static void load(String file) throws IOException {
		XMLConfig config = new XMLConfig();
		try (InputStream in = new FileInputStream(file)) {
			config.technicalParameters.loadFromXML(in);
		}
		loaded = config;
	}

	/**
	 * @return the configuration loaded last, or null before any
	 */
	public static XMLConfig getLoaded() {
		return loaded;
	}

	/**
	 * @return the value, or null where there is none
	 */
	public String getTechnicalParameter(String name) {
		return technicalParameters.getProperty(name);
	}
}
