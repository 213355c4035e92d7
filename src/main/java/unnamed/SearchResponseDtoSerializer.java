/*
 * Reads and writes ItemList values with kotlinx.serialization as a structure holding one required
 * list field, items, under the descriptor name SearchResponseDto. The list serializer comes from
 * ItemList.getSerializers(), is resolved lazily, and is shared by decode and childSerializers.
 * decode reads the field sequentially or through an index loop, tracks whether it appeared, then
 * closes the structure and builds an ItemList. encode delegates field writing to ItemList.write
 * inside a begun structure.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SearchResponseDtoSerializer implements GeneratedSerializer {
	public static final SearchResponseDtoSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		INSTANCE = new SearchResponseDtoSerializer();
		PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.es.codearc.SearchResponseDto", INSTANCE, 1);
		pluginGeneratedSerialDescriptor.addElement("items", false);
		descriptor = pluginGeneratedSerialDescriptor;
	}

	private SearchResponseDtoSerializer() {
	}

	public final ItemList decode(Decoder decoder) {
		List list;
		int seenFields;
		decoder.getClass();
		SerialDescriptor serialDescriptor = this.getDescriptor();
		CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
		// Element 0 is the serializer for the items list; getValue resolves it when first needed.
		Lazy[] serializers = ItemList.getSerializers();
		if (compositeDecoder.decodeSequentially()) {
			list = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy)serializers[0].getValue(), null);
			seenFields = 1;
		} else {
			boolean reading = true;
			seenFields = 0;
			list = null;
			while (reading) {
				int index = compositeDecoder.decodeElementIndex(serialDescriptor);
				// DECODE_DONE ends the loop once the decoder has no more fields.
				if (index == CompositeDecoder.DECODE_DONE) {
					reading = false;
					continue;
				}
				if (index != 0) {
					// Any index other than 0 is unknown to this descriptor and aborts with
					// UnknownFieldException.
					throw new UnknownFieldException(index);
				}
				// The current list is passed as the previous value, so a duplicate items key sees
				// the earlier result.
				list = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy)serializers[0].getValue(), list);
				seenFields = 1;
			}
		}
		compositeDecoder.endStructure(serialDescriptor);
		// A missing items field leaves seenFields 0 and list null.
		return new ItemList(seenFields, list, null);
	}

	public final void encode(Encoder encoder, ItemList itemList) {
		encoder.getClass();
		itemList.getClass();
		SerialDescriptor serialDescriptor = this.getDescriptor();
		CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
		ItemList.write(itemList, compositeEncoder, serialDescriptor);
		compositeEncoder.endStructure(serialDescriptor);
	}

	public final KSerializer[] childSerializers() {
		return new KSerializer[]{(KSerializer) ItemList.getSerializers()[0].getValue()};
	}

	public Object deserialize(Decoder decoder) {
		return decode(decoder);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	public void serialize(Encoder encoder, Object value) {
		encode(encoder, (ItemList) value);
	}

	public KSerializer[] typeParametersSerializers() {
		return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
	}
}
