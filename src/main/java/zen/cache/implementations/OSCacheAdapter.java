package zen.cache.implementations;

import com.opensymphony.oscache.base.NeedsRefreshException;
import com.opensymphony.oscache.general.GeneralCacheAdministrator;

import zen.cache.interfaces.ICacheAdapter;
import zen.common.AbstractAdapter;

/**
 * A class which implements the ICacheAdapter interface in order to access the OS Cache assuming the oscache.jar file is
 * provided and the corresponding configuration is available in the ethos-zen.xml file.
 * 
 * @see zen.cache.interfaces.ICacheAdapter
 * @see com.opensymphony.oscache.general.GeneralCacheAdministrator
 */
public class OSCacheAdapter extends AbstractAdapter implements ICacheAdapter
{
	private transient GeneralCacheAdministrator administrator;

	/**
	 * @see zen.cache.interfaces.ICacheAdapter#initialize()
	 */
	@Override
	public void initialize()
	{
		administrator = new GeneralCacheAdministrator();
	}

	/**
	 * @see zen.cache.interfaces.ICacheAdapter#get(java.lang.String)
	 */
	@Override
	public Object get(String key)
	{
		Object object = null;
		try
		{
			// OSCache throws NeedsRefreshException for a missing or stale entry rather than
			// returning null.
			object = administrator.getFromCache(key);
		}
		catch (NeedsRefreshException nre)
		{
			// The missing key is logged and null is returned, so callers cannot tell absence from
			// a stored null. The update is cancelled, or the key stays locked.
			administrator.cancelUpdate(key);
			LOG.warn(OSCacheAdapter.class, "Key [" + key + "] does not exist in the Cache.");
		}
		return object;
	}

	/**
	 * @see zen.cache.interfaces.ICacheAdapter#contains(java.lang.String)
	 */
	@Override
	public boolean contains(String key)
	{
		boolean flag = false;
		try
		{
			// A stored null value reads as not contained, unlike EHCacheAdapter.
			flag = administrator.getFromCache(key) != null;
		}
		catch (NeedsRefreshException nre)
		{
			administrator.cancelUpdate(key);
			LOG.warn(OSCacheAdapter.class, "Key [" + key + "] does not exist in the Cache.");
		}
		return flag;
	}

	/**
	 * @see zen.cache.interfaces.ICacheAdapter#put(java.lang.String, java.lang.Object)
	 */
	@Override
	public void put(String key, Object object)
	{
		administrator.putInCache(key, object);
	}

	/**
	 * @see zen.cache.interfaces.ICacheAdapter#remove(java.lang.String)
	 */
	@Override
	public void remove(String key)
	{
		administrator.removeEntry(key);
	}

	/**
	 * @see zen.cache.interfaces.ICacheAdapter#refresh()
	 */
	@Override
	public void refresh()
	{
		// Flushes the whole administrator cache, not a single group.
		administrator.flushAll();
	}
}
