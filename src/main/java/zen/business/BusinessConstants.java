/*
 * Shared string constants: the class-name suffixes the conventions check for services, requests
 * and responses, and the tag names read from zen.xml.
 */
package zen.business;

public final class BusinessConstants {

	public static final String SERVICE = "Service";
	public static final String REQUEST = "Request";
	public static final String RESPONSE = "Response";
	
	public static final String TAG_LIBRARY = "library";
	public static final String TAG_CONVENTIONS = "conventions";
	public static final String TAG_SERVICES = "services";
	public static final String TAG_PACKAGE = "package";
	
	private BusinessConstants() {
		//no instances..
	}
}
