/*
 * Checks that ConfigurationReader loads a layer section by its configurations class and rejects a
 * class no layer names, and that AbstractConfigure fills a configuration's string fields from its
 * properties file.
 */
package zen.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import zen.xml.XmlNode;

public class ConfigurationTest {

	/**
	 * A no-op configurations type with no matching section, used to provoke a
	 * ConfigurationException.
	 */
	public static class Unmapped implements IConfigurations {
		private static final long serialVersionUID = 1L;

		public void load(XmlNode configuration) {
		}
	}

	/**
	 * The private fields dbUserName and url are what configure is expected to fill from the
	 * properties file whose name getPropertyFileName returns.
	 */
	public static class Settings implements IConfiguration {
		private static final long serialVersionUID = 1L;
		private final String file;
		private String dbUserName;
		private String url;

		Settings(String file) {
			this.file = file;
		}

		public String getPropertyFileName() {
			return file;
		}
	}

	/**
	 * Exposes the protected configure step and casts back the object it returns.
	 */
	static class Configure extends AbstractConfigure {
		Settings load(String file) throws ConfigurationException {
			return (Settings) configure(new Settings(file));
		}
	}

	@Test
	public void layerSectionLoadsIntoItsConfigurations() throws Exception {
		zen.validation.Configurations validation = (zen.validation.Configurations) ConfigurationReader
				.loadConfigurations(zen.validation.Configurations.class);
		assertEquals("validation/mapping.xml", validation.getConfigurations().get(0).getFile());

		try {
			ConfigurationReader.loadConfigurations(Unmapped.class);
			fail("no layer names it");
		} catch (ConfigurationException expected) {
			// the layer is missing
		}
	}

	@Test
	public void propertiesFillStringFieldsByCamelCase() throws Exception {
		Settings settings = new Configure().load("configure.properties");
		assertEquals("scott", settings.dbUserName);
		assertEquals("jdbc:test", settings.url);

		try {
			new Configure().load("missing.properties");
			fail("the file is missing");
		} catch (ConfigurationException expected) {
			// the file is missing
		}
	}
}
