/*
 * Collects the program names, credential and verbose flags, separators, the HEAD keyword and the
 * date patterns used when composing Subversion command lines.
 */
package zen.scm.implementations.svn;

public final class SvnConstants {
	public final static String SVN       = "svn";
	public final static String SVNADMIN  = "svnadmin";
	public final static String SVNLOOK   = "svnlook";	
	public final static String USERNAME  = "--username";
	public final static String PASSWORD  = "--password";
	public final static String VERBOSE   = "-v";	
	public final static String SPACE     = " ";
	public final static String COLON     = ":";
	public final static String HEAD      = "HEAD";       
	/**
	 * Pattern with the time of day; FORMAT keeps only the date.
	 */
	public final static String PARSE     = "yyyy-MM-dd HH:mm:ss";
	public final static String FORMAT    = "yyyy-MM-dd";	
	
	private SvnConstants() {		
	}	
}
