package zen.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Element node of an XML Document, with its attributes, its own text and its
 * child elements.
 * 
 */
public class XmlNode implements Serializable
{
	/** SerialID for serialization. */
	private static final long serialVersionUID = 5182546409717935610L;

	private final String name;

	private final String value;

	/**
	 * Attribute order is not kept, and setting a name twice keeps only the last value.
	 */
	private final Map<String, String> attributes = new HashMap<String, String>();

	/**
	 * Children stay in document order; getChild relies on this to return the first match.
	 */
	private final List<XmlNode> children = new ArrayList<XmlNode>();


	/**
	 * Constructor, used by XmlParser while it builds the tree.
	 * @param name The element name.
	 * @param value The element's own text.
	 */
	XmlNode(final String name, final String value)
	{
		this.name = name;
		// The value is stored as given; XmlParser passes it already trimmed.
		this.value = value;
	}

	/**
	 * Sets an attribute, used by XmlParser while it builds the tree.
	 */
	void setAttribute(final String attributeName, final String attributeValue)
	{
		this.attributes.put(attributeName, attributeValue);
	}

	/**
	 * Appends a child element, used by XmlParser while it builds the tree.
	 */
	void addChild(final XmlNode child)
	{
		this.children.add(child);
	}

	/**
	 * @return The element name.
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * @return The element's own text, trimmed; empty when it has none.
	 */
	public String getValue()
	{
		return this.value;
	}

	/**
	 * @param attributeName The name of the attribute.
	 * @return The attribute's value, or null when the element lacks it.
	 */
	public String getAttribute(final String attributeName)
	{
		return this.attributes.get(attributeName);
	}

	/**
	 * @param childName The name of the child element.
	 * @return The first child element of that name, or null when there is none.
	 */
	public XmlNode getChild(final String childName)
	{
		for (XmlNode child : this.children)
		{
			// Matching is case-sensitive on the full tag name, prefix included.
			if (child.getName().equals(childName))
			{
				return child;
			}
		}
		return null;
	}

	/**
	 * @param childName The name of the child elements.
	 * @return The child elements of that name, in document order; empty when there is none.
	 */
	public List<XmlNode> getChildren(final String childName)
	{
		// A new list on every call, so changing it leaves this node's children untouched.
		List<XmlNode> found = new ArrayList<XmlNode>();
		for (XmlNode child : this.children)
		{
			if (child.getName().equals(childName))
			{
				found.add(child);
			}
		}
		return found;
	}

	/**
	 * @return Every child element, in document order.
	 */
	public List<XmlNode> getChildren()
	{
		// Unlike getChildren(String), this returns the live list; adding to it changes the tree.
		return this.children;
	}
}
