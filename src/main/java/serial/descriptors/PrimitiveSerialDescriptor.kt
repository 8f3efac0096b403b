/*
 * A leaf descriptor for a primitive value, made of a name and a PrimitiveKind. It reports zero
 * elements and rejects every per-element query with IllegalStateException, and its equality and
 * hashing use both the name and the kind.
 */
package serial.descriptors

import app.serial.PrimitiveKind
import app.serial.SerialDescriptor
import nb.SerialKind

internal class PrimitiveSerialDescriptor(private val serialName: String, private val kind: PrimitiveKind) :
    SerialDescriptor {
    override fun getSerialName(): String = serialName

    override fun getKind(): SerialKind = kind

    override fun getElementsCount(): Int = 0

    /**
     * Every element accessor throws because there are no elements to index. Callers have to rely
     * on getElementsCount being 0.
     */
    override fun getElementName(index: Int): String = throwNotSupported()

    override fun getElementIndex(name: String): Int = throwNotSupported()

    override fun getElementAnnotations(index: Int): List<Annotation> = throwNotSupported()

    override fun getElementDescriptor(index: Int): SerialDescriptor = throwNotSupported()

    override fun isElementOptional(index: Int): Boolean = throwNotSupported()

    override fun isNullable(): Boolean = false

    override fun isInline(): Boolean = false

    override fun getAnnotations(): List<Annotation> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PrimitiveSerialDescriptor && serialName == other.serialName && kind == other.kind
    }

    /**
     * Mixes the kind's hash into the name's hash with a multiplier of 31, so the same two fields
     * that equals compares both affect the result.
     */
    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()

    override fun toString(): String = "PrimitiveDescriptor($serialName)"

    /**
     * Returning Nothing lets every element accessor use this as its body, whatever that accessor's
     * declared return type.
     */
    private fun throwNotSupported(): Nothing {
        throw IllegalStateException("Primitive descriptor $serialName does not have elements")
    }
}
