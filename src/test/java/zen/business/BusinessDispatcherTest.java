/*
 * Checks that BusinessDispatcher.consume runs the service paired with a request's class and
 * returns its filled response, and that a request with no usable pairing fails with a
 * BusinessException whose message names the request class.
 */
package zen.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import example.HelloRequest;
import example.HelloResponse;
import zen.business.abstracts.AbstractBusinessRequest;
import zen.business.broken.Broken;

public class BusinessDispatcherTest {

	/**
	 * Has no service class of any name, so the dispatcher has nothing to pair it with.
	 */
	public static class UnknownRequest extends AbstractBusinessRequest {
		private static final long serialVersionUID = 1L;
	}

	@Test
	public void dispatchesToTheServiceOfTheRequest() throws Exception {
		HelloRequest request = new HelloRequest();
		request.setName("Ann");
		HelloResponse response = (HelloResponse) BusinessDispatcher.consume(request);
		assertEquals("Hello, Ann", response.getGreeting());
	}

	@Test
	public void unmappedRequestsThrow() {
		// One request per failure kind: no service at all, a service whose name breaks the
		// convention, and a service with no response class.
		AbstractBusinessRequest[] requests = { new UnknownRequest(), new Broken.HandlerRequest(),
				new Broken.OrphanRequest() };
		for (AbstractBusinessRequest request : requests) {
			try {
				BusinessDispatcher.consume(request);
				fail(request.getClass().getName());
			} catch (BusinessException expected) {
				assertEquals("Mapping does not exist for " + request.getClass().getName(), expected.getMessage());
			}
		}
	}
}
