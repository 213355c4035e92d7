/*
 * Holds a list of Item values with the hooks a kotlinx.serialization serializer needs: the marker
 * constructor rejects input lacking the items field, write encodes the list as element 0, and
 * serializer() returns the shared SearchResponseDtoSerializer instance.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("DEPRECATION_ERROR")
class ItemList(val items: List<Item>) {
    // Bit 0 of seenFields is set only when items was read.
    constructor(seenFields: Int, items: List<Item>?, marker: SerializationConstructorMarker?) : this(items.orEmpty()) {
        // With seenFields 0 the test fails and an exception is thrown; a null items with bit 0 set
        // still yields an empty list.
        if (seenFields and 1 != 1) throwMissingFieldException(seenFields, 1, SearchResponseDtoSerializer.INSTANCE.descriptor)
    }

    companion object {
        /**
         * The list serializer is built on first write, then reused.
         */
        @JvmStatic
        val serializers = arrayOf(lazy { ListSerializer(Item.serializer()) })

        @JvmStatic
        fun write(self: ItemList, output: CompositeEncoder, descriptor: SerialDescriptor) =
            output.encodeSerializableElement(descriptor, 0, serializers[0].value, self.items)

        fun serializer(): KSerializer<ItemList> = SearchResponseDtoSerializer.INSTANCE as KSerializer<ItemList>
    }
}
