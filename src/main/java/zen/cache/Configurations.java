package zen.cache;

import zen.configuration.IConfigurations;
import zen.xml.XmlNode;

/**
 * Used to hold information about the cache as defined in the ethos-zen configuration file.
 */
public class Configurations implements IConfigurations
{
	private static final long serialVersionUID = 7845784582981298803L;

	private static final String IMPLEMENTATION = "implementation";

	private String implementation;

	@Override
	public void load(final XmlNode parent)
	{
		// The attribute holds the fully qualified ICacheAdapter class name, later passed to
		// ObjectUtility.createInstance.
		setImplementation(parent.getAttribute(IMPLEMENTATION));
	}

	/* GETTERS & SETTERS */

	public String getImplementation()
	{
		return implementation;
	}

	public void setImplementation(String implementation)
	{
		this.implementation = implementation;
	}
}
