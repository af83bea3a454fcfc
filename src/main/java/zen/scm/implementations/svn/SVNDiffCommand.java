package zen.scm.implementations.svn;

import java.util.ArrayList;
import java.util.List;

import zen.scm.CommandException;
import zen.scm.abstracts.AbstractDiffCommand;
import zen.scm.enums.Change;
import zen.scm.objects.ChangeObject;
import zen.scm.objects.ProfileObject;
import zen.system.Feedback;
import zen.xml.XmlDocument;
import zen.xml.XmlException;
import zen.xml.XmlNode;

/**
 * <p>
 * Implementation for Subversion "diff" commands, allows differences to be
 * retrieved for a specific resource in a repository.
 * </p>
 */
public class SVNDiffCommand extends AbstractDiffCommand {

	/** Static command text */
	private static final String DIFF_COMMAND = "diff";

	/** Static command text */
	private static final String XML = "--xml";

	/** Static command text */
	private static final String SUMMARY = "--summarize";

	/** Static command text */
	private static final String REVISION = "-r";

	/** Static command text */
	private static final String AT_SYMBOL = "@";

	/**
	 * <p>
	 * Constructs a command, which takes the profile as a parameter.
	 * </p>
	 * 
	 * @param profile
	 */
	public SVNDiffCommand(ProfileObject profile) {
		super(profile);
	}

	/**
	 * <p>
	 * Retrieves differences for the resource at the specified path, at the
	 * specified revisions.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param start
	 *            Long, revision number where the source copy of the diff is
	 *            obtained
	 * @param end
	 *            Long, revision number where the target copy of the diff is
	 *            obtained
	 * 
	 * @return String, list of "lines" representing the differences
	 * 
	 * @throws CommandException
	 */
	public List<String> diff(String identifier, Long start, Long end)
			throws CommandException {
		// Start 3, end 5 and identifier trunk/a.txt give "diff -r 3:5 trunk/a.txt". The range is
		// written as start:end and the order is not checked.
		StringBuffer command = new StringBuffer(20);
		command.append(getCommand(false));
		command.append(" ");
		command.append(REVISION);
		command.append(" ");
		command.append(start);
		command.append(":");
		command.append(end);
		command.append(" ");
		command.append(identifier);

		Feedback feedback = SvnUtility.runSvnCommand(this.getProfile(), command
				.toString());

		// Plain diff output is returned line by line, and an error throws instead.
		return process(feedback);
	}

	/**
	 * <p>
	 * Retrieves differences for the resource at the specified path, at the
	 * specified revisions.
	 * </p>
	 * 
	 * @param identifier_1
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param revision_1
	 *            Long, revision number where the source copy of the diff is
	 *            obtained
	 * @param identifier_2
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param revision_2
	 *            Long, revision number where the target copy of the diff is
	 *            obtained
	 * 
	 * @return String, list of "lines" representing the differences
	 * 
	 * @throws CommandException
	 */
	public List<String> diff(String identifier_1, Long revision_1,
			String identifier_2, Long revision_2) throws CommandException {
		// Revisions 3 and 5 on resources a and b give "diff a@3 b@5", so each resource is read at
		// its own revision.
		StringBuffer command = new StringBuffer(20);
		command.append(getCommand(false));
		command.append(" ");
		command.append(identifier_1);
		command.append(AT_SYMBOL);
		command.append(revision_1);
		command.append(" ");
		command.append(identifier_2);
		command.append(AT_SYMBOL);
		command.append(revision_2);

		Feedback feedback = SvnUtility.runSvnCommand(this.getProfile(), command
				.toString());

		return process(feedback);
	}

	/**
	 * <p>
	 * Retrieves differences between the two specified resources, at revision
	 * HEAD.
	 * </p>
	 * 
	 * @param identifier_1
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param identifier_2
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * 
	 * @return String, list of "lines" representing the differences
	 * 
	 * @throws CommandException
	 */
	public List<String> diff(String identifier_1, String identifier_2)
			throws CommandException {
		// Both sides are pinned to HEAD with '@', so the result does not depend on any working
		// copy's revision.
		StringBuffer command = new StringBuffer(20);
		command.append(getCommand(false));
		command.append(" ");
		command.append(identifier_1);
		command.append(AT_SYMBOL);
		command.append(SvnConstants.HEAD);
		command.append(" ");
		command.append(identifier_2);
		command.append(AT_SYMBOL);
		command.append(SvnConstants.HEAD);

		Feedback feedback = SvnUtility.runSvnCommand(this.getProfile(), command
				.toString());

		return process(feedback);
	}

	/**
	 * <p>
	 * Retrieves differences for the resource at the specified path, at the
	 * specified revisions. Summarizes the changes that happened to items.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param start
	 *            Long, revision number where the source copy of the diff is
	 *            obtained
	 * @param end
	 *            Long, revision number where the target copy of the diff is
	 *            obtained
	 * 
	 * @return List of ChangeObjects
	 * 
	 * @throws CommandException
	 */
	public List<ChangeObject> summarize(String identifier, Long start, Long end)
			throws CommandException {
		// The same range form as diff, but with "--xml --summarize" in front, so the output is
		// parsed as XML instead of returned as text.
		StringBuffer command = new StringBuffer(20);
		command.append(getCommand(true));
		command.append(" ");
		command.append(REVISION);
		command.append(" ");
		command.append(start);
		command.append(":");
		command.append(end);
		command.append(" ");
		command.append(identifier);

		Feedback feedback = SvnUtility.runSvnCommand(this.getProfile(), command
				.toString());

		return getSummary(feedback);
	}

	/**
	 * <p>
	 * Retrieves differences for the resource at the specified path, at the
	 * specified revisions. Summarizes the changes that happened to items.
	 * </p>
	 * 
	 * @param identifier_1
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param revision_1
	 *            Long, revision number where the source copy of the diff is
	 *            obtained
	 * @param identifier_2
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param revision_2
	 *            Long, revision number where the target copy of the diff is
	 *            obtained
	 * 
	 * @return List of ChangeObjects
	 * 
	 * @throws CommandException
	 */
	public List<ChangeObject> summarize(String identifier_1, Long revision_1,
			String identifier_2, Long revision_2) throws CommandException {
		StringBuffer command = new StringBuffer(20);
		command.append(getCommand(true));
		command.append(" ");
		command.append(identifier_1);
		command.append(AT_SYMBOL);
		command.append(revision_1);
		command.append(" ");
		command.append(identifier_2);
		command.append(AT_SYMBOL);
		command.append(revision_2);

		Feedback feedback = SvnUtility.runSvnCommand(this.getProfile(), command
				.toString());

		return getSummary(feedback);
	}

	/**
	 * <p>
	 * Retrieves differences between the two specified resources, at revision
	 * HEAD. Summarizes the changes that happened to items.
	 * </p>
	 * 
	 * @param identifier_1
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * @param identifier_2
	 *            String that identifies the resource for which the differences
	 *            are retrieved. May be a local path, or a remote url.
	 * 
	 * @return List of ChangeObjects
	 * 
	 * @throws CommandException
	 */
	public List<ChangeObject> summarize(String identifier_1, String identifier_2)
			throws CommandException {
		StringBuffer command = new StringBuffer(20);
		command.append(getCommand(true));
		command.append(" ");
		command.append(identifier_1);
		command.append(AT_SYMBOL);
		command.append(SvnConstants.HEAD);
		command.append(" ");
		command.append(identifier_2);
		command.append(AT_SYMBOL);
		command.append(SvnConstants.HEAD);

		Feedback feedback = SvnUtility.runSvnCommand(this.getProfile(), command
				.toString());

		return getSummary(feedback);
	}

	/**
	 * <p>
	 * Builds the command to call.
	 * </p>
	 * 
	 * @param summarize
	 *            Boolean flag determines whether to add "--xml --summarize" to
	 *            the command.
	 * 
	 * @return String
	 */
	private String getCommand(boolean summarize) {
		String command = null;

		// --xml is added only together with --summarize, because only getSummary parses XML. Plain
		// diff output stays as text for process().
		if (summarize) {
			command = DIFF_COMMAND + " " + XML + " " + SUMMARY;
		} else {
			command = DIFF_COMMAND;
		}

		return command;
	}

	/**
	 * <p>
	 * Processes the given Feedback, throwing an exception if required.
	 * </p>
	 * 
	 * @param feedback
	 * @return List<String>
	 * @throws CommandException
	 */
	private List<String> process(Feedback feedback) throws CommandException {
		// Shared by the three diff overloads so that they all report errors the same way.
		if (feedback.isError()) {
			throw new CommandException(this.getErrorMessage(feedback));
		}

		return feedback.getInput();
	}

	/**
	 * <p>
	 * Processes the Feedback, and retrieves a summary list.
	 * </p>
	 * 
	 * @param feedback
	 * 
	 * @return List<ChangeObject>
	 * 
	 * @throws CommandException
	 */
	private List<ChangeObject> getSummary(Feedback feedback)
			throws CommandException {
		// The CommandException thrown inside this try is not an XmlException, so it passes out
		// unchanged. Only parse failures are wrapped below.
		try {
			List<ChangeObject> changes = new ArrayList<ChangeObject>();

			// Checked before parsing so that error output never reaches the XML parser.
			if (feedback.isError()) {
				throw new CommandException(this.getErrorMessage(feedback));
			} else {
				XmlDocument document = feedback.getInputAsXmlDocument();
				// Expects a "paths" element holding "path" children. Each child becomes one
				// ChangeObject, in document order.
				List<XmlNode> paths = document.getNode("paths").getChildren(
						"path");

				for (XmlNode path : paths) {
					changes.add(getChange(path));
				}
			}

			return changes;
		} catch (XmlException exception) {
			throw new CommandException(exception);
		}
	}

	/**
	 * The path text is the node's value, and the kind comes from its "kind" attribute.
	 */
	private ChangeObject getChange(XmlNode path) {
		ChangeObject change = new ChangeObject();
		change.setPath(path.getValue());
		setChange(change, path);
		change.setKind(SvnUtility.getKind(path.getAttribute("kind")));
		return change;
	}

	private void setChange(ChangeObject change, XmlNode path) {
		// The item attribute sets the change type and modifiedFile. "none" clears modifiedFile and
		// leaves the type for props to decide. Any other value leaves both untouched.
		String item = path.getAttribute("item");

		if ("added".equals(item)) {
			change.setChange(Change.ADDED);
			change.setModifiedFile(true);
		} else if ("deleted".equals(item)) {
			change.setChange(Change.DELETED);
			change.setModifiedFile(true);
		} else if ("modified".equals(item)) {
			change.setChange(Change.MODIFIED);
			change.setModifiedFile(true);
		} else if ("none".equals(item)) {
			change.setModifiedFile(false);
		}

		String props = path.getAttribute("props");
		// The item's change type stands; props gives the type only when the item has none.
		Change itemChange = change.getChange();

		// For its four known values, props always sets modifiedProperty. Its change type is
		// written here but replaced below when the item already gave one. For example, item
		// "added" with props "modified" gives ADDED with both flags true. Item "none" with props
		// "modified" gives MODIFIED with only modifiedProperty true.
		if ("added".equals(props)) {
			change.setChange(Change.ADDED);
			change.setModifiedProperty(true);
		} else if ("deleted".equals(props)) {
			change.setChange(Change.DELETED);
			change.setModifiedProperty(true);
		} else if ("modified".equals(props)) {
			change.setChange(Change.MODIFIED);
			change.setModifiedProperty(true);
		} else if ("none".equals(props)) {
			change.setModifiedProperty(false);
		}
		if (itemChange != null) {
			change.setChange(itemChange);
		}
	}
}
