package research.ch.cern.unicos.plugins.ucg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.plugins.ucg.model.UnityCodeGeneratorConfig;

/**
 * The plug-in the host runs: loads its parameters and starts each run with empty buffers.
 */
@Service
public class UnityCodeGenerator extends AGenerationPlugin {
	@Autowired
	private UnityCodeGeneratorConfig config;
	@Autowired
	private PluginBuffers buffers;

	@Override
	public void generate() throws GenerationException {
		config.loadPluginParameters(this);
		buffers.clearBuffers();
	}
}
