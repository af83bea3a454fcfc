package zen.scm.abstracts;

import java.util.Date;
import java.util.List;

import zen.scm.CommandException;
import zen.scm.objects.ChangeObject;
import zen.scm.objects.ProfileObject;
import zen.scm.objects.RevisionObject;

/**
 * <p>
 * Superclass defining the contract for all Subversion log commands, allows log
 * messages to be retrieved for a specific path in a repository, including
 * revisions, and changes.
 * </p>
 */
public abstract class AbstractLogCommand extends AbstractCommand {

	/**
	 * <p>
	 * Constructs a log command, which takes a profile as a parameter.
	 * </p>
	 * 
	 * @param profile
	 */
	public AbstractLogCommand(ProfileObject profile) {
		// Passes the profile up to AbstractCommand. The revisions overloads differ only in how the
		// history is bounded: no bound, one revision, a start and end revision, a start date, or a
		// start and end date. All of them share the verbose and stopOnCopy flags. When verbose is
		// true, each RevisionObject is meant to carry the path and revision of every change made
		// in it, as ChangeObjects. When stopOnCopy is true, reporting ends where the identifier
		// was copied from another location in the repository, so history from before the copy is
		// left out. changes(RevisionObject) returns the ChangeObjects held by one revision already
		// retrieved. Every method reports failure as a CommandException instead of returning
		// partial results.
		super(profile);
	}

	/**
	 * <p>
	 * Retrieves information for the root of the resource on the specified path,
	 * as a List of RevisionObjects.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource from which the log
	 *            information is retrieved. May be a local path, or a remote url.
	 * @param verbose
	 *            boolean, when true log information is retreived along with the
	 *            path, and revision of each change made in the revision.
	 *            Contained in the ChangeObject
	 * @param stopOnCopy
	 *            boolean, when true calls on copy, and ends the reporting of
	 *            log information, if the the identifers are copied from another
	 *            location within the repository. For instance, a file was
	 *            copied from /old/location to /new/location, the revision
	 *            retrieval stops before /old/location was copied.
	 * 
	 * @return List of RevisionObjects
	 * 
	 * @throws CommandException
	 */
	public abstract List<RevisionObject> revisions(String identifier,
			boolean verbose, boolean stopOnCopy) throws CommandException;

	/**
	 * <p>
	 * Retrieves information for the root of the resource on the specified path,
	 * as a List of RevisionObjects.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource from which the log
	 *            information is retrieved. May be a local path, or a remote url.
	 * @param revision
	 *            Long, revision number of the source for the log information.
	 * @param verbose
	 *            boolean, when true log information is retreived along with the
	 *            path, and revision of each change made in the revision.
	 *            Contained in the ChangeObject
	 * @param stopOnCopy
	 *            boolean, when true calls on copy, and ends the reporting of
	 *            log information, if the the identifers are copied from another
	 *            location within the repository. For instance, a file was
	 *            copied from /old/location to /new/location, the revision
	 *            retrieval stops before /old/location was copied.
	 * 
	 * @return List of RevisionObjects
	 * 
	 * @throws CommandException
	 */
	public abstract List<RevisionObject> revisions(String identifier,
			Long revision, boolean verbose, boolean stopOnCopy)
			throws CommandException;

	/**
	 * <p>
	 * Retrieves information for the root of the resource on the specified path,
	 * as a List of RevisionObjects.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource from which the log
	 *            information is retrieved. May be a local path, or a remote url.
	 * @param start
	 *            Long, revision number of the source for the log information.
	 * @param end
	 *            Long, revision number of the target for the log information.
	 * @param verbose
	 *            boolean, when true log information is retreived along with the
	 *            path, and revision of each change made in the revision.
	 *            Contained in the ChangeObject
	 * @param stopOnCopy
	 *            boolean, when true calls on copy, and ends the reporting of
	 *            log information, if the the identifers are copied from another
	 *            location within the repository. For instance, a file was
	 *            copied from /old/location to /new/location, the revision
	 *            retrieval stops before /old/location was copied.
	 * 
	 * @return List of RevisionObjects
	 * 
	 * @throws CommandException
	 */
	public abstract List<RevisionObject> revisions(String identifier,
			Long start, Long end, boolean verbose, boolean stopOnCopy)
			throws CommandException;

	/**
	 * <p>
	 * Retrieves information for the root of the resource on the specified path,
	 * as a List of RevisionObjects.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource from which the log
	 *            information is retrieved. May be a local path, or a remote url.
	 * @param start
	 *            Date, of the source for the log information.
	 * @param verbose
	 *            boolean, when true log information is retreived along with the
	 *            path, and revision of each change made in the revision.
	 *            Contained in the ChangeObject
	 * @param stopOnCopy
	 *            boolean, when true calls on copy, and ends the reporting of
	 *            log information, if the the identifers are copied from another
	 *            location within the repository. For instance, a file was
	 *            copied from /old/location to /new/location, the revision
	 *            retrieval stops before /old/location was copied.
	 * 
	 * @return List of RevisionObjects
	 * 
	 * @throws CommandException
	 */
	public abstract List<RevisionObject> revisions(String identifier,
			Date start, boolean verbose, boolean stopOnCopy)
			throws CommandException;

	/**
	 * <p>
	 * Retrieves information for the root of the resource on the specified path,
	 * as a List of RevisionObjects.
	 * </p>
	 * 
	 * @param identifier
	 *            String that identifies the resource from which the log
	 *            information is retrieved. May be a local path, or a remote url.
	 * @param start
	 *            Date, of the source for the log information.
	 * @param end
	 *            Date, of the target for the log information.
	 * @param verbose
	 *            boolean, when true log information is retreived along with the
	 *            path, and revision of each change made in the revision.
	 *            Contained in the ChangeObject
	 * @param stopOnCopy
	 *            boolean, when true calls on copy, and ends the reporting of
	 *            log information, if the the identifers are copied from another
	 *            location within the repository. For instance, a file was
	 *            copied from /old/location to /new/location, the revision
	 *            retrieval stops before /old/location was copied.
	 * 
	 * @return List of RevisionObjects
	 * 
	 * @throws CommandException
	 */
	public abstract List<RevisionObject> revisions(String identifier,
			Date start, Date end, boolean verbose, boolean stopOnCopy)
			throws CommandException;

	/**
	 * <p>
	 * Retrieves changes for a particular RevisionObject
	 * </p>
	 * 
	 * @param revision
	 *            RevisionObject to retrieve changes on
	 * 
	 * @return List of ChangeObjects contained in the revision object
	 * 
	 * @throws CommandException
	 */
	public abstract List<ChangeObject> changes(RevisionObject revision)
			throws CommandException;

}
