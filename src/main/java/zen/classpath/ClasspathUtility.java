package zen.classpath;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.apache.log4j.Logger;

import zen.utility.Utility;

/**
 * This convenience class is used to provide classpath specific utility methods to client objects, such as obtaining
 * resources, discovering annotations, previously existing interfaces or subclass data cast, and more.
 */
public final class ClasspathUtility extends Utility
{
	private static final String WEB_INF_CLASSES = "/WEB-INF/classes";
	private static final String WEB_INF_LIB = "/WEB-INF/lib";

	private ClasspathUtility()
	{
		super();
	}

	/**
	 * Obtains the URL path for a resource, based upon a Relative Path.
	 * 
	 * @param relativePath is the source location for the resource.
	 * 
	 * @return the full URL for a resource, based upon a relative path.
	 */
	public static URL getUrlPath(final String relativePath)
	{
		URL absolutePath = null;
		// The context loader is tried first so resources visible to a web application are found;
		// the class's own loader is the fallback.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader != null)
		{
			absolutePath = loader.getResource(relativePath);
		}
		if (absolutePath == null)
		{
			absolutePath = ClasspathUtility.class.getResource(relativePath);
		}
		Logger.getLogger(ClasspathUtility.class.getName()).debug(
				"#### ClasspathUtility URL Path: " + absolutePath);
		return absolutePath;
	}

	/**
	 * Obtains an InputStream for a given resource, based upon the Relative Path.
	 * 
	 * @param relativePath
	 * 
	 * @return an InputStream representing the relative path.
	 */
	public static InputStream getInputStream(final String relativePath)
	{
		try
		{
			URL url = getUrlPath(relativePath);
			if (url == null)
			{
				return null;
			}
			// A path containing ".jar!" points inside an archive, so the stream is read through
			// JarFile.
			if (url.getPath().indexOf(".jar!") > -1)
			{
				return getResourceFromJar(relativePath, url);
			}
			return url.openStream();
		}
		catch (final Exception e)
		{
			Logger.getLogger(ClasspathUtility.class.getName()).warn(e.toString(), e);
		}
		return null;
	}

	/**
	 * Used to obtain a resource from within a jar file.
	 * 
	 * @param resourceName is the name of the file to obtain as a stream of bytes.
	 * @param url is the URL representing the relative path location within the jar.
	 * 
	 * @return a jar file entry, representing the byte stream location of a file within the jar.
	 */
	private static InputStream getResourceFromJar(final String resourceName, final URL url)
	{
		try
		{
			// For a path such as "file:/opt/lib/a.jar!/x.xml", stripping the "file:" prefix up to
			// "!" gives "/opt/lib/a.jar".
			String jar = url.getPath().substring("file:".length(), url.getPath().indexOf("!"));
			// Decodes escapes such as "%20" back to spaces before opening the file.
			File jarFile = new File(URLDecoder.decode(jar, "UTF-8"));
			final JarFile jFile = new JarFile(jarFile);
			try
			{
				// A resource name absent from the jar yields a null entry, which is passed on to
				// getInputStream.
				final ZipEntry jarEntry = jFile.getEntry(resourceName);
				// Read whole so the jar can be closed before the stream is returned.
				return new ByteArrayInputStream(jFile.getInputStream(jarEntry).readAllBytes());
			}
			finally
			{
				jFile.close();
			}
		}
		catch (final UnsupportedEncodingException uee)
		{
			Logger.getLogger(ClasspathUtility.class.getName()).warn(uee.toString(), uee);
		}
		catch (final IOException ioe)
		{
			Logger.getLogger(ClasspathUtility.class.getName()).warn(ioe.toString(), ioe);
		}
		return null;
	}

	/**
	 * Obtains a collection of class name strings which contain a specified annotation object.
	 * 
	 * @param annotation is the class object for which to lookup.
	 * @param packages is a collection of package names for which to limit the search (optional).
	 * 
	 * @return a collection of strings representing qualified class names which are associated with the provided class
	 * object.
	 * @throws UnsupportedEncodingException 
	 * @throws IOException 
	 */
	@SuppressWarnings("unchecked")
	public static List<String> getAnnotatedClasses(final Class annotation, final List<String> packages)
			throws IOException, UnsupportedEncodingException
	{
		final List<String> annotatedClasses = new ArrayList<String>();
		List<String> classes = getClassesFromClasspath();
		Iterator<String> itClasses = classes.iterator();
		// Each class name is filtered by package first, so only matching classes are loaded with
		// Class.forName.
		for (String className; itClasses.hasNext();)
		{
			className = itClasses.next();
			if (isIncluded(className, packages))
			{
				addAnnotatedClass(className, annotation, annotatedClasses);
			}
		}
		return annotatedClasses;
	}

	/**
	 * Used to lookup and place annotated classes into a result collection.
	 * 
	 * @param className is the name to retrieve and lookup the list of annotations.
	 * @param annotation is the object to lookup within a class.
	 * @param annotatedClasses is the resulting collection that will hold all annotated classes.
	 */
	@SuppressWarnings("unchecked")
	private static void addAnnotatedClass(final String className, final Class annotation, final List<String> annotatedClasses)
	{
		try
		{
			// Class.forName initializes the class, so static initializers of every matched class
			// run here.
			Class classImpl = Class.forName(className);
			if (isAnnotationPresent(classImpl, annotation))
			{
				annotatedClasses.add(className);
			}
		}
		catch (final ClassNotFoundException | LinkageError cnfe)
		{
			// Unloadable names, and classes whose dependencies are missing or whose static
			// initializer fails, are logged and skipped so one bad class does not stop the scan.
			Logger.getLogger(ClasspathUtility.class.getName()).warn(cnfe.toString());
		}
	}
	
	/**
	 * Obtains a collection of class name strings which contain a specified interface object.
	 * 
	 * @param interfaceClass is the class object for which to lookup.
	 * @param packages is a collection of package names for which to limit the search (optional).
	 * 
	 * @return a collection of strings representing qualified class names which are associated with the provided class
	 * object.
	 * @throws UnsupportedEncodingException 
	 * @throws IOException 
	 */
	@SuppressWarnings("unchecked")
	public static List<String> getInterfaceClasses(final Class interfaceClass, final List<String> packages) throws IOException,
			UnsupportedEncodingException
	{
		final List<String> interfaceClasses = new ArrayList<String>();
		List<String> classes = getClassesFromClasspath();
		Iterator<String> itClasses = classes.iterator();
		// Same scan as getAnnotatedClasses, keeping classes that implement the interface anywhere
		// in their superclass chain.
		for (String className; itClasses.hasNext();)
		{
			className = itClasses.next();
			if (isIncluded(className, packages))
			{
				addInterfaceClass(className, interfaceClass, interfaceClasses);
			}
		}
		return interfaceClasses;
	}

	/**
	 * Used to lookup and place interface classes into a result collection.
	 * 
	 * @param className is the name to retrieve and lookup the list of interfaces.
	 * @param interfaceClass is the object to lookup within a class interface.
	 * @param interfaceClasses is the resulting collection that will hold all interface classes.
	 */
	@SuppressWarnings("unchecked")
	private static void addInterfaceClass(final String className, final Class interfaceClass, final List<String> interfaceClasses)
	{
		try
		{
			// Loading initializes the class, running its static initializers.
			Class implClass = Class.forName(className);
			if (hasInterface(implClass, interfaceClass))
			{
				interfaceClasses.add(implClass.getName());
			}
		}
		catch (final ClassNotFoundException | LinkageError cnfe)
		{
			Logger.getLogger(ClasspathUtility.class.getName()).warn(cnfe.toString());
		}
	}

	/**
	 * Determines whether the implementation object has an interface defined for the required interface.
	 * 
	 * @param implClass is the class implementation to evaluate.
	 * @param interfaceClass is the required interface to locate.
	 * 
	 * @return boolean value representing whether the implementation has the required interface.
	 */
	@SuppressWarnings("unchecked")
	public static boolean hasInterface(final Class implClass, final Class interfaceClass)
	{
		// Only directly declared interfaces are compared, so an interface inherited through
		// another interface is not found.
		Class[] implInterfaces = implClass.getInterfaces();
		for (Class implInterface : implInterfaces)
		{
			// Names are compared rather than Class objects, so the same type loaded by two loaders
			// still matches.
			if (implInterface.getName().equals(interfaceClass.getName()))
			{
				return true;
			}
		}
		// Check all Superclasses
		if (implClass.getSuperclass() != null)
		{
			// Walks up the superclass chain until Object, whose superclass is null.
			return hasInterface(implClass.getSuperclass(), interfaceClass);
		}
		return false;
	}

	/**
	 * Obtains a collection of class name strings which extend a specified base object class.
	 * 
	 * @param parentClass is the class object for which to lookup.
	 * @param packages is a collection of package names for which to limit the search (optional).
	 * 
	 * @return a collection of strings representing qualified class names which extend the base object class.
	 * @throws UnsupportedEncodingException 
	 * @throws IOException 
	 */
	@SuppressWarnings("unchecked")
	public static List<String> getSubClasses(final Class parentClass, final List<String> packages) throws IOException,
			UnsupportedEncodingException
	{
		final List<String> parentClasses = new ArrayList<String>();
		List<String> classes = getClassesFromClasspath();
		Iterator<String> itClasses = classes.iterator();
		for (String className; itClasses.hasNext();)
		{
			className = itClasses.next();
			if (isIncluded(className, packages))
			{
				addSubClass(className, parentClass, parentClasses);
			}
		}
		return parentClasses;
	}

	/**
	 * Used to lookup and place sub classes into a result collection.
	 * 
	 * @param className is the name to retrieve and lookup the list of subclasses.
	 * @param parentClass is the object to lookup within a class extension.
	 * @param parentClasses is the resulting collection that will hold all subclasses.
	 */
	@SuppressWarnings("unchecked")
	private static void addSubClass(final String className, final Class parentClass, final List<String> parentClasses)
	{
		try
		{
			Class implClass = Class.forName(className);
			if (hasParentClass(implClass, parentClass))
			{
				parentClasses.add(implClass.getName());
			}
		}
		catch (final ClassNotFoundException | LinkageError cnfe)
		{
			Logger.getLogger(ClasspathUtility.class.getName()).warn(cnfe.toString());
		}
	}

	/**
	 * Used to determine whether this class implementation has a parent class.
	 * 
	 * @param implClass is the class implementation to evaluate.
	 * @param parentClass is the required base class to lookup.
	 * 
	 * @return boolean value representing whether the implementation has the required parent class.
	 */
	@SuppressWarnings("unchecked")
	public static boolean hasParentClass(final Class implClass, final Class parentClass)
	{
		// Starts from the direct superclass, so a class never counts as its own parent.
		for (Class superClass = implClass; (superClass = superClass.getSuperclass()) != null;)
		{
			// Compared by name, so copies of the class from different loaders still match.
			if (superClass.getName().equals(parentClass.getName()))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Determines if the impl class has the annotation object attached to it.
	 * 
	 * @param implClass is the class implementation to evaluate.
	 * @param annotation is the annotation class object to lookup.
	 *
	 * @return boolean value representing whether the implementation has the required annotation object.
	 */
	@SuppressWarnings("unchecked")
	public static boolean isAnnotationPresent(final Class implClass, final Class annotation)
	{
		boolean result = false;
		try
		{
			// Any exception raised while reading annotations is swallowed and reported as not
			// present.
			if (implClass.isAnnotationPresent(annotation))
			{
				result = true;
			}
		}
		catch (Exception e)
		{
			Logger.getLogger(ClasspathUtility.class.getName()).info("exception was thrown, but is being ignored");
		}
		return result;
	}

	/**
	 * Used to determine whether a calling object should be included in a collection, based upon the package name.
	 * 
	 * @param callingClass is the class name to evaluate.
	 * @param packages are the filter packages to include.
	 * 
	 * @return a boolean value based upon the inclusion or exclusion of a particular package/class combination.
	 */
	private static boolean isIncluded(final String callingClass, final List<String> packages)
	{
		// A null or empty package list excludes every class, so callers must supply at least one
		// package.
		if (packages != null && !packages.isEmpty())
		{
			Iterator<String> itPackages = packages.iterator();
			for (String packageName; itPackages.hasNext();)
			{
				packageName = itPackages.next();
				// A plain substring test: "zen.cache" also matches "zen.cacheold.X" or any name
				// containing it elsewhere.
				if (callingClass.indexOf(packageName) > -1)
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Obtains all class objects within a particular classpath.
	 * 
	 * @return a collection of strings representing qualified class names.
	 * @throws UnsupportedEncodingException 
	 * @throws IOException 
	 */
	private static List<String> getClassesFromClasspath() throws IOException, UnsupportedEncodingException
	{
		List<String> classes = new ArrayList<String>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// Resources for "" list each directory root on the classpath; roots reached only through
		// jars are not returned this way.
		List<File> classpaths = getClasspaths(loader.getResources(""));
		Iterator<File> itClasspaths = classpaths.iterator();
		for (File classpath; itClasspaths.hasNext();)
		{
			classpath = itClasspaths.next();
			// The root is passed twice so nested directories can be turned into names relative to
			// it.
			getClassesFromClasspath(classpath, classpath, classes);
		}
		return classes;
	}

	/**
	 * Recursively parses classes from the classpath directory location.
	 * 
	 * @param classpath is the root module of the classpath.
	 * @param directory represents the current directory for which to perform a lookup.
	 * @param classes are the resulting list of class names to obtain.
	 * @throws UnsupportedEncodingException 
	 * @throws IOException 
	 */
	private static void getClassesFromClasspath(final File classpath, final File directory, final List<String> classes)
			throws IOException, UnsupportedEncodingException
	{
		File[] list = directory.listFiles();
		// the directory may not exist (e.g. a missing WEB-INF/lib)
		if (list == null)
		{
			return;
		}
		for (int i = 0; i < list.length; i++)
		{
			if (list[i].getName().endsWith(".class"))
			{
				final String path = list[i].getPath();
				// Cuts the root plus its separator, e.g. "/app/classes/zen/A.class" under
				// "/app/classes" gives "zen/A.class".
				final String className = path.substring(classpath.getPath().length() + 1).replace('\\', '/');
				classes.add(getQualifiedClassName(className));
			}
			else if (list[i].getName().endsWith(".jar"))
			{
				// Jar files found in a directory are read as libraries rather than walked as
				// folders.
				classes.addAll(getClassesFromLibrary(list[i].getPath()));
			}
			else if (list[i].isDirectory())
			{
				getClassesFromClasspath(classpath, list[i], classes);
			}
		}
	}

	/**
	 * Used to get all classes within a jar file in the list of classpaths.
	 * 
	 * @param library is the name of the jar file for which to obtain all the class files.
	 * 
	 * @return a collection of strings representing all the qualified class names within a given library.
	 * 
	 * @throws UnsupportedEncodingException 
	 * 
	 * @throws IOException
	 */
	private static List<String> getClassesFromLibrary(final String library) throws IOException, UnsupportedEncodingException
	{
		final List<String> classes = new ArrayList<String>();
		JarFile jar = new JarFile(library);
		try
		{
			// Jar entry names always use "/", so they go straight to name conversion.
			for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements();)
			{
				final JarEntry je = en.nextElement();
				if (je.getName().endsWith(".class"))
				{
					final String className = getQualifiedClassName(je.getName());
					classes.add(className);
				}
			}
		}
		finally
		{
			// Closed in finally so the file handle is released even if reading entries fails.
			jar.close();
		}
		return classes;
	}

	/**
	 * Used to obtain a collection of classpaths.
	 * 
	 * @param locations is an enumeration of URLs representing classpath locations.
	 * 
	 * @return a collection of File objects representing the actual classpath directory locations
	 * @throws UnsupportedEncodingException 
	 */
	private static List<File> getClasspaths(final Enumeration<URL> locations) throws UnsupportedEncodingException
	{
		final List<File> classpaths = new ArrayList<File>();
		while (locations.hasMoreElements())
		{
			final URL resource = locations.nextElement();
			addClassPath(resource, classpaths);
		}
		return classpaths;
	}

	/**
	 * Used to assist in retrieving the classpath information.
	 * 
	 * @param resource is the URL representing the relative path of the resource.
	 * @param classpaths are the calculated classpaths representing the resulting classes and library jars.
	 * @throws UnsupportedEncodingException 
	 */
	private static void addClassPath(final URL resource, final List<File> classpaths) throws UnsupportedEncodingException
	{
		// Decodes URL escapes such as "%20" so the File points at the real directory.
		File dir = new File(URLDecoder.decode(resource.getFile(), "UTF-8"));
		String path = dir.getPath().replace('\\', '/');
		// For a web application root "/app/WEB-INF/classes", the sibling "/app/WEB-INF/lib" is
		// added as well so its jars are scanned.
		int index = path.indexOf(WEB_INF_CLASSES);
		if (index > -1)
		{
			File libDir = new File(path.substring(0, index) + WEB_INF_LIB);
			classpaths.add(dir);
			classpaths.add(libDir);
		}
		else
		{
			classpaths.add(dir);
		}
	}

	/**
	 * Used to obtain a fully qualified class name.
	 * 
	 * @param file is a file name representing a class name.
	 * 
	 * @return a string representing the fully qualified name of the class.
	 */
	private static String getQualifiedClassName(final String file)
	{
		// "zen/cache/A.class" becomes "zen.cache.A"; inner classes keep their "$" suffix.
		return file.substring(0, file.indexOf(".class")).replace('/', '.');
	}
}
