/*
 * Base type for services; consume receives both a request and a response and may throw
 * BusinessException.
 */
package zen.business.abstracts;

import zen.business.BusinessException;
import zen.logging.interfaces.ILogging;

public abstract class AbstractBusinessService implements ILogging {

	public abstract void consume(AbstractBusinessRequest request, AbstractBusinessResponse response) throws BusinessException;
	
}
