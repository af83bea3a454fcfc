/*
 * JUnit checks that XmlDocument loads from a resource name, a File, an InputStream and a
 * StringBuffer, and that its XmlNode tree can be walked by name. getNode must match exactly one
 * node and throws XmlException otherwise, and malformed text fails with XmlException at
 * construction.
 */
package zen.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;

public class XmlDocumentTest {

	/**
	 * One item sits directly under root and another inside group, so name lookups can match zero,
	 * one or two nodes.
	 */
	private static final String TEXT = "<root><item id=\"1\"> one </item><group><item id=\"2\"/></group><single/></root>";

	@Test
	public void loadsFromEverySource() throws Exception {
		// A bare resource name and a File under src/test/resources load the same document.
		assertEquals("validations", new XmlDocument("validation/contact.xml").getRoot().getName());
		assertEquals("validations", new XmlDocument(new File("src/test/resources/validation/contact.xml")).getRoot().getName());
		assertEquals("root", new XmlDocument(new ByteArrayInputStream(TEXT.getBytes("UTF-8"))).getRoot().getName());

		XmlNode root = new XmlDocument(new StringBuffer(TEXT)).getRoot();
		XmlNode item = root.getChild("item");
		// The element text comes back trimmed: " one " reads as "one".
		assertEquals("one", item.getValue());
		assertEquals("1", item.getAttribute("id"));
		// A missing attribute gives null.
		assertNull(item.getAttribute("name"));
		// Only the three direct children of root count, so the nested item is left out.
		assertEquals(3, root.getChildren().size());
		assertEquals(0, root.getChildren("none").size());
	}

	@Test
	public void getNodeWantsExactlyOneNode() throws Exception {
		XmlDocument document = new XmlDocument(new StringBuffer(TEXT));
		assertEquals("single", document.getNode("single").getName());
		// getNodes also finds the item nested inside group, giving two.
		assertEquals(2, document.getNodes("item").size());

		for (String name : new String[] { "none", "item" }) {
			try {
				document.getNode(name);
				// Reached only when getNode returns instead of throwing, and the name shows which
				// case passed.
				fail(name);
			} catch (XmlException expected) {
				// missing, or found twice
			}
		}
	}

	@Test(expected = XmlException.class)
	public void malformedXmlThrows() throws Exception {
		// The unclosed root element makes parsing fail, and the failure surfaces as XmlException.
		new XmlDocument(new StringBuffer("<root>"));
	}
}
