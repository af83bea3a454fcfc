package example;

import zen.business.abstracts.AbstractBusinessRequest;
import zen.business.abstracts.AbstractBusinessResponse;
import zen.business.abstracts.AbstractBusinessService;

/**
 * A service found by naming convention: HelloService takes HelloRequest and fills HelloResponse.
 */
public class HelloService extends AbstractBusinessService {

	/**
	 * The casts hold only when the dispatcher pairs this service with HelloRequest and
	 * HelloResponse; other types throw ClassCastException.
	 */
	@Override
	public void consume(AbstractBusinessRequest request, AbstractBusinessResponse response) {
		((HelloResponse) response).setGreeting("Hello, " + ((HelloRequest) request).getName());
	}
}
