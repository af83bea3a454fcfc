/*
 * Abstract base that business requests must extend; adds nothing to AbstractRequest.
 */
package zen.business.abstracts;

import zen.common.AbstractRequest;

public abstract class AbstractBusinessRequest extends AbstractRequest {

	private static final long serialVersionUID = -1749730639512752456L;
	
	protected AbstractBusinessRequest() {
	}
}
