// Stand-in for the host program: loads the configuration, runs the plug-in and prints what it loaded.
package research.ch.cern.unicos.host;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.ucg.model.UnityCodeGeneratorConfig;
import research.ch.cern.unicos.utilities.XMLConfig;

public class PluginHost {
	/**
	 * @param args the application configuration's XML file
	 */
	public static void main(String[] args) throws Exception {
		XMLConfig.load(args[0]);
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("research.ch.cern.unicos")) {
			context.getBean(AGenerationPlugin.class).generate();
			UnityCodeGeneratorConfig config = context.getBean(UnityCodeGeneratorConfig.class);
			System.out.println("Master type: " + config.getMasterType());
			System.out.println("Generate mapped variables: " + config.isGeneratedMappedVariables());
			System.out.println("Generate communication file: " + config.isGenerateCommFile());
			System.out.println("Generate multiple files: " + config.isGenerateMultipleFiles());
			System.out.println("Output file 1: " + config.getOutputFilePath1());
			System.out.println("Output file 2: " + config.getOutputFilePath2());
			System.out.println("Logic file: " + config.getLogicFilePath());
			System.out.println("Mapped variables file: " + config.getOutputMappedVariablesFilePath());
			System.out.println("Communication file: " + config.getOutputCommFilePath());
			System.out.println("Versioning template: " + config.getVersionTemplatePath());
		}
	}
}
