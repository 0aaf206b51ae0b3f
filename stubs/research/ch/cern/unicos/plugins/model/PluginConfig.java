// Stand-in for the host framework's base of a plug-in's parameters.
package research.ch.cern.unicos.plugins.model;

import java.io.File;

import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.utilities.AbsolutePathBuilder;

public abstract class PluginConfig {
	protected String outputFolder;
	private String globalTemplatesFolder;

	/**
	 * @return the global templates folder, ending with File.separator
	 */
	public String getGlobalTemplatesFolder() {
		return globalTemplatesFolder;
	}

	/**
	 * Sets outputFolder and the global templates folder as absolute paths ending with
	 * File.separator.
	 */
	public void loadPluginParameters(final AGenerationPlugin plugin) throws GenerationException {
		outputFolder = AbsolutePathBuilder.getTechnicalPathParameter(plugin.getId() + ":OutputParameters:OutputFolder")
				+ File.separator;
		globalTemplatesFolder = AbsolutePathBuilder.getTechnicalPathParameter("GlobalParameters:TemplatesFolder")
				+ File.separator;
	}
}
