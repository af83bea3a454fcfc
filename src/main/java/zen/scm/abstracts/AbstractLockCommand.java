/*
 * Lock operations each command built for a profile must supply: listing the LockObjects on an
 * identifier, and removing locks given either one token or a list.
 */
package zen.scm.abstracts;

import java.util.List;

import zen.scm.CommandException;
import zen.scm.objects.LockObject;
import zen.scm.objects.ProfileObject;

public abstract class AbstractLockCommand extends AbstractCommand {

	public AbstractLockCommand(ProfileObject profile) {
		super(profile);
	}

	public abstract List<LockObject> list(String identifier)
			throws CommandException;

	public abstract List<String> remove(String identifier,
			String lockToken) throws CommandException;
	
	/**
	 * Overload that takes whole LockObjects rather than a single token string.
	 */
	public abstract List<String> remove(String identifier,
			List<LockObject> locks) throws CommandException;

}
