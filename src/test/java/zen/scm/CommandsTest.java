/*
 * Runs each Commands subcommand for SVN against a local file-URL repository built once for the
 * class, and checks the parsed results: content lines, checkout results, diffs and change
 * summaries, listings, log revisions and their changes, path info, and lock listing and removal.
 * The repository is built by running svnadmin and svn as external processes, so those tools must
 * be on the path. The tests share the static profile, and the lock test changes the repository's
 * locks.
 */
package zen.scm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zen.scm.enums.Change;
import zen.scm.enums.Kind;
import zen.scm.enums.Scm;
import zen.scm.objects.ChangeObject;
import zen.scm.objects.InfoObject;
import zen.scm.objects.LockObject;
import zen.scm.objects.NodeObject;
import zen.scm.objects.ProfileObject;
import zen.scm.objects.RevisionObject;

/**
 * Runs the commands against a repository made here with svnadmin: r1 makes trunk and trunk/docs,
 * r2 adds trunk/a.txt, r3 changes it, r4 copies it to trunk/b.txt and sets a property on it, r5
 * sets a property on trunk and changes b.txt; then harry locks a.txt and sally locks b.txt.
 */
public class CommandsTest {

	/**
	 * A class rule, so one temporary folder holds the repository, working copies and setup log for
	 * all tests and is deleted after the last.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static ProfileObject profile;
	private static String trunk;

	/**
	 * Fails setup on a nonzero exit code; svn commands get the default user added unless they name
	 * one. Output goes to one log file, overwritten per command, so it holds only the last
	 * command's output.
	 */
	private static void run(File directory, String... words) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(words));
		if (command.get(0).equals("svn") && !command.contains("--username")) {
			command.addAll(Arrays.asList("--username", "harry"));
		}
		Process process = new ProcessBuilder(command).directory(directory).redirectErrorStream(true)
				.redirectOutput(new File(folder.getRoot(), "setup.log")).start();
		assertEquals(command.toString(), 0, process.waitFor());
	}

	private static void write(File file, String text) throws Exception {
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
	}

	@BeforeClass
	public static void createRepository() throws Exception {
		File root = folder.getRoot();
		File repository = new File(root, "repository");
		File work = new File(root, "work");
		String url = repository.toURI().toString().replaceFirst("^file:/+", "file:///").replaceAll("/$", "");
		trunk = url + "/trunk";

		run(root, "svnadmin", "create", repository.getPath());
		// --parents creates trunk along with trunk/docs in the single commit that is r1.
		run(root, "svn", "mkdir", "--parents", "-m", "trunk", trunk + "/docs");
		run(root, "svn", "checkout", trunk, work.getPath());
		write(new File(work, "a.txt"), "one\n");
		run(work, "svn", "add", "a.txt");
		run(work, "svn", "commit", "-m", "add a");
		write(new File(work, "a.txt"), "one\ntwo\n");
		run(work, "svn", "commit", "-m", "change a");
		run(work, "svn", "copy", "a.txt", "b.txt");
		// Set before the commit, so r4 shows a.txt as property-modified beside the added copy.
		run(work, "svn", "propset", "color", "blue", "a.txt");
		run(work, "svn", "commit", "-m", "copy a");
		// Brings the working copy to head first, since svn refuses to commit a property change on
		// a directory that is out of date.
		run(work, "svn", "update");
		run(work, "svn", "propset", "svn:ignore", "*.tmp", ".");
		write(new File(work, "b.txt"), "one\ntwo\nthree\n");
		run(work, "svn", "commit", "-m", "ignore and change b");
		run(work, "svn", "lock", "-m", "held", "a.txt");
		// Taken under another user name, so a lock not owned by the profile user exists.
		run(work, "svn", "lock", "--username", "sally", "b.txt");

		profile = new ProfileObject();
		profile.setScm(Scm.SVN);
		profile.setHttp(url);
		profile.setPath(repository.getPath());
		profile.setUsername("harry");
		profile.setPassword("secret");
	}

	@Test
	public void catGivesTheLinesAtARevision() throws Exception {
		assertEquals(Arrays.asList("one", "two"), Commands.getContentCommand(profile).cat(trunk + "/a.txt"));
		// At revision 2 a.txt held only its first line.
		assertEquals(Arrays.asList("one"), Commands.getContentCommand(profile).cat(trunk + "/a.txt", 2L));
	}

	@Test(expected = CommandException.class)
	public void missingPathThrows() throws Exception {
		Commands.getContentCommand(profile).cat(trunk + "/missing.txt");
	}

	@Test
	public void checkoutLeavesAWorkingCopy() throws Exception {
		File copy = new File(folder.getRoot(), "copy");
		assertFalse(Commands.getCheckoutCommand(profile).checkout(trunk, copy.getPath()).isError());
		assertTrue(new File(copy, "b.txt").isFile());

		// A missing URL is reported through isError on the result, not by an exception.
		assertTrue(Commands.getCheckoutCommand(profile).checkout(trunk + "/missing", copy.getPath() + "2").isError());
	}

	@Test
	public void diffAndSummary() throws Exception {
		List<String> lines = Commands.getDifferenceCommand(profile).diff(trunk + "/a.txt", 2L, 3L);
		assertTrue(lines.toString(), lines.contains("+two"));

		List<ChangeObject> changes = Commands.getDifferenceCommand(profile).summarize(trunk, 2L, 4L);
		// Between r2 and r4 a.txt changed in content and property and b.txt was added, so exactly
		// two entries are expected.
		assertEquals(2, changes.size());
		for (ChangeObject change : changes) {
			assertEquals(Kind.FILE, change.getKind());
			if (change.getPath().endsWith("/a.txt")) {
				assertEquals(Change.MODIFIED, change.getChange());
				assertTrue(change.isModifiedFile() && change.isModifiedProperty());
			} else {
				assertEquals(trunk + "/b.txt", change.getPath());
				assertEquals(Change.ADDED, change.getChange());
			}
		}
	}

	@Test
	public void listGivesNodesWithKinds() throws Exception {
		List<NodeObject> nodes = Commands.getListCommand(profile).list(trunk, true);
		// A recursive listing of trunk yields docs, a.txt and b.txt, with a.txt first.
		assertEquals(3, nodes.size());
		for (NodeObject node : nodes) {
			assertEquals(node.getPath(), node.getPath().endsWith("docs") ? Kind.DIRECTORY : Kind.FILE, node.getKind());
		}
		assertEquals(trunk + "/a.txt", nodes.get(0).getPath());
	}

	@Test
	public void revisionsAndTheirChanges() throws Exception {
		List<RevisionObject> revisions = Commands.getLogCommand(profile).revisions(trunk + "/a.txt", false, false);
		// a.txt was touched in r2, r3 and r4, newest first, so r4 heads the list.
		assertEquals(3, revisions.size());
		RevisionObject head = revisions.get(0);
		assertEquals(Long.valueOf(4), head.getRevision());
		assertEquals("/trunk/a.txt", head.getPath());
		assertEquals("harry", head.getAuthor());
		assertEquals("copy a", head.getMessage());
		// 600000 ms is ten minutes; the repository was just built, so its timestamp must be that
		// recent.
		assertTrue(Math.abs(head.getTimestamp().getTime() - System.currentTimeMillis()) < 600000);

		revisions = Commands.getLogCommand(profile).revisions(trunk + "/a.txt", 2L, 3L, false, false);
		assertEquals(Long.valueOf(3), revisions.get(1).getRevision());

		Date today = new Date();
		// A range from today to today must end with the latest commit, r5.
		revisions = Commands.getLogCommand(profile).revisions(trunk, today, today, false, false);
		assertEquals(Long.valueOf(5), revisions.get(revisions.size() - 1).getRevision());

		List<ChangeObject> changes = Commands.getLogCommand(profile).changes(head);
		// r4 holds two changes: a property change on a.txt and b.txt added as a copy of a.txt at
		// r3.
		assertEquals(2, changes.size());
		for (ChangeObject change : changes) {
			if (change.getPath().equals("/trunk/a.txt")) {
				assertEquals(Change.MODIFIED, change.getChange());
				assertTrue(change.isModifiedProperty());
				assertFalse(change.isModifiedFile());
			} else {
				assertEquals(Change.ADDED, change.getChange());
				assertEquals("/trunk/a.txt", change.getFromPath());
				assertEquals(Long.valueOf(3), change.getFromRevision());
			}
		}
	}

	@Test
	public void stopOnCopyEndsTheHistoryAtTheCopy() throws Exception {
		List<RevisionObject> revisions = Commands.getLogCommand(profile).revisions(trunk + "/b.txt", false, true);
		// Stopping at the copy leaves r5 and r4 for b.txt; with the first flag set, a.txt's r2 and
		// r3 are expected to follow, giving four.
		assertEquals(2, revisions.size());
		assertEquals(Long.valueOf(4), revisions.get(1).getRevision());
		assertEquals(4, Commands.getLogCommand(profile).revisions(trunk + "/b.txt", true, false).size());
	}

	@Test
	public void dateRangeOfTodayKeepsTheFirstRevisionOfAFile() throws Exception {
		// Passing only today's date must return a.txt's history from its first revision, r2.
		List<RevisionObject> revisions = Commands.getLogCommand(profile).revisions(trunk + "/a.txt", new Date(), false, false);
		assertEquals(3, revisions.size());
		assertEquals(Long.valueOf(2), revisions.get(0).getRevision());
	}

	@Test
	public void folderPropertyChangeIsMarkedOnTheFolderAlone() throws Exception {
		// r5 changed the property on trunk and the content of b.txt, and each must be marked on
		// its own path.
		RevisionObject revision = Commands.getLogCommand(profile).revisions(trunk, 5L, false, false).get(0);
		List<ChangeObject> changes = Commands.getLogCommand(profile).changes(revision);
		assertEquals(2, changes.size());
		for (ChangeObject change : changes) {
			if (change.getPath().equals("/trunk")) {
				assertTrue(change.isModifiedProperty());
			} else {
				assertEquals("/trunk/b.txt", change.getPath());
				assertTrue(change.isModifiedFile());
				assertFalse(change.isModifiedProperty());
			}
		}
	}

	@Test
	public void infoOfAPath() throws Exception {
		InfoObject info = Commands.getInfoCommand(profile).info(trunk + "/a.txt");
		assertEquals(trunk + "/a.txt", info.getUrl());
		assertEquals(Kind.FILE, info.getKind());
		// For the path at head the reported revision is r5, the repository head, not r4, the last
		// revision that changed a.txt.
		assertEquals(Long.valueOf(5), info.getRevision());
		assertEquals("harry", info.getAuthor());
		assertNotNull(info.getTimestamp());
		assertEquals(Long.valueOf(2), Commands.getInfoCommand(profile).info(trunk + "/a.txt", 2L).getRevision());
	}

	@Test
	public void locksAreListedAndRemoved() throws Exception {
		List<LockObject> locks = Commands.getLockCommand(profile).list("/trunk/a.txt");
		assertEquals(1, locks.size());
		LockObject lock = locks.get(0);
		assertEquals("/trunk/a.txt", lock.getPath());
		assertEquals("harry", lock.getOwner());
		assertEquals("held", lock.getComment());

		List<String> lines = Commands.getLockCommand(profile).remove(lock.getPath(), lock.getToken());
		assertTrue(lines.toString(), lines.get(0).contains("unlocked"));
		// After the first removal, one lock remains under /trunk: the one on b.txt.
		assertEquals(1, Commands.getLockCommand(profile).list("/trunk").size());

		// sally's lock on b.txt, removed as its own owner
		Commands.getLockCommand(profile).remove("/trunk", Commands.getLockCommand(profile).list("/trunk"));
		// The list form of remove must clear the other user's lock too, leaving none under /trunk.
		assertEquals(0, Commands.getLockCommand(profile).list("/trunk").size());
	}
}
