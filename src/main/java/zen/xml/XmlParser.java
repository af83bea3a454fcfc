package zen.xml;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import zen.classpath.ClasspathUtility;

/**
 * Parses XML with the JDK's DOM parser into the XmlNode tree of an XmlDocument.
 * It runs while the logger is being built, so it does not log.
 * 
 */
public final class XmlParser
{
	// Suppress default constructor for noninstantiability
	private XmlParser() {}

	/**
	 * Loads the document from a file.
	 */
	public static void load(final File docFile, final XmlDocument document) throws XmlException
	{
		// Given a URI system id, the parser can resolve relative references against the file's
		// folder.
		load(new InputSource(docFile.toURI().toString()), document, docFile.getPath());
	}

	/**
	 * Loads the document from a stream.
	 */
	public static void load(final InputStream docStream, final XmlDocument document) throws XmlException
	{
		load(new InputSource(docStream), document, "stream");
	}

	/**
	 * Loads the document from a classpath resource of that name, else from a file of that path.
	 */
	public static void load(final String docFileName, final XmlDocument document) throws XmlException
	{
		// The classpath wins when both a resource and a file carry the name.
		InputStream stream = ClasspathUtility.getInputStream(docFileName);
		if (stream != null)
		{
			load(new InputSource(stream), document, docFileName);
			return;
		}
		File file = new File(docFileName);
		// False for directories as well as missing paths.
		if (!file.isFile())
		{
			throw new XmlException(new StringBuilder("XML [").append(docFileName)
					.append("] found neither on the classpath nor as a file.").toString());
		}
		load(file, document);
	}

	/**
	 * Loads the document from the XML text in the buffer.
	 */
	public static void load(final StringBuffer textDocument, final XmlDocument document) throws XmlException
	{
		load(new InputSource(new StringReader(textDocument.toString())), document, "text");
	}

	private static void load(final InputSource source, final XmlDocument document, final String origin)
			throws XmlException
	{
		try
		{
			// A fresh factory and builder on every call, so concurrent loads share no parser
			// state.
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			// The root is set only after the whole tree is built; on failure the document keeps
			// whatever root it had.
			document.setRoot(toNode(builder.parse(source).getDocumentElement()));
		}
		catch (final Exception e)
		{
			// Every failure, parser configuration errors included, becomes an XmlException naming
			// where the XML came from.
			throw new XmlException(new StringBuilder("XML [").append(origin)
					.append("] could not be parsed: ").append(e.getMessage()).toString(), e);
		}
		finally
		{
			// Only byte streams need closing here; the file variant carries just a system id and
			// the text variant a character stream.
			if (source.getByteStream() != null)
			{
				try
				{
					source.getByteStream().close();
				}
				catch (final Exception e)
				{
					// the document is read; a failed close changes nothing
				}
			}
		}
	}

	private static XmlNode toNode(final Element element)
	{
		// Text and CDATA pieces are joined before trimming, so <x> a <![CDATA[b]]> </x> gives "a
		// b", and <x>a<y/>b</x> gives "ab".
		StringBuilder text = new StringBuilder();
		NodeList list = element.getChildNodes();
		for (int i = 0; i < list.getLength(); i++)
		{
			Node child = list.item(i);
			if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				text.append(child.getNodeValue());
			}
		}
		XmlNode node = new XmlNode(element.getTagName(), text.toString().trim());
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
		{
			node.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		// A second pass adds element children in document order; comments and processing
		// instructions are dropped.
		for (int i = 0; i < list.getLength(); i++)
		{
			if (list.item(i).getNodeType() == Node.ELEMENT_NODE)
			{
				node.addChild(toNode((Element) list.item(i)));
			}
		}
		return node;
	}
}
