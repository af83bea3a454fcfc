package zen.cache.interfaces;

/**
 * Any class implementing the ICacheAdapter type provides access to specific caching mechanisms, including add, update,
 * get, remove, and refresh methods.
 * 
 * This type is utilized and accessed through the ICache interface via a static entry point.
 * 
 * The methods within the ICacheAdapter object define access to the underlying "cache" mechanism, such as OpenSymphony's
 * OSCache.
 * 
 * @see zen.cache.interfaces.ICache
 */
public interface ICacheAdapter
{
	/**
	 * Used to provide necessary initialization, if required.
	 */
	public void initialize();
	
	/**
	 * Adds an object to the underlying cache, based upon the given unique key.
	 * 
	 * @param key unique identifier, used to retrieve a given object.
	 * @param object pointer to the object to store within the cache.
	 */
	public void put(String key, Object object);

	/**
	 * Obtains an object from the cache, based upon the given unique key. Note that the object is returned as type
	 * Object, which will need to be cast to the appropriate type.
	 * 
	 * @param key unique identifier, used to retrieve a given object.
	 * 
	 * @return a generic pointer to the cached object; used to identify whether a given object is contained within the
	 * cache.
	 */
	public Object get(String key);

	/**
	 * Determines if an object exists in the cache, based upon the given unique key.
	 * 
	 * @param key unique identifier, used to retrieve a given object.
	 * 
	 * @return a boolean value based upon whether the given unique key exists within the underlying cache.
	 */
	public boolean contains(String key);
	
	/**
	 * Removes an object from the cache, based upon the given unique key.
	 * 
	 * @param key unique identifier, used to retrieve a given object.
	 */
	public void remove(String key);
	
	/**
	 * Clears the objects held within the underlying cache.
	 */
	public void refresh();
}
