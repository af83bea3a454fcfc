/*
 * Drives AbstractCollectionSynchronizer through a minimal subclass to check one synchronize call:
 * data children matched by id to business objects are updated in place, business objects with no
 * matching child are added as new data objects, and children with no matching business object are
 * removed from the set and returned.
 */
package zen.business.abstracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import zen.business.interfaces.IBusinessObject;
import zen.business.interfaces.IDataObject;

public class AbstractCollectionSynchronizerTest {

	/**
	 * The value is mutable so set can overwrite it, and equality stays identity-based, which lets
	 * the test check that the kept instance itself is still in the set.
	 */
	static class Data implements IDataObject {
		private static final long serialVersionUID = 1L;
		final String id;
		String value;

		Data(String id, String value) {
			this.id = id;
			this.value = value;
		}
	}

	static class Business implements IBusinessObject {
		private static final long serialVersionUID = 1L;
		final String id;
		final String value;

		Business(String id, String value) {
			this.id = id;
			this.value = value;
		}
	}

	static class Synchronizer extends AbstractCollectionSynchronizer {
		protected String getBusinessObjectID(IBusinessObject businessObject) {
			return ((Business) businessObject).id;
		}

		protected String getDataObjectID(IDataObject dataObject) {
			return ((Data) dataObject).id;
		}

		/**
		 * Builds a fresh data object for a business object that has no matching child; the parent
		 * argument is not used here.
		 */
		protected IDataObject getTransformation(IBusinessObject businessObject, IDataObject parent) {
			return new Data(((Business) businessObject).id, ((Business) businessObject).value);
		}

		protected void set(IDataObject dataObject, IBusinessObject businessObject) {
			((Data) dataObject).value = ((Business) businessObject).value;
		}
	}

	@Test
	public void updatesAddsAndRemoves() {
		Data kept = new Data("a", "old");
		Data dropped = new Data("b", "gone");
		Set<IDataObject> children = new HashSet<IDataObject>(Arrays.<IDataObject>asList(kept, dropped));

		// Before: a=old, b=gone; business list: a=new, c=added. Expected after: b removed and
		// returned, a updated to new in the same object, c added as a new object.
		List<IDataObject> deleted = new Synchronizer().synchronize(children,
				Arrays.<IBusinessObject>asList(new Business("a", "new"), new Business("c", "added")), null);

		assertEquals(Arrays.asList(dropped), deleted);
		Map<String, String> values = new HashMap<String, String>();
		for (IDataObject child : children) {
			values.put(((Data) child).id, ((Data) child).value);
		}
		assertEquals(2, values.size());
		assertEquals("new", values.get("a"));
		assertEquals("added", values.get("c"));
		assertTrue(children.contains(kept));
	}
}
