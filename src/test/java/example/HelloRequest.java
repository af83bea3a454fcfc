package example;

import zen.business.abstracts.AbstractBusinessRequest;

/**
 * The request that HelloService takes: the name to greet.
 */
public class HelloRequest extends AbstractBusinessRequest {

	private static final long serialVersionUID = 1L;

	/**
	 * HelloService greets this name; a null name gives "Hello, null".
	 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
