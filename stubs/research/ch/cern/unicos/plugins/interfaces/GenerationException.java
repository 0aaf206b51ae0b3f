// Stand-in for the host framework's exception of a failed generation.
package research.ch.cern.unicos.plugins.interfaces;

public class GenerationException extends Exception {
}
