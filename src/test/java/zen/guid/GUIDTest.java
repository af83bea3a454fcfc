/*
 * Checks that a GUID keeps one id through toString, the copy constructor, the String constructor,
 * Java serialization and hashing, and that equality compares ids rather than instances.
 */
package zen.guid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;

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
		// A fresh GUID must differ, and a GUID must not equal its own id string.
		assertFalse(guid.equals(new GUID()));
		assertFalse(guid.equals(id));
	}

	@Test
	public void keepsItsIdThroughSerializationAndHashing() throws Exception {
		GUID guid = new GUID();
		String id = guid.getGUID();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(guid);
		out.close();
		GUID copy = (GUID) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(id, copy.getGUID());

		Set<GUID> set = new HashSet<GUID>();
		set.add(guid);
		// A new GUID built from the id string must hash and compare equal to the original for the
		// set lookup to succeed.
		assertTrue(set.contains(new GUID(id)));
	}
}
