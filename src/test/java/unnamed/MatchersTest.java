/*
 * Pins down the two matchers that find uses to locate the series object and the chapter array.
 * ObjectKeysMatcher must accept only an object that holds every key, with extra keys allowed.
 * ArrayKeysMatcher must judge an array by its first element alone.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import org.junit.jupiter.api.Test;

class MatchersTest {
	private static final Set<String> KEYS = Set.of("numero", "titulo");

	@Test
	void objectKeysMatcherNeedsAnObjectWithEveryKey() {
		ObjectKeysMatcher matcher = new ObjectKeysMatcher(KEYS);
		assertTrue(matcher.matches(json("{\"numero\":1,\"titulo\":\"A\",\"otro\":0}")));
		assertFalse(matcher.matches(json("{\"numero\":1}")));
		assertFalse(matcher.matches(json("[{\"numero\":1,\"titulo\":\"A\"}]")));
		// An empty key set matches any object, even {}.
		assertTrue(new ObjectKeysMatcher(Set.of()).matches(json("{}")));
	}

	@Test
	void arrayKeysMatcherChecksOnlyTheFirstElement() {
		ArrayKeysMatcher matcher = new ArrayKeysMatcher(KEYS);
		assertTrue(matcher.matches(json("[{\"numero\":1,\"titulo\":\"A\"},{\"otro\":0}]")));
		assertFalse(matcher.matches(json("[{\"numero\":1},{\"numero\":2,\"titulo\":\"B\"}]")));
		// An empty array, or one whose first element is not an object, never matches, whatever
		// follows.
		assertFalse(matcher.matches(json("[]")));
		assertFalse(matcher.matches(json("[\"numero\",{\"numero\":1,\"titulo\":\"A\"}]")));
		assertFalse(matcher.matches(json("{\"numero\":1,\"titulo\":\"A\"}")));
		assertTrue(new ArrayKeysMatcher(Set.of()).matches(json("[{}]")));
	}

	private static JsonElement json(String text) {
		return Json.Default.parseToJsonElement(text);
	}
}
