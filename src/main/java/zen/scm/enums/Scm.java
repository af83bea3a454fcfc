package zen.scm.enums;

/**
 * Enumeration of the source control management systems supported by the high
 * level interface.
 * 
 */
public enum Scm {

	/**
	 * The key into the Commands factory map. Only SVN has a factory registered.
	 */
	SVN("SVN");

	private final String value;

	Scm(final String value) {
		this.value = value;
	}

	/**
	 * <p>
	 * Returns the value of the SCM
	 * </p>
	 * 
	 * @return String
	 */
	public String value() {
		return this.value;
	}
}
