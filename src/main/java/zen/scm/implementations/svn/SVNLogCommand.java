/*
 * Builds Subversion "log --xml" command lines for a path, a single revision, a revision range or a
 * date range, runs them through SvnUtility, and turns each returned logentry XML node into a
 * RevisionObject. Date-based queries then drop a leading entry older than the start day, because
 * svn also reports the revision already in force at that boundary. changes() reruns a verbose log
 * for one revision, builds a ChangeObject from each changed path, and then calls svnlook "changed"
 * on the profile's repository path to mark whether file content, properties or both were modified.
 * getProfile() supplies the HTTP root, the repository path and the settings for running svn.
 */
package zen.scm.implementations.svn;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import zen.scm.CommandException;
import zen.scm.abstracts.AbstractLogCommand;
import zen.scm.constants.Modification;
import zen.scm.objects.ChangeObject;
import zen.scm.objects.ProfileObject;
import zen.scm.objects.RevisionObject;
import zen.string.StringUtility;
import zen.system.Feedback;
import zen.xml.XmlDocument;
import zen.xml.XmlException;
import zen.xml.XmlNode;

public class SVNLogCommand extends AbstractLogCommand {
	private static final String LOG = "log --xml";
	private static final String STOP_ON_COPY = "--stop-on-copy";
	private static final String CHANGED = "changed";
	private static final String REVISION = "-r";
	public SVNLogCommand(ProfileObject profile) {
		super(profile);
	}
	@Override
	public List<RevisionObject> revisions(String path, boolean verbose, boolean stopOnCopy) throws CommandException {
		StringBuffer command = new StringBuffer();
		command.append(getLogCommand(verbose, stopOnCopy));
		command.append(" ");
		command.append(path);
		return getRevisions(path, command.toString());		
	}
	@Override
	public List<RevisionObject> revisions(String path, Long revision, boolean verbose, boolean stopOnCopy)
			throws CommandException {
		StringBuffer command = new StringBuffer();
		command.append(getLogCommand(verbose, stopOnCopy));
		command.append(" ");		
		command.append(path);
		command.append(" ");
		command.append(REVISION);
		command.append(" ");
		command.append(revision);		
		return getRevisions(path, command.toString());		
	}
	@Override
	public List<RevisionObject> revisions(String path, Long fromRevision, Long toRevision, boolean verbose, boolean stopOnCopy)
			throws CommandException {
		StringBuffer command = new StringBuffer();
		command.append(getLogCommand(verbose, stopOnCopy));
		command.append(" ");				
		command.append(path);
		command.append(" ");
		command.append(REVISION);
		command.append(" ");
		command.append(fromRevision);		
		// Joins the bounds as svn's FROM:TO form, so 10 and 20 produce "-r 10:20".
		command.append(SvnConstants.COLON);
		command.append(toRevision);		
		return getRevisions(path, command.toString());		
	}
	@Override
	public List<RevisionObject> revisions(String path, Date date, boolean verbose, boolean stopOnCopy) throws CommandException {
		StringBuffer command = new StringBuffer();
		command.append(getLogCommand(verbose, stopOnCopy));
		command.append(" ");
		command.append(path);
		command.append(" ");
		command.append(REVISION);
		command.append(" ");
		// The same date is passed as both bounds; SvnUtility builds the date argument from them.
		command.append(SvnUtility.getDateArguments(date, date));
		List<RevisionObject> revisions = getRevisions(path, command.toString());		
		// Must run after parsing, since it inspects the timestamp of the first parsed revision.
		adjustLogs(revisions, date);		
		return revisions;				
	}
	@Override
	public List<RevisionObject> revisions(String path,Date fromDate, Date toDate, boolean verbose, boolean stopOnCopy) throws CommandException {
		StringBuffer command = new StringBuffer();
		command.append(getLogCommand(verbose, stopOnCopy));
		command.append(" ");
		command.append(path);
		command.append(" ");
		command.append(REVISION);
		command.append(" ");
		command.append(SvnUtility.getDateArguments(fromDate, toDate));
		List<RevisionObject> logs = getRevisions(path, command.toString());		
		adjustLogs(logs, fromDate);
		return logs;				
	}
	@Override
	public List<ChangeObject> changes(RevisionObject revision) throws CommandException {
		String hpath = getProfile().getHttp();		
		// Backslashes become forward slashes so Windows-style paths still form valid repository
		// paths.
		String ppath = getProfile().getPath().replace('\\','/');	
		String rpath = revision.getPath().replace('\\','/');		
		Long   rev   = revision.getRevision();		
		StringBuffer command = new StringBuffer();
		// Verbose output is required because only -v includes the paths element read by
		// getChanges.
		command.append(getLogCommand(true,true));
		command.append(" ");
		command.append(hpath);
		command.append('/');
		command.append(rpath);
		command.append(" ");
		command.append(REVISION);
		command.append(" ");
		command.append(revision.getRevision());
		List<XmlNode> entries = getEntries(command.toString());		
		List<ChangeObject> changes = new ArrayList<ChangeObject>(0);
		// Changes are collected only when the log returns exactly one logentry; otherwise an empty
		// list is returned.
		if (entries != null&& entries.size() == 1) {				
			changes.addAll(getChanges(entries.get(0)));
			// Must follow getChanges, because it only sets flags on ChangeObjects already in the
			// list; a null revision skips it.
			getChanged(ppath,rev,changes);
		}
		return changes;				
	}	
	/**
	 * For verbose=true and stopOnCopy=true this yields "log --xml --stop-on-copy -v".
	 */
	private String getLogCommand(boolean verbose, boolean stopOnCopy)	{
		StringBuffer command = new StringBuffer();
		command.append(LOG);
		if (stopOnCopy) {
			command.append(" ");
			command.append(STOP_ON_COPY);
		}
		if (verbose) {
			command.append(" ");
			command.append(SvnConstants.VERBOSE);			
		}
		return command.toString();
	}	
	private void adjustLogs(List<RevisionObject> revisions, Date fromDate) {
		Calendar midnight = Calendar.getInstance();	//svn reads {fromDate} as the midnight that starts its day
		midnight.setTime(fromDate);
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		midnight.set(Calendar.MILLISECOND, 0);
		// Only the first entry is checked, so the entries must be oldest first; a from date at
		// 14:30 gives a midnight of 00:00 that day, and a first entry stamped the previous evening
		// is dropped.
		if (!revisions.isEmpty() && revisions.get(0).getTimestamp().before(midnight.getTime())) {
			revisions.remove(0);				//Remove the entry in force before the range
		}		
	}	
	private List<XmlNode> getEntries(String command) throws CommandException {
		try {
			Feedback feedback = SvnUtility.runSvnCommand(getProfile(),command);
			// A failed command is reported before any parsing, carrying the message built from the
			// feedback.
			if (feedback.isError()) {
				throw new CommandException(getErrorMessage(feedback));
			}
			XmlDocument document = feedback.getInputAsXmlDocument();			
			// Returns one node per logentry element under the root; an empty log gives no nodes.
			return document.getRoot().getChildren("logentry");
		} catch (XmlException exception) {
			throw new CommandException(exception);
		}				
	}
	private List<RevisionObject> getRevisions(String path,String command) throws CommandException {
		List<RevisionObject> revisions = new ArrayList<RevisionObject>();
		List<XmlNode> entries = getEntries(command);
		for (XmlNode entry : entries) {
			revisions.add(getRevision(path, entry));
		}
		return revisions;
	}
	private RevisionObject getRevision(String path,XmlNode entry) throws CommandException {
		RevisionObject revision = new RevisionObject();
		// The path must start with the profile's HTTP root, which is cut off so that only the
		// repository-relative part is kept, such as "/trunk" when the path is that root plus
		// "/trunk".
		revision.setPath(path.substring(getProfile().getHttp().length()));
		revision.setRevision(Long.valueOf(entry.getAttribute("revision")));
		revision.setAuthor(entry.getChild("author").getValue());
		revision.setTimestamp(SvnUtility.getSVNFormattedDate(entry.getChild("date").getValue()));
		revision.setMessage(entry.getChild("msg").getValue());
		return revision;
	}
	private List<ChangeObject> getChanges(XmlNode entry) throws CommandException {
		List<ChangeObject> changes = new ArrayList<ChangeObject>();		
		List<XmlNode> nodes = entry.getChild("paths").getChildren("path");
		for (XmlNode node: nodes) {
			changes.add(getChange(node));
		}
		return changes;		
	}
	private ChangeObject getChange(XmlNode node) throws CommandException {
		ChangeObject change = new ChangeObject();
		change.setKind(SvnUtility.getKind(node.getAttribute("kind")));
		change.setChange(SvnUtility.getChange(node.getAttribute("action")));		
		change.setPath(node.getValue());
		// Copy source details are recorded only when both the path and the revision attributes are
		// non-blank.
		if (!StringUtility.isEmpty(node.getAttribute("copyfrom-path")) 
				&& !StringUtility.isEmpty(node.getAttribute("copyfrom-rev"))) {			
			change.setFromPath(node.getAttribute("copyfrom-path"));
			change.setFromRevision(Long.valueOf(node.getAttribute("copyfrom-rev")));			
		}
		return change;		
	}	
	private void getChanged(String path,Long revision,List<ChangeObject> changes) throws CommandException {		
		if (revision != null) {
			StringBuffer command = new StringBuffer();
			command.append(CHANGED);
			command.append(" ");
			command.append(REVISION);
			command.append(" ");
			command.append(revision);
			command.append(" ");
			command.append(path);
			// Runs svnlook with "changed -r REV PATH" against the local repository path rather
			// than the HTTP URL.
			Feedback feedback = SvnUtility.getSvnLookCommand(command.toString());	
			if (feedback.getInput() != null && feedback.getInput().size() > 0) {
				for (String line : feedback.getInput()) {
					// The first two columns hold the status codes; for "U   trunk/a.txt" this
					// gives modification "U" and file "trunk/a.txt".
					String modification = line.substring(0,2).trim();
					// The trailing slash that marks a directory is removed so the name matches the
					// log path.
					String file = line.substring(2).trim().replaceAll("/$", "");
					for (ChangeObject change : changes) {
						setChanged(change,modification,file);
					}
				}
			}
		}		
	}	
	private void setChanged(ChangeObject change,String modification,String file) {
		// Log paths begin with "/" while svnlook paths do not, so the slash is added before
		// comparing.
		if (change.getPath().equals("/" + file)) {
			if (modification.equals(Modification.FILE)) {
				change.setModifiedFile(true);
			}
			else if (modification.equals(Modification.PROPERTY)) {
				change.setModifiedProperty(true);
			}
			else if (modification.equals(Modification.FILE_AND_PROPERTY)) {
				change.setModifiedFile(true);
				change.setModifiedProperty(true);
			}
		}		
	}
}
