/*
 * Wraps a SerialDescriptorImpl together with a KClass. The result is a descriptor whose name adds
 * the class's simple name in angle brackets. Kind, element count and every per-element query are
 * read from the wrapped descriptor's arrays. Nullability and inline are fixed to false, and
 * annotations to an empty list, instead of being taken from the wrapped descriptor.
 */
package app.serial

import kinds.SerialKind
import kotlin.reflect.KClass

internal class ContextSerialDescriptor(
    internal val original: SerialDescriptorImpl,
    internal val kClass: KClass<*>
) : SerialDescriptor {
    /**
     * Original name "Foo" with class Bar gives "Foo<Bar>". An anonymous class has a null
     * simpleName, which gives "Foo<null>".
     */
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override val kind: SerialKind
        get() = original.kind
    override val elementsCount: Int
        get() = original.elementsCount
    override val isNullable: Boolean
        get() = false
    override val isInline: Boolean
        get() = false
    override val annotations: List<Annotation>
        get() = emptyList()

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    /**
     * Reads the wrapped descriptor's arrays directly, so a bad index throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getElementName(index: Int): String = original.elementNames[index]

    override fun getElementAnnotations(index: Int): List<Annotation> =
        original.elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        original.elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = original.elementOptional[index]

    /**
     * Wrapped descriptors are compared with SerialDescriptorImpl.equals, which checks the name,
     * type parameters, count and each element's name and kind.
     */
    override fun equals(other: Any?): Boolean =
        (other is ContextSerialDescriptor) && original == other.original && other.kClass == kClass

    /**
     * This stays consistent with equals: equal wrapped descriptors share a serialName, and with an
     * equal kClass the derived name is equal too.
     */
    override fun hashCode(): Int {
        var result = kClass.hashCode()
        result = 31 * result + serialName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContextDescriptor(kClass: $kClass, original: $original)"
    }
}
