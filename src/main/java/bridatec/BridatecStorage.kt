package bridatec

/** Where the SDK keeps small values of its own (the contact's source id and tokens) in the host app. */
interface BridatecStorage {
    fun get(key: String): String?

    /** A null value removes the key. */
    fun put(key: String, value: String?)
}
