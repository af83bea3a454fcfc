/*
 * Business-layer error type that adds no state or behaviour of its own; each constructor passes
 * its value, optional parameters (a single string, a list or an array) and optional cause straight
 * to zen.common.Error.
 */
package zen.business;

import java.util.List;

public class BusinessError extends zen.common.Error {

	/**
	 * Fixed serialization version; change it only when the serialized form of this class changes.
	 */
	private static final long serialVersionUID = 3184863957181600978L;

	public BusinessError() {
		super();
	}

	public BusinessError(String value, List<String> parameters) {
		super(value, parameters);
	}

	public BusinessError(String value, String parameter) {
		super(value, parameter);
	}

	public BusinessError(String value, String[] parameters) {
		super(value, parameters);
	}

	public BusinessError(String value) {
		super(value);
	}

	public BusinessError(String value, List<String> parameters, Throwable exception) {
		super(value, parameters, exception);
	}

	public BusinessError(String value, String parameter, Throwable exception) {
		super(value, parameter, exception);
	}

	public BusinessError(String value, String[] parameters, Throwable exception) {
		super(value, parameters, exception);
	}

	public BusinessError(String value, Throwable exception) {
		super(value, exception);
	}

	public BusinessError(Throwable exception) {
		super(exception);
	}
}
