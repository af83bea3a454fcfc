package zen.cache;

import zen.cache.interfaces.ICacheAdapter;
import zen.common.AbstractFactory;
import zen.configuration.ConfigurationException;
import zen.configuration.ConfigurationReader;
import zen.object.ObjectException;
import zen.object.ObjectUtility;

/**
 * Simple singleton factory class for accessing the underlying cache adapter defined in the ethos-zen configuration
 * settings. Note that this class does not implement a setter method for the ICacheAdapter instance, as it does for other
 * AbstractFactory objects.
 * 
 * @see zen.cache.interfaces.ICacheAdapter
 */
public final class CacheFactory extends AbstractFactory
{
	private static final long serialVersionUID = 165803072454626974L;
	private static CacheFactory instance;
	private transient ICacheAdapter adapter;

	private CacheFactory()
	{
		initialize();
	}

	private void initialize()
	{
		try
		{
			// A configuration failure leaves adapter null, so getCache returns null rather than
			// throwing.
			final Configurations configurations = (Configurations) ConfigurationReader.loadConfigurations(Configurations.class);
			final String implementation = configurations.getImplementation();
			adapter = (ICacheAdapter) ObjectUtility.createInstance(implementation);
			// Initialization runs before logging, so an adapter that throws here never logs as
			// loaded.
			adapter.initialize();
			LOG.info(CacheFactory.class, "Loaded ICacheAdapter [" + implementation + "]");
		}
		catch (ConfigurationException ce)
		{
			LOG.error(CacheFactory.class, "Error reading configuration for cache: " + ce.getMessage(), ce);
		}
		catch (ObjectException oe)
		{
			LOG.error(CacheFactory.class, "Error creating instance of ICacheAdapter", oe);
		}
	}

	public static synchronized CacheFactory getInstance()
	{
		// Lazy creation is synchronized, so two threads racing here share one adapter.
		if (instance == null)
		{
			instance = new CacheFactory();
		}
		return instance;
	}

	/**
	 * Returns null if configuration or instantiation failed during construction.
	 */
	public ICacheAdapter getCache()
	{
		return adapter;
	}
}
