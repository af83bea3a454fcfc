/*
 * Pairs each command that AbstractCommandFactory offers with its Subversion class, and every
 * getter builds a new command on the profile passed in. Nothing is cached or shared between calls,
 * so each command keeps the profile it was made with, which sets the svn user and the repository
 * folder it runs on.
 */
package zen.scm.implementations.svn;

import zen.scm.abstracts.AbstractCatCommand;
import zen.scm.abstracts.AbstractCheckoutCommand;
import zen.scm.abstracts.AbstractCommandFactory;
import zen.scm.abstracts.AbstractDiffCommand;
import zen.scm.abstracts.AbstractInfoCommand;
import zen.scm.abstracts.AbstractListCommand;
import zen.scm.abstracts.AbstractLockCommand;
import zen.scm.abstracts.AbstractLogCommand;
import zen.scm.objects.ProfileObject;

/**
 * <p>
 * Command Factory for Subversion: each getter returns a new command on the
 * profile.
 * </p>
 */
public class SVNCommandFactory extends AbstractCommandFactory {

	/**
	 * The content command is answered by the cat command class, and the difference command is
	 * answered by the diff class.
	 */
	public AbstractCatCommand getContentCommand(ProfileObject profile) {
		return new SVNCatCommand(profile);
	}

	public AbstractDiffCommand getDifferenceCommand(ProfileObject profile) {
		return new SVNDiffCommand(profile);
	}

	public AbstractListCommand getListCommand(ProfileObject profile) {
		return new SVNListCommand(profile);
	}

	public AbstractLockCommand getLockCommand(ProfileObject profile) {
		return new SVNLockCommand(profile);
	}

	public AbstractLogCommand getLogCommand(ProfileObject profile) {
		return new SVNLogCommand(profile);
	}

	public AbstractInfoCommand getInfoCommand(ProfileObject profile) {
		return new SVNInfoCommand(profile);
	}

	public AbstractCheckoutCommand getCheckoutCommand(ProfileObject profile) {
		return new SVNCheckoutCommand(profile);
	}

}
