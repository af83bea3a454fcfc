package zen.guid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class GUIDTest {

	@Test
	public void generatedOnceKeptCopiedAndCompared() {
		GUID guid = new GUID();
		String id = guid.getGUID();
		assertNotNull(id);
		assertEquals(id, guid.toString());

		GUID copy = new GUID(guid);
		assertEquals(id, copy.getGUID());
		assertEquals(guid, copy);
		assertFalse(guid.equals(new GUID()));
	}
}
