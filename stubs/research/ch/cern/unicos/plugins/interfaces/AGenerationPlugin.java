// Stand-in for the host framework's base of a generation plug-in.
package research.ch.cern.unicos.plugins.interfaces;

import research.ch.cern.unicos.utilities.XMLConfig;

/**
 * The plug-in's id is the simple name of its class.
 */
public abstract class AGenerationPlugin {
	/**
	 * The method the host calls to run the plug-in.
	 */
	public abstract void generate() throws GenerationException;

	/**
	 * @return the technical parameter "<plug-in id>:<name>", or null where there is none
	 */
	public String getPluginParameter(String name) {
		return getXMLConfig().getTechnicalParameter(getId() + ":" + name);
	}

	public String getId() {
		return getClass().getSimpleName();
	}

	public XMLConfig getXMLConfig() {
		return XMLConfig.getLoaded();
	}
}
