/*
 * Checks the three serializers the source decodes with. Each must encode what it decoded back to
 * the identical text, which pins field names and their order, and each must reject an empty
 * object.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.jupiter.api.Test;

class SerializersTest {
	@Test
	void eachSerializerDecodesItsJsonAndEncodesBackTheSame() {
		String page = "{\"imagen_url\":\"/p/1.webp\"}";
		// Two nested page objects, so the list serializer inside ReaderDto is exercised as well.
		String reader = "{\"pages\":[" + page + ",{\"imagen_url\":\"/p/2.webp\"}]}";
		String items = "{\"items\":[{\"slug\":\"a\",\"titulo\":\"A\",\"imagen_url\":\"/a.webp\"}]}";
		assertEquals(page, roundTrip(PageDtoSerializer.INSTANCE, page));
		assertEquals(reader, roundTrip(ReaderDtoSerializer.INSTANCE, reader));
		assertEquals(items, roundTrip(SearchResponseDtoSerializer.INSTANCE, items));
	}

	@Test
	void aMissingRequiredFieldThrows() {
		for (KSerializer serializer : new KSerializer[] {PageDtoSerializer.INSTANCE, ReaderDtoSerializer.INSTANCE,
				SearchResponseDtoSerializer.INSTANCE}) {
			// {} lacks every required field, so each decode must fail on the seen-fields mask
			// check rather than build an object.
			assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(serializer, "{}"));
		}
	}

	private static String roundTrip(KSerializer serializer, String json) {
		// Json.Default writes compact text with no spaces, so the inputs are written the same way
		// to compare equal.
		return Json.Default.encodeToString(serializer, Json.Default.decodeFromString(serializer, json));
	}
}
