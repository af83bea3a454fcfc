package zen.scm.implementations.svn;

import java.util.ArrayList;
import java.util.List;

import zen.scm.CommandException;
import zen.scm.abstracts.AbstractListCommand;
import zen.scm.objects.NodeObject;
import zen.scm.objects.ProfileObject;
import zen.system.Feedback;
import zen.xml.XmlDocument;
import zen.xml.XmlException;
import zen.xml.XmlNode;

/**
 * <p>
 * Implementation for Subversion "list" commands, allows nodes to be retrieved
 * for a specific resource in a repository.
 * </p>
 */
public class SVNListCommand extends AbstractListCommand {

	/** Static command text */
	private static final String LIST_COMMAND = "list --xml";

	/** Static command text */
	private static final String REVISION = "-r";

	/** Static command text */
	private static final String RECURSIVE = "-R";

	/**
	 * <p>
	 * Constructs a command, which takes the Profile as a parameter.
	 * </p>
	 * 
	 * @param profile
	 */
	public SVNListCommand(ProfileObject profile) {
		super(profile);
	}

	/**
	 * <p>
	 * Retrieves all nodes located at the resource on the specified path.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource from which the list is
	 *            retrieved. May be a local path, or a remote url.
	 * @param recursive
	 *            boolean, if true, the list command is executed recursively,
	 *            returning all resources within the target resource
	 * 
	 * @return List of NodeObjects
	 * 
	 * @throws CommandException
	 */
	public List<NodeObject> list(String identifier, boolean recursive)
			throws CommandException {
		// Recursive true on trunk gives "list --xml -R trunk", and false gives "list --xml trunk".
		StringBuffer command = new StringBuffer(20);
		command.append(getCommand(recursive));
		command.append(" ");
		command.append(identifier);

		Feedback feedback = SvnUtility.runSvnCommand(this.getProfile(),
				command.toString());
		// Checked before parsing so that error output never reaches the XML parser in getNodes.
		if (feedback.isError()) {
			throw new CommandException(this.getErrorMessage(feedback));
		}

		return getNodes(feedback);
	}

	/**
	 * <p>
	 * Retrieves all nodes, located at the resource on the specified path,
	 * located in the specified revision.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource from which the list is
	 *            retrieved. May be a local path, or a remote url.
	 * @param revision
	 *            Long, revision number in which the resource exists
	 * @param recursive
	 *            boolean, if true, the list command is executed recursively,
	 *            returning all resources within the target resource
	 * 
	 * @return List of NodeObjects
	 * 
	 * @throws CommandException
	 */
	public List<NodeObject> list(String identifier, Long revision,
			boolean recursive) throws CommandException {
		// Revision 12 with recursive false gives "list --xml -r 12 trunk".
		StringBuffer command = new StringBuffer(20);
		command.append(getCommand(recursive));
		command.append(" ");
		command.append(REVISION);
		command.append(" ");
		command.append(revision);
		command.append(" ");
		command.append(identifier);

		Feedback feedback = SvnUtility.runSvnCommand(this.getProfile(),
				command.toString());

		if (feedback.isError()) {
			throw new CommandException(this.getErrorMessage(feedback));
		}

		return getNodes(feedback);
	}

	/**
	 * <p>
	 * Builds the command to call.
	 * </p>
	 * 
	 * @param recursive
	 *            boolean, determines if the list command is recursive.
	 * 
	 * @return String
	 */
	private String getCommand(boolean recursive) {
		// --xml is part of LIST_COMMAND itself, so every run yields the XML that getNodes parses.
		StringBuffer command = new StringBuffer(20);
		command.append(LIST_COMMAND);

		if (recursive) {
			command.append(" ");
			command.append(RECURSIVE);
		}

		return command.toString();
	}

	/**
	 * <p>
	 * Processes the Feedback, and retrieves the nodes.
	 * </p>
	 * 
	 * @param feedback
	 * 
	 * @return List of NodeObjects
	 * 
	 * @throws CommandException
	 */
	private List<NodeObject> getNodes(Feedback feedback)
			throws CommandException {
		try {
			List<NodeObject> nodes = new ArrayList<NodeObject>();
			XmlDocument document = feedback.getInputAsXmlDocument();
			// Reads the "list" element and its "path" attribute once. That path prefixes every
			// entry built from its "entry" children, in document order.
			XmlNode list = document.getNode("list");
			String path = list.getAttribute("path");
			List<XmlNode> entries = list.getChildren("entry");

			for (XmlNode entry : entries) {
				nodes.add(getNodeObject(entry, path));
			}

			return nodes;
		} catch (XmlException exception) {
			// Parse failures are wrapped so that callers deal only with CommandException.
			throw new CommandException(exception);
		}
	}

	/**
	 * <p>
	 * Retrieves a node object from the given entry, including the 'path', as a
	 * String.
	 * </p>
	 * 
	 * @param entry
	 *            XmlNode, entry node containing the information that defines a
	 *            NodeObject
	 * @param path
	 *            String path
	 * 
	 * @return NodeObject
	 */
	private NodeObject getNodeObject(XmlNode entry, String path) {
		NodeObject node = new NodeObject();
		String name = entry.getChild("name").getValue();
		node.setKind(SvnUtility.getKind(entry.getAttribute("kind")));
		// Path trunk and name a.txt give trunk/a.txt. The separator is always added, whatever the
		// path ends with.
		node.setPath(path + "/" + name);
		return node;
	}
}
