package zen.cache;

/**
 * Used to hold constants related to Cache containing static members.
 */
public final class CacheConstants
{
	public static final String CACHE = "cache";
	/**
	 * Name of the single cache region EHCacheAdapter creates and uses for every key.
	 */
	public static final String LOLA = "LOLA";

	private CacheConstants() {}
}
