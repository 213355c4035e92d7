/*
 * Holds a chapter's pages as decoded by ReaderDtoSerializer, kept in the order the answer gave
 * them, which is the order pageListParse numbers them in. write encodes the list back as element 0
 * through a PageDto list serializer kept in a static array. The required-field check mirrors
 * PageDto's.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

// A chapter's reader answer: its pages, in order.
public final class ReaderDto {
	/**
	 * Lazy, so PageDtoSerializer.INSTANCE is first touched on getValue, not when this class loads.
	 */
	private static final Lazy[] serializers = {
			LazyKt.lazy(() -> BuiltinSerializersKt.ListSerializer(PageDtoSerializer.INSTANCE))
	};
	private final List<PageDto> pages;

	public ReaderDto(int seenFields, List pages, SerializationConstructorMarker marker) {
		// Bit 0 of seenFields is set only when the required pages was read.
		if ((seenFields & 1) != 1) {
			PluginExceptionsKt.throwMissingFieldException(seenFields, 1, ReaderDtoSerializer.INSTANCE.getDescriptor());
		}
		this.pages = pages;
	}

	public static Lazy[] getSerializers() {
		return serializers;
	}

	public static void write(ReaderDto self, CompositeEncoder output, SerialDescriptor descriptor) {
		output.encodeSerializableElement(descriptor, 0, (SerializationStrategy) serializers[0].getValue(), self.pages);
	}

	public final List<PageDto> getPages() {
		return pages;
	}
}
