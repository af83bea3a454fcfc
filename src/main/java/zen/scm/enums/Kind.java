/*
 * Two node kinds, directory or file, recorded on listed and changed entries.
 */
package zen.scm.enums;

public enum Kind {
	DIRECTORY,
	FILE
}
