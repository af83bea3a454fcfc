package zen.business;

import zen.business.abstracts.AbstractBusinessRequest;
import zen.business.abstracts.AbstractBusinessResponse;
import zen.business.abstracts.AbstractBusinessService;
import zen.logging.interfaces.ILogging;
import zen.object.ObjectException;
import zen.object.ObjectUtility;

/**
 * Hands a request to the service that BusinessMappings names for it, with a new response for
 * the service to fill.
 */
public class BusinessController implements ILogging {
	
	/**
	 * An unknown request keeps the BusinessException of BusinessMappings.getMapping.
	 */
	public AbstractBusinessResponse consume(AbstractBusinessRequest request) throws BusinessException {
		// The mapping is looked up outside the try, so an unknown request class fails with the
		// BusinessException from getMapping rather than a wrapped one.
		BusinessMapping mapping = BusinessMappings.getInstance().getMapping(request.getClass().getName());
		
		try {
			// A new service and a new response are built on every call, so no instance is shared
			// between requests.
			AbstractBusinessService service = (AbstractBusinessService) ObjectUtility.createInstance(mapping.getService());
			AbstractBusinessResponse response = (AbstractBusinessResponse) ObjectUtility.createInstance(mapping.getResponse());
			
			LOG.debug(BusinessController.class, "Dispatching " + request.getClass().getName() + " to " + mapping.getService());
			service.consume(request, response);
			return response;
		} catch (ObjectException ex) {
			// A class that cannot be created becomes a BusinessException with the same message,
			// keeping the cause.
			throw new BusinessException(ex.getMessage(), ex);
		}
	}
}
