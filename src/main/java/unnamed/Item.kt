package unnamed

import kotlinx.serialization.Serializable

/**
 * One entry of a catalogue answer: what the source needs to list it as a series.
 */
@Serializable
class Item(val slug: String, val titulo: String, val imagen_url: String)
