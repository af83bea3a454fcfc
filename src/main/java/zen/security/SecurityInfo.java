/*
 * A transport type that adds no fields or behaviour to AbstractTransport.
 */
package zen.security;

import zen.common.AbstractTransport;

public class SecurityInfo extends AbstractTransport {

	private static final long serialVersionUID = 4436135402405893394L;	
	public SecurityInfo() {
		super();
	}
}
