/*
 * Reads and writes ReaderDto values with kotlinx.serialization as a structure holding one required
 * list field, pages. The list serializer comes from the lazily resolved array
 * ReaderDto.getSerializers(), and both decode and childSerializers use it. decode reads the field
 * sequentially or through an index loop, tracks whether it appeared, and closes the structure
 * before building the result. encode brackets ReaderDto.write between beginStructure and
 * endStructure.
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

public final class ReaderDtoSerializer implements GeneratedSerializer {
	public static final ReaderDtoSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		INSTANCE = new ReaderDtoSerializer();
		PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.es.codearc.ReaderDto", INSTANCE, 1);
		pluginGeneratedSerialDescriptor.addElement("pages", false);
		descriptor = pluginGeneratedSerialDescriptor;
	}

	private ReaderDtoSerializer() {
	}

	public final ReaderDto decode(Decoder decoder) {
		List list;
		int seenFields;
		decoder.getClass();
		SerialDescriptor serialDescriptor = this.getDescriptor();
		CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
		// Index 0 of this array holds the serializer for the pages list; getValue resolves it on
		// first use.
		Lazy[] serializers = ReaderDto.getSerializers();
		if (compositeDecoder.decodeSequentially()) {
			// No earlier value exists in sequential mode, so null is passed as the previous value.
			list = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy)serializers[0].getValue(), null);
			seenFields = 1;
		} else {
			boolean reading = true;
			seenFields = 0;
			list = null;
			while (reading) {
				int index = compositeDecoder.decodeElementIndex(serialDescriptor);
				if (index == CompositeDecoder.DECODE_DONE) {
					reading = false;
					continue;
				}
				if (index != 0) {
					throw new UnknownFieldException(index);
				}
				// Passes the list decoded so far as the previous value, so a repeated pages key is
				// decoded with the earlier list available to the element serializer.
				list = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy)serializers[0].getValue(), list);
				seenFields = 1;
			}
		}
		compositeDecoder.endStructure(serialDescriptor);
		// seenFields is 1 only if pages appeared; otherwise list stays null.
		return new ReaderDto(seenFields, list, null);
	}

	public final void encode(Encoder encoder, ReaderDto readerDto) {
		encoder.getClass();
		readerDto.getClass();
		SerialDescriptor serialDescriptor = this.getDescriptor();
		CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
		ReaderDto.write(readerDto, compositeEncoder, serialDescriptor);
		compositeEncoder.endStructure(serialDescriptor);
	}

	public final KSerializer[] childSerializers() {
		// Same serializer as decode uses, so the declared child type matches what is read.
		return new KSerializer[]{(KSerializer) ReaderDto.getSerializers()[0].getValue()};
	}

	public Object deserialize(Decoder decoder) {
		return decode(decoder);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	public void serialize(Encoder encoder, Object value) {
		encode(encoder, (ReaderDto) value);
	}

	public KSerializer[] typeParametersSerializers() {
		return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
	}
}
