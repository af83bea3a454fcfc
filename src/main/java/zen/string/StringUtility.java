/*
 * Static string helpers for replacing the first occurrence of a substring, lenient boolean
 * parsing, blank checks, splitting on a literal delimiter, joining lists or arrays with a
 * delimiter, and listing character codes. The private constructor leaves the class usable only
 * through its static methods.
 */
package zen.string;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import zen.utility.Utility;

public final class StringUtility extends Utility {	
	private static final String[] TRUES  = new String[] {"TRUE", "T", "YES", "Y", "1"};
	private static final String[] FALSES = new String[] {"FALSE","F", "NO",  "N", "0"};
	private StringUtility() {
		super();
	}
	/**
	 * Only the first occurrence is replaced, so replace("a-b-c", "-", "+") gives "a+b-c".
	 */
	public static String replace(String string,String oldValue,String newValue) {
		int index = string.indexOf(oldValue);
		if (index < 0) {
			return string;
		}
		String front = string.substring(0,index);
		String back  = string.substring(index + oldValue.length(),string.length()); 
		return front + newValue + back;
	}
	/**
	 * Input is trimmed and upper-cased before matching, so " yes " is true; any string not in
	 * TRUES ends up false.
	 */
	public static boolean getBooleanValue(String string) {
		if (isEmpty(string)) {
			return false;
		}
		String value = string.trim().toUpperCase(Locale.US);
		for (String tvalue: TRUES) {
			if (value.equals(tvalue)) {
				return true;
			}
		}
		for (String fvalue: FALSES) {
			if (value.equals(fvalue)) {
				return false;
			}
		}		
		return false; //Default value if not certain
	}
	/**
	 * Whitespace-only strings count as empty, as well as null.
	 */
	public static boolean isEmpty(String string) {
		if (string == null || string.trim().isEmpty()) {
			return true;
		}
		return false;
	}
	/**
	 * Copies the result of splitAsList into an array; a null value gives a zero-length array.
	 */
	public static String[] split(String value,String delim) {					
		String thisDelim = delim;		
		if (thisDelim == null) {
			thisDelim = " ";
		}		
		if (value != null) {
			List<String> elements = splitAsList(value,thisDelim);
			if (elements != null) {
				String tokens[] = new String[elements.size()];
				for (int i = 0; i < elements.size(); i++) {
					tokens[i] = elements.get(i);
				}				
				return tokens;
			}
		}
		return new String[0];
	}
	/**
	 * The delimiter is matched literally, not as a regex, and each token is trimmed, so "a, b,,c"
	 * split on "," gives "a", "b", "", "c"; a trailing delimiter adds a final empty token. For a
	 * null value the returned list is immutable.
	 */
	public static List<String> splitAsList(String value,String delim)	{
		String thisDelim = delim;		
		if (thisDelim == null) {
			thisDelim = " ";
		}		
		if (value != null) {
			List<String> elements = new ArrayList<String>();
			int start = 0;
			int index = -1;
			while ((index = value.indexOf(thisDelim,start)) != -1) {
				elements.add(value.substring(start,index).trim());
				start = index + thisDelim.length();
			}
			elements.add(value.substring(start,value.length()).trim());			
			return elements;
		}
		return Collections.emptyList();										
	}	
	/**
	 * The delimiter goes only between items; a null or empty list gives "".
	 */
	public static String convertListToDelimitedString(List<String> list,String delim) {
		StringBuffer value = new StringBuffer(100);
		if (list != null) {		
			boolean first = true;
			for (String string : list) {			
				if (!first) {
					value.append(delim);
				}
				first = false;
				value.append(string);
			}
		}
		return value.toString();
	}
	public static String convertArrayToDelimitedString(String []list,String delim) {
		StringBuffer value = new StringBuffer(100);
		if (list != null) {		
			boolean first = true;
			for (String string : list) {			
				if (!first) {
					value.append(delim);
				}
				first = false;
				value.append(string);
			}
		}
		return value.toString();		
	}

	/**
	 * Lists each character's numeric code in brackets, so "Ab" becomes "[65][98]".
	 */
	public static String getASCII(String value) {
		StringBuffer ascii = new StringBuffer(100);
		for (int i = 0; i < value.length(); i++) {
			ascii.append("[" + (int) value.charAt(i) + "]");
		}
		return ascii.toString();
	}


}
