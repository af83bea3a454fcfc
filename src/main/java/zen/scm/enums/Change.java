/*
 * Four change types; the diff summary parser assigns all but REPLACED.
 */
package zen.scm.enums;

public enum Change {
	ADDED,
	MODIFIED,
	DELETED,
	REPLACED
}
