package zen.common;

import java.io.Serializable;
import java.util.List;

/**
 * The Message Object carries a message key and its parameters, for example
 * the message of a failed validation.
 * 
 */
public class Message implements Serializable
{
	/**
	 * Changing this id makes previously serialized Message objects unreadable.
	 */
	private static final long serialVersionUID = -6131464628913290412L;

	private String key;

	/**
	 * Stays null after the default or key-only constructor; getParameters returns it as it is.
	 */
	private String[] parameters;


	/**
	 * Default Message Constructor.
	 */
	public Message() { }
	

	/**
	 * Message Constructor.
	 * 
	 * @param key
	 *            the message key
	 */
	public Message(final String key) {
		this.key = key;
	}
	

	/**
	 * Message Constructor.
	 * 
	 * @param key
	 *            the message key
	 * @param param0
	 *            an alphanumeric parameter
	 */
	public Message(final String key, final String param0) {
		// A single parameter becomes a one-element array, even when that parameter is null.
		this(key, new String[] { param0 });
	}
	

	/**
	 * Message Constructor.
	 * 
	 * @param key
	 *            the message key
	 * @param params
	 *            an array of parameters, or null
	 */
	public Message(final String key, final String[] params) {
		this.key = key;
		// The array is kept, not copied, so later changes by the caller show in this message.
		this.parameters = params;
	}
	

	/**
	 * Message Constructor.
	 * 
	 * @param key
	 *            the message key
	 * @param params
	 *            a <b>String</b> list of parameters
	 */
	public Message(final String key, final List<String> params) {
		// The list is copied into a new array of its size; a null list throws here.
		this(key, params.toArray(new String[params.size()]));
	}
	

	/**
	 * @return the message key
	 */
	public String getKey() {
		return key;
	}
	

	/**
	 * @return the parameters, null when none were given
	 */
	public String[] getParameters() {
		return parameters;
	}
	
	
}
