package zen.guid;

import java.io.Serializable;

/**
 * The <b>GUID</b> binds the String value of an Object's guaranteed unique ID as
 * reference to that Object. This is particularly useful for comparing one
 * <b>GUID</b> to another. For example: <i>an entity's Identification</i> can be
 * represented by GUID's when checking for equality.
 * 
 */
public class GUID implements Serializable {
	// Top level Serial version
	private static final long serialVersionUID = -3759167801318620457L;

	/**
	 * The id, serialized with the GUID so a deserialized GUID keeps it.
	 */
	private String uniqueId;

	/**
	 * Default Constructor creates an <i>uninitialized</i> <b>GUID</b> Object.
	 */
	public GUID() {} 
	

	/**
	 * Constructor creates an <i>initialized</i> <b>GUID</b> Object
	 */
	public GUID(String guid) {
		uniqueId = guid;
	}
	

	/**
	 * Constructor that copies a GUID.
	 */
	public GUID(GUID guid) {
		// Copying an uninitialized GUID generates its id first, so both share it.
		uniqueId = guid.getGUID();
	}

	public String getGUID() {
		initialize();
		return uniqueId; 
	}

	public void setGUID(String guid) {
		uniqueId = guid;
	}
	

	public String toString() {
		initialize();
		return uniqueId; 
	}
	
	
	/**
	 * Equal when the argument is a GUID with the same id; hashCode matches.
	 */
	public boolean equals(Object o) {
		initialize();
		if (!(o instanceof GUID)) {
			return false;
		}
		GUID object = (GUID) o;
		return getGUID().equals(object.getGUID());
	}

	public int hashCode() {
		return getGUID().hashCode();
	}
	

	// Lazily generates a unique id when none has been set
	private void initialize() {
		if (uniqueId == null) {
			// Generated once; later calls keep the same id.
			uniqueId = GUIDFactory.getInstance().generate().getGUID();
		}
	}
	
}
