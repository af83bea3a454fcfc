/*
 * Runs one put, get, contains, remove and refresh sequence against the configured cache and
 * against an OSCache adapter built directly, expecting refresh to empty the cache.
 */
package zen.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import zen.cache.implementations.EHCacheAdapter;
import zen.cache.implementations.OSCacheAdapter;
import zen.cache.interfaces.ICache;
import zen.cache.interfaces.ICacheAdapter;

public class CacheTest {

	private static void putGetRemoveRefresh(ICacheAdapter cache) {
		cache.put("a", "1");
		cache.put("b", "2");
		assertEquals("1", cache.get("a"));
		assertTrue(cache.contains("a"));

		cache.remove("a");
		assertFalse(cache.contains("a"));
		assertNull(cache.get("a"));

		// Key b was never removed, so finding it gone shows refresh clears every entry.
		cache.refresh();
		assertNull(cache.get("b"));
	}

	@Test
	public void configuredCache() {
		assertTrue(ICache.CACHE instanceof EHCacheAdapter);
		putGetRemoveRefresh(ICache.CACHE);
	}

	/**
	 * The timeout turns a lookup of an absent key that blocks into a failure rather than a hung
	 * build; each lookup is repeated to catch a block on the second try.
	 */
	@Test(timeout = 20000)
	public void osCacheMissingKeyDoesNotBlock() {
		OSCacheAdapter cache = new OSCacheAdapter();
		cache.initialize();
		putGetRemoveRefresh(cache);

		assertNull(cache.get("missing"));
		assertNull(cache.get("missing"));
		assertFalse(cache.contains("missing"));
		assertFalse(cache.contains("missing"));
	}
}
