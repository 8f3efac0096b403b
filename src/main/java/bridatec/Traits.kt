package bridatec

/** What the chat shows of the contact: the display name, if any. */
data class Traits(val name: String? = null)
