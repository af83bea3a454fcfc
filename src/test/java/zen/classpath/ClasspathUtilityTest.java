/*
 * Checks class scanning by superclass, interface and annotation within named packages, resource
 * reading through ClasspathUtility.getInputStream from test directories and from a jar seen only
 * by the context class loader, and that FileUtility.getFile rejects a missing path.
 */
package zen.classpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zen.business.RequestConvention;
import zen.business.ServiceConvention;
import zen.business.abstracts.AbstractBusinessService;
import zen.business.interfaces.IBusinessConvention;
import zen.file.FileException;
import zen.file.FileUtility;

public class ClasspathUtilityTest {

	/**
	 * The one annotated type in this package that the annotation scan is expected to return.
	 */
	@FunctionalInterface
	public interface Marked {
		void run();
	}

	/**
	 * Its static initializer always throws, so initializing this class fails; the annotation scan
	 * of zen.classpath must skip it and still return Marked.
	 */
	public static class FailsToInitialize {
		static {
			// The if (true) wrapper is needed because Java rejects a static initializer that
			// cannot complete normally, which a bare throw would make it.
			if (true) {
				throw new IllegalStateException("not loadable");
			}
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Returns only the first line, decoded as UTF-8, and closes the stream even when reading
	 * fails.
	 */
	private static String read(InputStream stream) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
		try {
			return reader.readLine();
		} finally {
			reader.close();
		}
	}

	@Test
	public void findsClassesWithinPackages() throws Exception {
		assertEquals(Arrays.asList("example.HelloService"),
				ClasspathUtility.getSubClasses(AbstractBusinessService.class, Arrays.asList("example")));

		List<String> conventions = ClasspathUtility.getInterfaceClasses(IBusinessConvention.class,
				Arrays.asList("zen.business"));
		assertTrue(conventions.toString(), conventions.contains(ServiceConvention.class.getName()));
		assertTrue(conventions.toString(), conventions.contains(RequestConvention.class.getName()));

		// FailsToInitialize is scanned too, and skipped
		assertEquals(Arrays.asList(Marked.class.getName()),
				ClasspathUtility.getAnnotatedClasses(FunctionalInterface.class, Arrays.asList("zen.classpath")));

		// An empty package list scans nothing, even for Object.
		assertEquals(0, ClasspathUtility.getSubClasses(Object.class, Collections.<String>emptyList()).size());
	}

	@Test
	public void readsResourcesFromDirectoriesAndJars() throws Exception {
		// Only the XML declaration line is compared, so the rest of the resource can change
		// freely.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", read(ClasspathUtility.getInputStream("validation/contact.xml")));
		assertNull(ClasspathUtility.getInputStream("no/such/resource.txt"));

		File jar = folder.newFile("resources.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new ZipEntry("inside/jar.txt"));
		out.write("from the jar".getBytes("UTF-8"));
		out.close();

		Thread thread = Thread.currentThread();
		ClassLoader original = thread.getContextClassLoader();
		// A null parent hides the test classpath, so the resource can only come from the jar; the
		// original loader is restored and the new one closed in finally so later tests are
		// unaffected.
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, null);
		thread.setContextClassLoader(loader);
		try {
			assertEquals("from the jar", read(ClasspathUtility.getInputStream("inside/jar.txt")));
		} finally {
			thread.setContextClassLoader(original);
			loader.close();
		}
	}

	@Test(expected = FileException.class)
	public void missingFileThrows() throws Exception {
		FileUtility.getFile("no/such/file.txt");
	}
}
