package unnamed

import kotlinx.serialization.Serializable

/**
 * Encodes as an object with one "items" field, so Item must be serializable too.
 */
@Serializable
class ItemList(val items: List<Item>)
