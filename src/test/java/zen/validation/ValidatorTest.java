/*
 * JUnit checks of Validator against the "example" application, each test validating a Person and
 * comparing the keys of the returned messages, in order, with an expected list. The tests cover
 * which definitions fail and the parameters they carry, other definitions chosen by optkey or set,
 * dependent checks that run only once their parent passed, and the empty result when the
 * application or the object's type has no mapping.
 */
package zen.validation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import example.Person;
import zen.common.Message;

public class ValidatorTest {

	/**
	 * Reduces messages to their keys, in the validator's order, so a whole result can be compared
	 * with one list.
	 */
	private static List<String> keys(List<Message> messages) {
		List<String> keys = new ArrayList<String>();
		for (Message message : messages) {
			keys.add(message.getKey());
		}
		return keys;
	}

	/**
	 * Shorthand for the two-argument validate against "example" that keeps only the keys.
	 */
	private static List<String> validate(Person person) {
		return keys(Validator.validate("example", person));
	}

	@Test
	public void failedDefinitionsGiveTheirMessages() {
		// The empty name and the SSN without dashes fail, while the empty fourth field and the
		// matching passwords raise nothing.
		List<Message> messages = Validator.validate("example", new Person("", "12345", "jo@example.org", "", "pw", "pw"));
		assertEquals(Arrays.asList("name.required", "ssn.invalid"), keys(messages));
		// The name message carries only its label, while the SSN message also carries the expected
		// format.
		assertArrayEquals(new String[] { "Name" }, messages.get(0).getParameters());
		assertArrayEquals(new String[] { "SSN", "999-99-9999" }, messages.get(1).getParameters());

		// With a dashed SSN no definition fails, so the list is empty.
		assertEquals(0, validate(new Person("Jo", "123-45-6789", "jo@example.org", "", "pw", "pw")).size());
	}

	@Test
	public void optkeyAndSetPickOtherDefinitions() throws Exception {
		Person person = new Person("Jo", "", "", "555", "pw", "pw");
		// contact.xml also holds a definition of an unknown rule, which is skipped
		assertEquals(Arrays.asList("email.required"), keys(Validator.validate("example", "contact", null, person)));
		// With a null optkey, set "strict" requires the SSN, which the two-argument call lets stay
		// empty.
		assertEquals(Arrays.asList("ssn.required"), keys(Validator.validate("example", null, "strict", person)));
		// A set name that has no definitions in a mapping gives null, not an empty list.
		assertNull(ValidationFactory.getInstance().getValidationMapping("example").getMapping("contact").getDefinitions("none"));
	}

	@Test
	public void dependenciesRunOnlyWhenTheirParentPassed() {
		// IF_THIS_NOT_EMPTY: an empty ssn is not checked
		assertEquals(0, validate(new Person("Jo", "", "jo@example.org", "", "pw", "pw")).size());
		// IF_THIS_EMPTY: without an email, a phone is required
		assertEquals(Arrays.asList("phone.required"), validate(new Person("Jo", "", "", "", "pw", "pw")));
		// PARENT_EQUAL and PARENT_NOT_EQUAL compare with the parent's value
		assertEquals(Arrays.asList("confirm.mismatch"), validate(new Person("Jo", "", "jo@example.org", "", "pw", "px")));
		// Name and password are both "pw", so the not-equal check fails while the equal
		// confirmation passes.
		assertEquals(Arrays.asList("password.same.as.name"), validate(new Person("pw", "", "jo@example.org", "", "pw", "pw")));
		// an unset value is compared too, and does not stop the validation
		assertEquals(Arrays.asList("confirm.mismatch"), validate(new Person("Jo", "", "jo@example.org", "", "pw", null)));
		// A null password fails the required check, and that failed parent keeps its dependent
		// checks from adding messages.
		assertEquals(Arrays.asList("password.required"), validate(new Person("Jo", "", "jo@example.org", "", null, null)));
		// a failed parent stops its dependencies
		assertEquals(Arrays.asList("password.required"), validate(new Person("Jo", "", "jo@example.org", "", "", "px")));
	}

	@Test
	public void unknownApplicationOrObjectGivesNoMessages() {
		// An unknown application gives an empty list, even for a Person whose fields are all
		// empty.
		assertEquals(0, Validator.validate("unknown", new Person("", "", "", "", "", "")).size());
		// A String has no mapping in "example", so nothing is validated.
		assertEquals(0, Validator.validate("example", "no mapping for a String").size());
	}
}
