package example;

import java.util.Arrays;

import zen.business.BusinessDispatcher;
import zen.cache.interfaces.ICache;
import zen.common.Message;
import zen.validation.Validator;

/**
 * One short use of the library, configured by the test zen.xml: a request dispatched to its
 * service, an object validated, and a value put through the cache.
 */
public final class Example {

	private Example() {
	}

	public static void main(String[] args) throws Exception {
		HelloRequest request = new HelloRequest();
		request.setName("World");
		// The cast holds only if the dispatcher pairs HelloRequest with HelloService and
		// HelloResponse.
		HelloResponse response = (HelloResponse) BusinessDispatcher.consume(request);
		System.out.println("Business: " + response.getGreeting());

		Person person = new Person("", "123-45-6789", "jo@example.org", "", "secret", "secret");
		// Each failed rule comes back as a message key with its parameters; a valid person prints
		// nothing.
		for (Message message : Validator.validate("example", person)) {
			System.out.println("Validation: " + message.getKey() + " " + Arrays.toString(message.getParameters()));
		}

		// ICache.CACHE is the adapter chosen by the test zen.xml.
		ICache.CACHE.put("greeting", response.getGreeting());
		System.out.println("Cache: " + ICache.CACHE.get("greeting"));
	}
}
