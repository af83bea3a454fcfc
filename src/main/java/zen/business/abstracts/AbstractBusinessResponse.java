/*
 * Abstract base that business responses must extend; adds nothing to AbstractResponse.
 */
package zen.business.abstracts;

import zen.common.AbstractResponse;

public abstract class AbstractBusinessResponse extends AbstractResponse {

	private static final long serialVersionUID = 1652282407666063149L;

	protected AbstractBusinessResponse() {
	}
}
