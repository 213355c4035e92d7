/*
 * Reads and writes PageDto values with kotlinx.serialization as a structure with one required
 * string field, imagen_url. decode opens a structure on the decoder, reads the field either in one
 * sequential pass or through an index-driven loop, records whether it was seen, and closes the
 * structure. encode opens a structure and leaves the field writing to PageDto.write. The shared
 * INSTANCE and descriptor are built once in the static block, before either path can run.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PageDtoSerializer implements GeneratedSerializer {
	public static final PageDtoSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		INSTANCE = new PageDtoSerializer();
		PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.es.codearc.PageDto", INSTANCE, 1);
		// Registers element 0 as imagen_url and marks it non-optional.
		pluginGeneratedSerialDescriptor.addElement("imagen_url", false);
		descriptor = pluginGeneratedSerialDescriptor;
	}

	private PageDtoSerializer() {
	}

	public final PageDto decode(Decoder decoder) {
		String imageUrl;
		int seenFields;
		decoder.getClass();
		SerialDescriptor serialDescriptor = this.getDescriptor();
		CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
		// Sequential mode means the format supplies fields in descriptor order, so the lone field
		// is read directly.
		if (compositeDecoder.decodeSequentially()) {
			imageUrl = compositeDecoder.decodeStringElement(serialDescriptor, 0);
			seenFields = 1;
		} else {
			boolean reading = true;
			seenFields = 0;
			imageUrl = null;
			while (reading) {
				int index = compositeDecoder.decodeElementIndex(serialDescriptor);
				if (index == CompositeDecoder.DECODE_DONE) {
					reading = false;
					continue;
				}
				// Only index 0 exists; any other index from the decoder aborts decoding.
				if (index != 0) {
					throw new UnknownFieldException(index);
				}
				imageUrl = compositeDecoder.decodeStringElement(serialDescriptor, 0);
				seenFields = 1;
			}
		}
		compositeDecoder.endStructure(serialDescriptor);
		// seenFields is a bit mask: 1 when imagen_url was read, 0 when the structure closed
		// without it, leaving imageUrl null.
		return new PageDto(seenFields, imageUrl, null);
	}

	public final void encode(Encoder encoder, PageDto pageDto) {
		encoder.getClass();
		pageDto.getClass();
		SerialDescriptor serialDescriptor = this.getDescriptor();
		CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
		PageDto.write(pageDto, compositeEncoder, serialDescriptor);
		compositeEncoder.endStructure(serialDescriptor);
	}

	public final KSerializer[] childSerializers() {
		return new KSerializer[]{StringSerializer.INSTANCE};
	}

	public Object deserialize(Decoder decoder) {
		return decode(decoder);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	public void serialize(Encoder encoder, Object value) {
		encode(encoder, (PageDto) value);
	}

	public KSerializer[] typeParametersSerializers() {
		return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
	}
}
