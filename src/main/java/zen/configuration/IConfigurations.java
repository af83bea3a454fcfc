package zen.configuration;

import java.io.Serializable;

import zen.xml.XmlNode;

/**
 * The <b>IConfigurations</b> interface provides the method required for classes
 * to load their state from an XML configuration node.
 * 
 */
public interface IConfigurations extends Serializable {	
	/**
	 * Called with the root child named by the matching layer's name attribute.
	 */
	public void load(XmlNode configuration);
}
