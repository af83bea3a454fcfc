package zen.cache.implementations;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import zen.cache.CacheConstants;
import zen.cache.interfaces.ICacheAdapter;
import zen.common.AbstractAdapter;

/**
 * A class which implements the ICacheAdapter interface in order to access the EH Cache assuming the ehcache.jar file is
 * provided and the corresponding configuration is available in the ethos-zen.xml file.
 * 
 * @see zen.cache.interfaces.ICacheAdapter
 * @see net.sf.ehcache.CacheManager
 * @see net.sf.ehcache.Element
 */
public class EHCacheAdapter extends AbstractAdapter implements ICacheAdapter
{
	private transient CacheManager manager;

	/**
	 * @see zen.cache.interfaces.ICacheAdapter#initialize()
	 */
	@Override
	public void initialize()
	{
		// All operations below assume initialize has run; before that manager is null.
		manager = new CacheManager();
		// Every method looks up this same named cache, so all keys share one namespace.
		manager.addCache(CacheConstants.LOLA);
	}

	/**
	 * @see zen.cache.interfaces.ICacheAdapter#get(java.lang.String)
	 */
	@Override
	public Object get(String key)
	{
		Element element = manager.getCache(CacheConstants.LOLA).get(key);
		// A missing key and a key stored with a null value both return null.
		return (element != null) ? element.getValue() : null;
	}

	/**
	 * @see zen.cache.interfaces.ICacheAdapter#contains(java.lang.String)
	 */
	@Override
	public boolean contains(String key)
	{
		// Presence is decided by the element alone, so a key stored with a null value still counts
		// as contained.
		Element element = manager.getCache(CacheConstants.LOLA).get(key);
		if (element != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * @see zen.cache.interfaces.ICacheAdapter#put(java.lang.String, java.lang.Object)
	 */
	@Override
	public void put(String key, Object object)
	{
		manager.getCache(CacheConstants.LOLA).put(new Element(key, object));
	}

	/**
	 * @see zen.cache.interfaces.ICacheAdapter#remove(java.lang.String)
	 */
	@Override
	public void remove(String key)
	{
		manager.getCache(CacheConstants.LOLA).remove(key);
	}

	/**
	 * @see zen.cache.interfaces.ICacheAdapter#refresh()
	 */
	@Override
	public void refresh()
	{
		// Clears every cache held by the manager, not only the LOLA cache.
		manager.clearAll();
	}
}
