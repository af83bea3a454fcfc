package zen.cache.interfaces;

import zen.cache.CacheFactory;

/**
 * Any class implementing the ICache type simply provides a static address for the underlying ICacheAdapter object.
 * 
 * @see zen.cache.interfaces.ICacheAdapter
 */
public interface ICache
{
	/**
	 * Resolved once when the interface is first initialized; if the factory failed, this stays
	 * null for the life of the class loader.
	 */
	static final ICacheAdapter CACHE = CacheFactory.getInstance().getCache();
}
