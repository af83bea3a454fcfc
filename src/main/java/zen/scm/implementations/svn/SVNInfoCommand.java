/*
 * Builds an svn info command line with XML output for a path, optionally fixed at a revision. It
 * runs the command through SvnUtility as the profile's user and reads the entry node of the output
 * into an InfoObject. A non-zero exit becomes a CommandException carrying the error lines, and
 * output that can't be read as XML is wrapped in one too.
 */
package zen.scm.implementations.svn;

import zen.scm.CommandException;
import zen.scm.abstracts.AbstractInfoCommand;
import zen.scm.objects.InfoObject;
import zen.scm.objects.ProfileObject;
import zen.system.Feedback;
import zen.xml.XmlException;
import zen.xml.XmlNode;

/**
 * <p>
 * Implementation for Subversion info commands, allows information to be
 * retrieved for a specific path in a repository.
 * </p>
 */
public class SVNInfoCommand extends AbstractInfoCommand {

	/** Static command text */
	private static final String INFO_COMMAND = "info --xml";

	/** Static command text */
	private static final String REVISION = "-r";

	public SVNInfoCommand(ProfileObject profile) {
		super(profile);
	}

	public InfoObject info(String identifier) throws CommandException {
		StringBuffer command = new StringBuffer(20);
		command.append(INFO_COMMAND);
		command.append(" ");
		command.append(identifier);

		return getInfo(command.toString());
	}

	/**
	 * The revision goes before the identifier, so revision 42 on trunk/a.txt gives "info --xml -r
	 * 42 trunk/a.txt".
	 */
	public InfoObject info(String identifier, Long revision)
			throws CommandException {
		StringBuffer command = new StringBuffer(20);
		command.append(INFO_COMMAND);
		command.append(" ");
		command.append(REVISION);
		command.append(" ");
		command.append(revision);
		command.append(" ");
		command.append(identifier);

		return getInfo(command.toString());
	}

	/**
	 * <p>
	 * Runs the command, and reads its entry into an InfoObject.
	 * </p>
	 */
	private InfoObject getInfo(String command) throws CommandException {
		Feedback feedback = SvnUtility.runSvnCommand(this.getProfile(), command);

		if (feedback.isError()) {
			throw new CommandException(this.getErrorMessage(feedback));
		}

		try {
			XmlNode entry = feedback.getInputAsXmlDocument().getNode("entry");
			InfoObject info = new InfoObject();
			info.setPath(entry.getAttribute("path"));
			// getKind gives null for any kind other than dir or file.
			info.setKind(SvnUtility.getKind(entry.getAttribute("kind")));
			info.setRevision(Long.valueOf(entry.getAttribute("revision")));
			info.setUrl(entry.getChild("url").getValue());

			XmlNode commit = entry.getChild("commit");
			// Author is optional in the commit node, and without it the author stays null.
			if (commit.getChild("author") != null) {
				info.setAuthor(commit.getChild("author").getValue());
			}
			// The date is read as UTC, and a date that can't be parsed raises its own
			// CommandException.
			info.setTimestamp(SvnUtility.getSVNFormattedDate(commit.getChild("date").getValue()));
			return info;
		} catch (XmlException exception) {
			throw new CommandException(exception);
		}
	}
}
