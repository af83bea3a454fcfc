/*
 * Carries the greeting that HelloService writes; callers cast the dispatcher's result to this type
 * to read it back.
 */
package example;

import zen.business.abstracts.AbstractBusinessResponse;

/**
 * The response that HelloService fills: the greeting.
 */
public class HelloResponse extends AbstractBusinessResponse {

	private static final long serialVersionUID = 1L;

	private String greeting;

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}
}
