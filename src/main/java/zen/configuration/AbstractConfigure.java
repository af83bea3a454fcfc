package zen.configuration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import zen.file.FileUtility;
import zen.logging.interfaces.ILogging;
import zen.string.StringUtility;

/**
 * The AbstractConfigure class is a base class for all Configure objects. It
 * provides the util methods required to get a properties file, convert that file
 * to a Property object, and then populate the IConfiguration objects properties
 * based on the file contents.
 * 
 */
public abstract class AbstractConfigure implements ILogging {
	/**
	 * This is a protect method that loads the state of the IConfiguration
	 * instance from a properties file using it's getPropertyFileName() method
	 * as a lookup key for the file.
	 * 
	 * @param configuration
	 *            the IConfiguration object to be populated
	 * @return the populated IConfiguration object
	 * @throws ConfigurationException
	 *             an exception regarding a problem populating the
	 *             IConfiguration instance
	 */
	protected IConfiguration configure(IConfiguration configuration)
			throws ConfigurationException {

		// Retrieve properties from properties file
		Properties prop = loadProperties(configuration);

		// Now that we've loaded the properties we'll need to put them on the
		// config object
		populateConfiguration(configuration, prop);

		// The same instance is returned, now holding the file's String values.
		return configuration;

	}
	

	/**
	 * Utility method used to retrieve the properties for an IConfiguration.
	 * 
	 * @param configuration
	 *            The configuration object requiring the properties.
	 * @return The properties for the @link{IConfiguration} parameter.
	 */
	private Properties loadProperties(IConfiguration configuration)
			throws ConfigurationException {
		Properties propReturn = new Properties();
		// This name is looked up on the classpath, not as a path on disk.
		String configFile = configuration.getPropertyFileName();

		try {
			// FileException from a missing classpath entry lands in the catch-all below and still
			// becomes a ConfigurationException.
			File configPropFile = FileUtility.getFile(configFile);

			// Create a configuration reader
			FileReader configReader = new FileReader(configPropFile);

			// Load properties with the properties reader, then release the file
			try {
				propReturn.load(configReader);
			} finally {
				configReader.close();
			}
		}

		catch (UnsupportedEncodingException e) {
			// Every failure is logged as fatal and rethrown, so a half-loaded Properties is never
			// returned.
			handleException(new StringBuilder(String.valueOf(configFile))
					.append(" encoding error while loading properties")
					.toString(), e);

		} catch (FileNotFoundException e) {
			handleException(new StringBuilder(String.valueOf(configFile))
					.append(" file could not be found by reader").toString(), e);

		} catch (IOException e) {
			handleException(new StringBuilder(String.valueOf(configFile))
					.append(" IO problem while reading properties").toString(),
					e);

		}

		catch (Exception e) {
			handleException(new StringBuilder(String.valueOf(configFile))
					.append(" Unexpected problem while loading properties")
					.toString(), e);

		}

		// An empty file yields empty properties and leaves the configuration untouched.
		return propReturn;
	}
	

	/**
	 * Convenience method for logging and throwing <b>Exception</b>.
	 */
	private void handleException(String message, Exception e)
			throws ConfigurationException {
		// Logs before throwing so the cause is recorded even if the caller swallows the exception.
		LOG.fatal(getClass(), message, e);
		throw new ConfigurationException(message, e);
	}
	

	/**
	 * Convenience method for logging <b>Exception</b>.
	 */
	private void handleWarning(String message, Exception e) {
		// Used for per-property problems, so one bad key does not stop the remaining keys.
		LOG.warn(getClass(), message, e);

	}
	

	/**
	 * The populateConfiguration method takes the retrieved properties and the
	 * configuration object and calls populateConfiguration for each property.
	 * 
	 * @param configuration
	 *            The configuration object to be populated.
	 * @param properties
	 *            The properties retrieved by loadProperties.
	 * 
	 */

	private void populateConfiguration(IConfiguration configuration,
			Properties properties) {

		// Hashtable order, so no property may depend on another having been set first.
		for (Map.Entry<Object, Object> property : properties.entrySet()) {
			populateConfiguration(property, configuration);

		}
	}
	

	/**
	 * This method takes a single property and the configuration object and
	 * attempts to set the corresponding field value.
	 * 
	 * @param property
	 *            The single property entry used to initialize the configuration
	 *            object.
	 * @param configuration
	 *            The configuration object to be initialized with the property.
	 * 
	 */
	private void populateConfiguration(Map.Entry<Object, Object> property,
			IConfiguration configuration) {

		Field field = null;
		String propertyName = null;
		StringBuffer fieldName = new StringBuffer(100);

		try {

			// Step 1) Convert the property (key) to the format of fieldName (by
			// taking out periods and converting content to camelCase)
			propertyName = (String) property.getKey();

			// If the property has no "." the fieldName is the property name
			// itself
			if (propertyName.indexOf('.') >= 0) {
				// Example: "db.user.NAME" becomes "db", "User", "Name", giving field dbUserName.
				String[] propertyElement = propertyName.split("\\.");
				// Only the first segment is lowercased; a key without a dot is used exactly as
				// written.
				fieldName.append(propertyElement[0].toLowerCase(Locale.US));

				// Skip the first piece vector (zero-index) and use camelCase
				for (int i = 1; i < propertyElement.length; i++) {
					fieldName.append(camelCase(propertyElement[i]));

				}

			} else
				fieldName.append(propertyName);

			// Step 2) Retrieve a field corresponding to the field name
			field = configuration.getClass().getDeclaredField(
					fieldName.toString());

			// Step 3) Set the field to accessible and set its value
			field.setAccessible(true);
			// Only do this for String type fields
			if (field.getType().getSimpleName().equals("String")) {
				// The raw string is assigned unconverted, so only String fields are filled; other
				// types are skipped silently.
				field.set(configuration, property.getValue());

			}
			// Otherwise assume another configure will have this property
		}

		catch (NoSuchFieldException e) {
			// Keys with no matching field declared on the concrete class only warn; inherited
			// fields are not found by getDeclaredField.
			handleWarning(new StringBuilder(String.valueOf(property
					.getKey())).append(" does not exist on ")
					.append(configuration.getClass().getSimpleName())
					.append(".").toString(), e);
		}

		catch (IllegalAccessException e) {
			// field is set here, since the access failure can only follow a successful lookup.
			handleWarning(new StringBuilder(String.valueOf(property
					.getKey())).append(" of type ")
					.append(field.getType().getName()).append(
							" is inaccessible.").toString(), e);
		}
	}
	

	/**
	 * The camelCase method will insure that the passed in string has a capital
	 * letter for its first character, and lower case letters after that.
	 * 
	 * @param strValue
	 *            The string to be camelCased
	 * @return The string after it is camelCased.
	 */
	private String camelCase(final String strValue) {

		// Example: "uSER" becomes "User"; an empty segment, as from "a..b", adds nothing.
		StringBuffer strCased = new StringBuffer(10);

		// Bail out if input is null or empty string
		if (StringUtility.isEmpty(strValue))
			strCased.append("");
		else if (strValue.length() == 1)
			strCased.append(strValue.toUpperCase(Locale.US));
		else
			strCased.append(strValue.substring(0, 1)
					.toUpperCase(Locale.US)
					+ strValue.substring(1).toLowerCase(Locale.US));

		return strCased.toString();
	}

}
