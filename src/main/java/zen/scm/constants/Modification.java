package zen.scm.constants;

/**
 * <p>
 * Defines constants that are specialized for Modification to files and
 * properties.
 * </p>
 */
public final class Modification {

	/** File has been modified. */
	public final static String FILE = "U";

	/** Property has been modified. */
	public final static String PROPERTY = "_U";

	/** Both the file and property have been modified. */
	public final static String FILE_AND_PROPERTY = "UU";

	/**
	 * <p>
	 * Modification constructor. Private so no objects can be constructed of
	 * this class.
	 * </p>
	 */
	private Modification() {
	}

}
