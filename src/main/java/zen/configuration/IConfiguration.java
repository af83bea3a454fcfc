package zen.configuration;

import java.io.Serializable;

/**
 * The Zen IConfiguration interface serves as the basis for Zen
 * IConfiguration classes.
 * 
 */
public interface IConfiguration extends Serializable
{

	/**
	 * 
	 * @return The name of the property file corresponding to this
	 *         configuration.
	 */
	abstract String getPropertyFileName();
}
