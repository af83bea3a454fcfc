package zen.configuration;

import java.util.Iterator;

import org.apache.log4j.Logger;

import zen.xml.XmlDocument;
import zen.xml.XmlException;
import zen.xml.XmlNode;

/**
 * The ConfigurationReader class may be used to reflectively load the
 * IConfigurations objects.
 * 
 */
public final class ConfigurationReader {
	// Suppress default constructor for noninstantiability
	private ConfigurationReader() {}
	

	/**
	 * Static method that may be used to dynamically load instances of
	 * IConfigurations objects given their class.
	 * 
	 * @param clazz
	 *            - the desired Class type
	 */
	public static IConfigurations loadConfigurations(Class clazz)
			throws ConfigurationException {
		// clazz must have an accessible no-argument constructor and implement IConfigurations.
		try {
			IConfigurations configurations = (IConfigurations) clazz
					.newInstance();
			ConfigurationReader.loadConfigurations(configurations);
			return configurations;

		} catch (IllegalAccessException e) {
			throw new ConfigurationException(new StringBuilder("Class [")
					.append(clazz.getName())
					.append("] could not be accessed.").toString(), e);
		}

		catch (InstantiationException e) {
			throw new ConfigurationException(new StringBuilder("Class [")
					.append(clazz.getName())
					.append("] could not be instantiated.").toString(), e);

		}

		catch (Exception e) {// Catch All
			// Also wraps the not-found ConfigurationException raised by the overload below.
			throw new ConfigurationException(
					new StringBuilder(
							"Some error occured while trying to create an instance of Class [")
							.append(clazz.getName()).append("]").toString(), e);

		}
	}
	

	/**
	 * Public static method that may be called to load an IConfigurations
	 * given a declared IConfigurations interface (will be used in a mapping
	 * by that IConfigurations object name).
	 * 
	 * @param configurations
	 *            - the <b>IConfigurations</b> object that will be populated
	 */
	public static void loadConfigurations(IConfigurations configurations)
			throws ConfigurationException {

		XmlDocument document = getDocument();
		// zen.xml must hold a layers element whose layer children each name a configuration class
		// and a section.
		XmlNode configuration = document.getRoot().getChild(ConfigurationConstants.LAYERS);
		Iterator iterator = configuration.getChildren(ConfigurationConstants.LAYER).iterator();
		
		boolean found = false;
		
		while (iterator.hasNext()) {
			configuration = (XmlNode) iterator.next();
			String configClassName = configuration.getAttribute(ConfigurationConstants.CONFIGURATION);
			String name = configuration.getAttribute(ConfigurationConstants.NAME);
			// Every matching layer is loaded, so duplicates load in order and the last one wins.
			if (configClassName.equals(configurations.getClass().getName())) {
				// The named section is a direct child of the root; the document is parsed again
				// here.
				configuration = getDocument().getRoot().getChild(name);
				configurations.load(configuration);
				found = true;
			}
		}
		
		if (!found)
			throw new ConfigurationException(new StringBuilder("IConfigurations [")
					.append(configurations.getClass().getName())
					.append("] not found as a 'layer' mapping in 'layers'").toString());
	}

	
	private static XmlDocument getDocument() throws ConfigurationException {
		// Tries the root-anchored path first, then the relative one.
		XmlDocument document = getDocument("/" + ConfigurationConstants.ZEN_CONFIG);
		
		if (document == null)
			document = getDocument(ConfigurationConstants.ZEN_CONFIG);
		
		if (document != null)
			return document;

		throw new ConfigurationException("Error reading/loading XmlDocument for Configuration [zen.xml]");
	}

	
	private static XmlDocument getDocument(String path) {
		try {
			return new XmlDocument(path);
		} catch (XmlException e) {
			// Failure becomes null so the caller can try the other path.
			Logger.getLogger(ConfigurationReader.class.getName()).warn(e.toString());
			return null;
		}		
	}
	
	
}
