package zen.xml;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * XML Document that is composed of one or more XML nodes.
 * 
 */
public class XmlDocument implements Serializable
{
	
	/** SerialID for serialization. */
	private static final long serialVersionUID = -4944215480661086249L;

	/**
	 * Root node of the XML Document.
	 */
	private XmlNode root;
	

	/**
	 * Default Constructor.
	 */
	public XmlDocument()
	{
		// Default Constructor.
	}

	
	
	/**
	 * Constructor that loads the XML document from a file object.
	 * @param docFile java.io.File file containing the XML document representation.
	 */
	public XmlDocument(final File docFile) throws XmlException
	{
		XmlParser.load(docFile, this);
	}
	
	/**
	 * Constructor that loads the XML document from an InputStream.
	 * @param docStream java.io.InputStream input stream containing XML.
	 */
	public XmlDocument(final InputStream docStream) throws XmlException
	{
		XmlParser.load(docStream, this);
	}
	
	
	/**
	 * Constructor that loads the XML document from an XML file.
	 * @param docFileName The name and path to the XML file containing the document.
	 */
	public XmlDocument(final String docFileName) throws XmlException
	{
		XmlParser.load(docFileName, this);
	}

	/**
	 * Constructor that loads the XML document from a string.
	 * @param textDocument java.lang.StringBuffer buffer containing the XML document representation.
	 */
	public XmlDocument(final StringBuffer textDocument) throws XmlException
	{
		XmlParser.load(textDocument, this);
	}

	
	/**
	 * Sets the root node of the XML Document.
	 * @param rootNode The root node of the XML Document.
	 */
	public void setRoot(final XmlNode rootNode)
	{
		this.root = rootNode;
	}
	
	/**
	 * Returns the root node of the XML Document.
	 * @return Node The root node of the XML Document.
	 */
	public XmlNode getRoot()
	{
		return this.root;
	}
	
	/**
	 * Gets a Node with the specified name from the document.
	 * If no such node or more than one such node exists, an exception is thrown.
	 * @param nodeName The name of the Node to return.
	 * @return Node instance.
	 */
	public XmlNode getNode(final String nodeName) throws XmlException
	{
		// getNodes already throws when nothing matches, so the list here is never empty.
		List<XmlNode> nodes = getNodes(nodeName);
		if (nodes.size() == 1)
		{
			return nodes.get(0);
		}
		else 
		{
			// This branch is reached only when two or more nodes share the name.
			throw new XmlException("More than one Node [" + nodeName +
					  			   "] found on Document [" + getRoot().getName() +
					  			   "]. Only one was expected.");
		}
	}


	
	/**
	 * Gets all descendant nodes in the document by name.
	 * Nodes are compiled by scanning all child nodes of the root node.
	 * @param nodeName String name of the nodes to find in the descendant tree.
	 * @return List of nodes from the XML document.
	 */
	public List<XmlNode> getNodes(final String nodeName) throws XmlException
	{
		List<XmlNode> found = new ArrayList<XmlNode>();
		// The root must be set before this call, or the search and the error message throw
		// NullPointerException. The root itself is never compared with nodeName, only its
		// descendants.
		findNodes(getRoot(), nodeName, found);
		if (found.isEmpty())
		{
			// Callers get an exception rather than an empty list, so "not found" cannot be told
			// apart from other failures by the return value.
			throw new XmlException("Node [" + nodeName + "] not found on Document [" + getRoot().getName() + "]");
		}
		return found;
	}
	
	/**
	 * Searches child nodes of a specified parent node and adds any descendant 
	 * nodes with the specified name to the list.
	 * @param parent The parent node in which to search for child nodes matching name.
	 * @param nodeName String name of the nodes to find in the descendant tree.
	 * @param foundNodes The list of nodes to find matching nodeName.
	 */
	private void findNodes(final XmlNode parent, final String nodeName, final List<XmlNode> foundNodes)
	{
		List<XmlNode> nodes = parent.getChildren();
		for (int i = 0; i < nodes.size(); i++)
		{
			XmlNode node = nodes.get(i);
			// Every child must have a non-null name, or this comparison throws.
			if (node.getName().equals(nodeName))
			{
				// Nodes are collected in depth-first document order.
				foundNodes.add(node);
			}
			else
			{
				// The search goes down only through non-matching nodes. A match's own descendants
				// are never searched, so nested nodes with the same name under a match are not
				// returned.
				findNodes(node, nodeName, foundNodes);
			}
		}
	}
	
	
}
