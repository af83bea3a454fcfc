/*
 * JUnit checks that StringUtility splits into trimmed tokens, replaces only the first match, reads
 * yes/no words as booleans and joins lists and arrays with a delimiter.
 */
package zen.string;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StringUtilityTest {

	@Test
	public void splitsTrimmedTokens() {
		// Tokens are trimmed, and a trailing delimiter yields a final empty token; a null input
		// yields an empty array rather than null.
		assertArrayEquals(new String[] { "a", "b", "" }, StringUtility.split("a, b ,", ","));
		assertArrayEquals(new String[0], StringUtility.split(null, ","));
		// With a null delimiter "a b" still splits at the space, and "::" is matched as a whole,
		// so "a::b" gives two tokens.
		assertEquals(Arrays.asList("a", "b"), StringUtility.splitAsList("a b", null));
		assertEquals(Arrays.asList("a", "b"), StringUtility.splitAsList("a::b", "::"));
	}

	@Test
	public void replacesFirstOccurrenceOnly() {
		// Only the first "." becomes "-"; with no match the input comes back unchanged.
		assertEquals("a-b.c", StringUtility.replace("a.b.c", ".", "-"));
		assertEquals("abc", StringUtility.replace("abc", ".", "-"));
	}

	@Test
	public void readsBooleanWords() {
		// Blanks around the word are ignored.
		assertTrue(StringUtility.getBooleanValue(" yes "));
		assertTrue(StringUtility.getBooleanValue("t"));
		assertFalse(StringUtility.getBooleanValue("0"));
		// Unrecognised words and null both read as false.
		assertFalse(StringUtility.getBooleanValue("maybe"));
		assertFalse(StringUtility.getBooleanValue(null));
	}

	@Test
	public void joinsWithDelimiter() {
		assertEquals("a;b;c", StringUtility.convertListToDelimitedString(Arrays.asList("a", "b", "c"), ";"));
		assertEquals("a, b", StringUtility.convertArrayToDelimitedString(new String[] { "a", "b" }, ", "));
		assertEquals("", StringUtility.convertArrayToDelimitedString(null, ","));
	}
}
