/*
 * Business-layer message type with no state of its own; every constructor forwards the value and
 * its optional parameters, given as a string, list or array, to zen.common.Message.
 */
package zen.business;

import java.util.List;

import zen.common.Message;

public class BusinessMessage extends Message {

	private static final long serialVersionUID = -3644851617286951848L;

	public BusinessMessage() {
		super();
	}

	public BusinessMessage(String value, List<String> parameters) {
		super(value, parameters);
	}

	public BusinessMessage(String value, String parameter) {
		super(value, parameter);
	}

	public BusinessMessage(String value, String[] parameters) {
		super(value, parameters);
	}

	public BusinessMessage(String value) {
		super(value);
	}
}
