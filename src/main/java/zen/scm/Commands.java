package zen.scm;

import java.util.HashMap;
import java.util.Map;

import zen.logging.interfaces.ILogging;
import zen.scm.abstracts.AbstractCatCommand;
import zen.scm.abstracts.AbstractCheckoutCommand;
import zen.scm.abstracts.AbstractCommandFactory;
import zen.scm.abstracts.AbstractDiffCommand;
import zen.scm.abstracts.AbstractInfoCommand;
import zen.scm.abstracts.AbstractListCommand;
import zen.scm.abstracts.AbstractLockCommand;
import zen.scm.abstracts.AbstractLogCommand;
import zen.scm.enums.Scm;
import zen.scm.implementations.svn.SVNCommandFactory;
import zen.scm.objects.ProfileObject;

/**
 * <p>
 * Commands is used to gain access either:
 * 1. directly to a specific AbstractCommand
 * 
 * or
 * 
 * 2. to an AbstractCommandFactory, with which AbstractCommands ( subclasses )
 * can be retrieved.
 * 
 * </p>
 */
public final class Commands implements ILogging {

	/**
	 * Holds one factory per SCM. It is filled once in the static block and only read after that.
	 * An SCM without an entry makes getFactory(ProfileObject) throw.
	 */
	private final static Map<Scm, AbstractCommandFactory> FACTORIES = new HashMap<Scm, AbstractCommandFactory>();

	static {
		// Register factories for each SCM that is supported.
		FACTORIES.put(Scm.SVN, new SVNCommandFactory());
	}

	/**
	 * Private so that the class is used only through its static methods.
	 */
	private Commands() {
	}

	/**
	 * <p>
	 * Returns an AbstractCommand of type AbstractCatCommand
	 * </p>
	 * 
	 * @param profile
	 *            The profile to use
	 * 
	 * @return AbstractCatCommand
	 * 
	 * @throws CommandException
	 */
	public static AbstractCatCommand getContentCommand(ProfileObject profile)
			throws CommandException {
		// Every command getter resolves the factory for the profile's SCM and delegates to it.
		// Here a CommandException comes only from that lookup, because the factory methods declare
		// none.
		return getFactory(profile).getContentCommand(profile);
	}

	/**
	 * <p>
	 * Returns an AbstractCommand of type AbstractDiffCommand
	 * </p>
	 * 
	 * @param profile
	 *            The profile to use
	 * 
	 * @return AbstractDiffCommand
	 * 
	 * @throws CommandException
	 */
	public static AbstractDiffCommand getDifferenceCommand(ProfileObject profile)
			throws CommandException {
		return getFactory(profile).getDifferenceCommand(profile);
	}

	/**
	 * <p>
	 * Returns an AbstractCommand of type AbstractListCommand
	 * </p>
	 * 
	 * @param profile
	 *            The profile to use
	 * 
	 * @return AbstractListCommand
	 * 
	 * @throws CommandException
	 */
	public static AbstractListCommand getListCommand(ProfileObject profile)
			throws CommandException {
		return getFactory(profile).getListCommand(profile);
	}

	/**
	 * <p>
	 * Returns an AbstractCommand of type AbstractLockCommand
	 * </p>
	 * 
	 * @param profile
	 *            The profile to use
	 * 
	 * @return AbstractLockCommand
	 * 
	 * @throws CommandException
	 */
	public static AbstractLockCommand getLockCommand(ProfileObject profile)
			throws CommandException {
		return getFactory(profile).getLockCommand(profile);
	}

	/**
	 * <p>
	 * Returns an AbstractCommand of type AbstractLogCommand
	 * </p>
	 * 
	 * @param profile
	 *            The profile to use
	 * 
	 * @return AbstractLogCommand
	 * 
	 * @throws CommandException
	 */
	public static AbstractLogCommand getLogCommand(ProfileObject profile)
			throws CommandException {
		return getFactory(profile).getLogCommand(profile);
	}

	/**
	 * <p>
	 * Returns an AbstractCommand of type AbstractInfoCommand
	 * </p>
	 * 
	 * @param profile
	 *            The profile to use
	 * 
	 * @return AbstractInfoCommand 
	 * 
	 * @throws CommandException
	 */
	public static AbstractInfoCommand getInfoCommand(ProfileObject profile)
			throws CommandException {
		return getFactory(profile).getInfoCommand(profile);
	}

	/**
	 * <p>
	 * Returns an AbstractCommand of type AbstractCheckoutCommand
	 * </p>
	 * 
	 * @param profile
	 *            The profile to use
	 * 
	 * @return AbstractCheckoutCommand 
	 * 
	 * @throws CommandException
	 */
	public static AbstractCheckoutCommand getCheckoutCommand(ProfileObject profile)
			throws CommandException {
		return getFactory(profile).getCheckoutCommand(profile);
	}
	
	/**
	 * <p>
	 * Returns an AbstractCommandFactory, for the specified Profile.
	 * </p>
	 * 
	 * @param profile
	 *            The profile to use
	 * 
	 * @return AbstractCommandFactory
	 * 
	 * @throws CommandException
	 */
	public static AbstractCommandFactory getFactory(ProfileObject profile)
			throws CommandException {
		// The profile must be non-null, since its SCM is read before any check.
		AbstractCommandFactory factory = getFactory(profile.getScm());

		// A null factory means the SCM has no registration, and it is reported with the SCM's name
		// instead of being returned.
		if (factory != null) {
			return factory;
		} else {
			throw new CommandException("No factory found for SCM: "
					+ profile.getScm().toString());
		}
	}

	/**
	 * <p>
	 * Returns an AbstractCommandFactory, for the specified SCM.
	 * </p>
	 * 
	 * @param scm
	 *            The SCM to use
	 * 
	 * @return AbstractCommandFactory
	 */
	private static AbstractCommandFactory getFactory(Scm scm) {
		AbstractCommandFactory factory = null;

		// Returns null for an SCM with no registered factory. The public overload turns that null
		// into a CommandException.
		if (FACTORIES.containsKey(scm)) {
			factory = FACTORIES.get(scm);
		}

		return factory;
	}

}
