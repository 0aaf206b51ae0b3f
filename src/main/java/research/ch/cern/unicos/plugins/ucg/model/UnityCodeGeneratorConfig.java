/*
 * Holds the settings a Unity code generation run reads, as a Spring service extending
 * PluginConfig. loadPluginParameters fills every field from the plugin's parameters and the
 * technical configuration; until it runs, the getters return null or false. Flags are parsed from
 * parameter text, and most output paths are built by appending a file name to the inherited
 * outputFolder. isValidateOutput reports a fixed constant rather than a loaded setting.
 */
package research.ch.cern.unicos.plugins.ucg.model;

import java.io.File;

import org.springframework.stereotype.Service;

import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.plugins.model.PluginConfig;
import research.ch.cern.unicos.utilities.AbsolutePathBuilder;

@Service
public class UnityCodeGeneratorConfig extends PluginConfig {
	/**
	 * Fixed at false, so isValidateOutput always returns false.
	 */
	private static final boolean VALIDATE_OUTPUT = false;

	private String masterType;
	private boolean generatedMappedVariables;
	private boolean generateCommFile;
	private boolean generateMultipleFiles;
	private String outputCommFilePath;
	private String outputFilePath1;
	private String outputFilePath2;
	private String outputMappedVariablesFilePath;
	private String logicFilePath;
	private String versionTemplatePath;

	/**
	 * @return the masterType
	 */
	public String getMasterType() {
		return masterType;
	}

	/**
	 * @return the generatedMappedVariables
	 */
	public boolean isGeneratedMappedVariables() {
		return generatedMappedVariables;
	}

	/**
	 * @return the generateCommFile
	 */
	public boolean isGenerateCommFile() {
		return generateCommFile;
	}

	/**
	 * @return the generateMultipleFiles
	 */
	public boolean isGenerateMultipleFiles() {
		return generateMultipleFiles;
	}

	/**
	 * @return the outputCommFilePath
	 */
	public String getOutputCommFilePath() {
		return outputCommFilePath;
	}

	/**
	 * @return the outputFilePath1
	 */
	public String getOutputFilePath1() {
		return outputFilePath1;
	}
	
	/**
	 * @return the outputFilePath2
	 */
	public String getOutputFilePath2() {
		return outputFilePath2;
	}

	/**
	 * @return the logicFilePath
	 */
	public String getLogicFilePath() {
		return logicFilePath;
	}

	/**
	 * @return the outputMappedVariablesFilePath
	 */
	public String getOutputMappedVariablesFilePath() {
		return outputMappedVariablesFilePath;
	}

	/**
	 * @return the versionTemplatePath
	 */
	public String getVersionTemplatePath() {
		return versionTemplatePath;
	}
	
	public boolean isValidateOutput() {
		return VALIDATE_OUTPUT;
	}

	@Override
	public void loadPluginParameters(final AGenerationPlugin plugin) throws GenerationException {
		// Runs first; the path assignments below read the inherited outputFolder and the global
		// templates folder.
		super.loadPluginParameters(plugin);
		masterType = plugin.getPluginParameter("GeneralData:MasterType");
		// Boolean.parseBoolean yields true only for "true" in any letter case; a missing (null) or
		// other value gives false, so "yes" becomes false.
		generatedMappedVariables = Boolean.parseBoolean(plugin.getPluginParameter("GlobalFilesToProcess:MappedVariables"));
		generateCommFile = Boolean.parseBoolean(plugin.getPluginParameter("GlobalFilesToProcess:Communication"));
		generateMultipleFiles = Boolean.parseBoolean(plugin.getPluginParameter("GeneralData:GenerateMultipleFiles"));

		// No separator is added, so outputFolder must already end with one; for example "out/"
		// plus "a.xef" gives "out/a.xef", while "out" would give "outa.xef".
		outputFilePath1 = outputFolder + plugin.getPluginParameter("OutputParameters:OutputFile1");
		outputFilePath2 = outputFolder + plugin.getPluginParameter("OutputParameters:OutputFile2");
		// Unlike the other paths, this one starts from the logic generator's output folder in the
		// technical parameters and inserts File.separator between folder and file name.
		logicFilePath = AbsolutePathBuilder
				.getTechnicalPathParameter("UnityLogicGenerator:OutputParameters:OutputFolder") + File.separator
						+ plugin.getXMLConfig().getTechnicalParameter("UnityLogicGenerator:OutputParameters:OutputFile");
		outputMappedVariablesFilePath = outputFolder
				+ plugin.getPluginParameter("OutputParameters:OutputMappedVariablesFile");
		outputCommFilePath = outputFolder + plugin.getPluginParameter("OutputParameters:OutputCommunicationFile");
 
		// Also joined with no separator, so the global templates folder must end with one.
		versionTemplatePath = this.getGlobalTemplatesFolder()
				+ plugin.getPluginParameter("Templates:VersioningTemplate");
	}
}
