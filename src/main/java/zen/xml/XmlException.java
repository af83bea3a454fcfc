package zen.xml;

/**
 * This is an Xml Exception class, for a document that could not be read or parsed, or a node that was not found.
 */
public class XmlException extends Exception
{
	/** Serial Version UID */
	private static final long serialVersionUID = 6019872331485503211L;
	
	/** 
	 * Constructor
	 * 
	 * @param message Message of the exception
	 */
	public XmlException(final String message)
	{
		// Used when there is no cause, such as a document found neither on the classpath nor as a
		// file.
		super(message);	
	}
	
	/** 
	 * Constructor
	 * 
	 * @param message Message of the exception
	 * @param throwable Throwable that caused this exception
	 */
	public XmlException(final String message, final Throwable throwable)
	{
		// Keeps the parser's exception as the cause, so its stack trace stays reachable.
		super(message, throwable);	
	}
}
