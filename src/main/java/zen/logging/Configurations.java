/*
 * Holds the logger class name read from an XML node's implementation attribute; LoggerFactory gets
 * it through ConfigurationReader and creates an instance of that class.
 */
package zen.logging;

import zen.configuration.IConfigurations;
import zen.xml.XmlNode;

public class Configurations implements IConfigurations {
	// Latest serial version
	private static final long serialVersionUID = -6764875308916487254L;
	
	private static final String IMPLEMENTATION = "implementation";
	
	/**
	 * Null until load or setImplementation runs.
	 */
	private String implementation;
	
	public void load(XmlNode parent) {
		setImplementation(parent.getAttribute(IMPLEMENTATION));
	}

	public String getImplementation() {
		return implementation;
	}

	public void setImplementation(String implementation) {
		this.implementation = implementation;
	}

}
