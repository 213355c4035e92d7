/*
 * Holds one page's image url as decoded by PageDtoSerializer, which hands the marked constructor a
 * bit mask of the fields it read. write puts the url back out as element 0 of that serializer's
 * descriptor, which the round-trip test expects under imagen_url.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

// One page of a chapter's reader answer.
public final class PageDto {
	private final String imageUrl;

	public PageDto(int seenFields, String imageUrl, SerializationConstructorMarker marker) {
		// Bit 0 of seenFields is set only when the required imagen_url was read.
		if ((seenFields & 1) != 1) {
			// The 1 is the mask of required fields, so decoding {} ends here with a
			// MissingFieldException.
			PluginExceptionsKt.throwMissingFieldException(seenFields, 1, PageDtoSerializer.INSTANCE.getDescriptor());
		}
		this.imageUrl = imageUrl;
	}

	public static void write(PageDto self, CompositeEncoder output, SerialDescriptor descriptor) {
		output.encodeStringElement(descriptor, 0, self.imageUrl);
	}

	public final String getImageUrl() {
		return imageUrl;
	}
}
