package bridatec

/** A custom attribute value: text, integer, decimal, boolean or date. */
interface AttributeValue

/** Text attribute value. */
data class StringValue(val value: String) : AttributeValue {
    override fun toString(): String = "String(value=$value)"
}

/** A text attribute value. */
fun AttributeValue(value: String): AttributeValue = StringValue(value)
