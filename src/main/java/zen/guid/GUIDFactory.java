package zen.guid;

import java.util.UUID;

/**
 * This singleton GUIDFactory class generates <b>GUID</b> Objects, each holding
 * a new unique id.
 * 
 */
public final class GUIDFactory {
	// Singleton instance
	private static final GUIDFactory INSTANCE = new GUIDFactory();

	// Suppress default constructor for noninstantiability
	private GUIDFactory() {}

	public static GUIDFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * @return a new GUID holding a random UUID
	 */
	public GUID generate() {
		// Each call makes a new random UUID in its 36-character text form and keeps no state, so
		// concurrent calls need no locking.
		return new GUID(UUID.randomUUID().toString());
	}

}
