/*
 * Runs the plug-in from start to end. The test writes parameters in Properties XML form to a
 * temporary folder, loads them as the global configuration and builds the Spring context. It calls
 * generate, checks what UnityCodeGeneratorConfig parsed, then fills a buffer and calls generate
 * again to see it emptied.
 */
package research.ch.cern.unicos.plugins.ucg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.ucg.model.UnityCodeGeneratorConfig;
import research.ch.cern.unicos.utilities.XMLConfig;

class UnityCodeGeneratorTest {
	@Test
	void runLoadsParametersAndEmptiesBuffers(@TempDir Path dir) throws Exception {
		String out = dir.resolve("out").toString();
		Properties parameters = new Properties();
		parameters.setProperty("GlobalParameters:TemplatesFolder", dir.resolve("templates").toString());
		// Plug-in keys start with "UnityCodeGenerator", the simple class name that getId returns.
		parameters.setProperty("UnityCodeGenerator:GeneralData:MasterType", "Quantum");
		// "TRUE" reads as true here, while "yes" on the next line reads as false.
		// GenerateMultipleFiles has no key at all and reads as false.
		parameters.setProperty("UnityCodeGenerator:GlobalFilesToProcess:MappedVariables", "TRUE");
		parameters.setProperty("UnityCodeGenerator:GlobalFilesToProcess:Communication", "yes");
		parameters.setProperty("UnityCodeGenerator:OutputParameters:OutputFolder", out + File.separator);
		parameters.setProperty("UnityCodeGenerator:OutputParameters:OutputFile1", "a.xef");
		parameters.setProperty("UnityCodeGenerator:OutputParameters:OutputFile2", "b.xef");
		parameters.setProperty("UnityCodeGenerator:OutputParameters:OutputMappedVariablesFile", "m.xsy");
		parameters.setProperty("UnityCodeGenerator:OutputParameters:OutputCommunicationFile", "c.xef");
		parameters.setProperty("UnityCodeGenerator:Templates:VersioningTemplate", "v.txt");
		parameters.setProperty("UnityLogicGenerator:OutputParameters:OutputFolder", dir.resolve("logic").toString());
		parameters.setProperty("UnityLogicGenerator:OutputParameters:OutputFile", "l.xef");
		File file = dir.resolve("config.xml").toFile();
		try (OutputStream stream = new FileOutputStream(file)) {
			parameters.storeToXML(stream, null);
		}
		// The load replaces the static configuration, so it has to come before generate, which
		// reads its parameters through it.
		XMLConfig.load(file.getPath());

		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("research.ch.cern.unicos")) {
			// Looking the bean up by its base type works only while the scanned packages hold
			// exactly one AGenerationPlugin bean.
			AGenerationPlugin plugin = context.getBean(AGenerationPlugin.class);
			plugin.generate();
			UnityCodeGeneratorConfig config = context.getBean(UnityCodeGeneratorConfig.class);
			assertEquals("Quantum", config.getMasterType());
			assertTrue(config.isGeneratedMappedVariables());
			assertFalse(config.isGenerateCommFile());
			assertFalse(config.isGenerateMultipleFiles());
			assertEquals(List.of(out + File.separator + "a.xef", out + File.separator + "b.xef",
					out + File.separator + "m.xsy", out + File.separator + "c.xef"),
					List.of(config.getOutputFilePath1(), config.getOutputFilePath2(),
							config.getOutputMappedVariablesFilePath(), config.getOutputCommFilePath()));
			assertEquals(dir.resolve("logic").resolve("l.xef").toString(), config.getLogicFilePath());
			// The versioning template resolves under the global TemplatesFolder, not under a
			// plug-in key.
			assertEquals(dir.resolve("templates").resolve("v.txt").toString(), config.getVersionTemplatePath());

			PluginBuffers buffers = context.getBean(PluginBuffers.class);
			buffers.getBufferBegin().add("line");
			// The second run reloads the parameters and must also empty the line added just before
			// it.
			plugin.generate();
			assertEquals(List.of(), buffers.getBufferBegin());
		}
	}
}
