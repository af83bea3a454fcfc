package zen.configuration;

/**
 * The <b>ConfigurationConstants</b> class provides static constants for the
 * configuration package.
 * 
 */
public final class ConfigurationConstants {
	// Suppress default constructor for noninstantiability
	private ConfigurationConstants() {}

	// XML presets
	public static final String ZEN_CONFIG = "zen.xml";
	/**
	 * Element and attribute names read by ConfigurationReader from zen.xml.
	 */
	public static final String LAYERS = "layers";
	public static final String LAYER = "layer";
	public static final String CONFIGURATION = "configuration";
	public static final String NAME = "name";

}
