/*
 * Static entry point that passes a business request to a new BusinessController and returns its
 * response; nothing is kept between calls.
 */
package zen.business;

import zen.business.abstracts.AbstractBusinessRequest;
import zen.business.abstracts.AbstractBusinessResponse;
import zen.logging.interfaces.ILogging;

public final class BusinessDispatcher implements ILogging { 
	
	private BusinessDispatcher() {
	}
	
	public static AbstractBusinessResponse consume(AbstractBusinessRequest request) throws BusinessException {
		BusinessController controller = new BusinessController();
		return controller.consume(request);
	}
}
