package zen.business.broken;

import zen.business.abstracts.AbstractBusinessRequest;
import zen.business.abstracts.AbstractBusinessResponse;
import zen.business.abstracts.AbstractBusinessService;

/**
 * Services of the test zen.xml that break a naming convention, so they are not mapped.
 */
public final class Broken {

	private Broken() {
	}

	/** Its name does not end in Service. */
	public static class Handler extends AbstractBusinessService {
		public void consume(AbstractBusinessRequest request, AbstractBusinessResponse response) {
		}
	}

	/**
	 * Request and response both exist, so only the service's name keeps this trio unmapped.
	 */
	public static class HandlerRequest extends AbstractBusinessRequest {
		private static final long serialVersionUID = 1L;
	}

	public static class HandlerResponse extends AbstractBusinessResponse {
		private static final long serialVersionUID = 1L;
	}

	/** It has no OrphanResponse. */
	public static class OrphanService extends AbstractBusinessService {
		public void consume(AbstractBusinessRequest request, AbstractBusinessResponse response) {
		}
	}

	/**
	 * Request and service exist but no OrphanResponse, so this request must have no mapping.
	 */
	public static class OrphanRequest extends AbstractBusinessRequest {
		private static final long serialVersionUID = 1L;
	}
}
