/*
 * Holds a descriptor built once from a SerialElementBuilder. The builder's lists are copied into
 * arrays indexed by element position, and a name-to-index map is derived from the names array. The
 * per-index getters read those arrays directly. The hash code is computed once, on first use, by
 * hashCodeImpl.
 */
package app.serial

import kinds.SerialKind
import serial.descriptors.DescriptorSpec
import serial.descriptors.compactArray
import serial.descriptors.toStringImpl

internal class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: SerialElementBuilder
) : SerialDescriptor, DescriptorSpec {
    /**
     * Set of unique element names.
     */
    private val uniqueNames: HashSet<String> = builder.elementNames.toHashSet()

    /**
     * Continuous list of element names.
     */
    @JvmField
    internal val elementNames: Array<String> = builder.elementNames.toTypedArray()

    /**
     * Continuous list of element descriptors.
     */
    @JvmField
    internal val elementDescriptors: Array<SerialDescriptor> =
        compactArray(builder.elementDescriptors)
    /**
     * This descriptor always reports non-nullable, non-inline and unannotated, whatever the
     * builder held.
     */
    override val isNullable: Boolean
        get() = false
    override val isInline: Boolean
        get() = false
    override val annotations: List<Annotation>
        get() = emptyList()
    /**
     * Returns the internal HashSet itself rather than a copy.
     */
    override val serialNames: Set<String>
        get() = uniqueNames


    @JvmField
    internal val elementAnnotations: Array<List<Annotation>> =
        builder.elementAnnotations.toTypedArray()
    /**
     * equals reads elementDescriptors for every index below elementsCount, so the arrays must hold
     * at least that many entries.
     */
    @JvmField
    internal val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()


    /**
     * With duplicate names, toMap keeps the last pair, so the later index wins. For names
     * ["a","b","a"] the map is a→2, b→1.
     */
    private val elementIndices: Map<String, Int> = elementNames.withIndex().map { it.value to it.index }.toMap()
    @JvmField
    internal val typeParameters: Array<SerialDescriptor> =
        compactArray(typeParameters)

    /**
     * Computed on the first hashCode call and cached afterwards. Kotlin's default lazy is
     * synchronized, so concurrent first calls compute it only once.
     */
    private val hashCodeLazy: Lazy<Int> = lazy { hashCodeImpl(this) }

    // -3 is returned for a name that has no element
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementAnnotations(index: Int): List<Annotation> =
        elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]
    /**
     * Checks run from cheapest to costliest. Type parameters are compared element by element with
     * contentEquals. Elements are compared only by their descriptors' serialName and kind, not by
     * element names, annotations or optional flags.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SerialDescriptorImpl -> false
        serialName != other.serialName -> false
        !typeParameters.contentEquals(other.typeParameters) -> false
        elementsCount != other.elementsCount -> false
        else -> (0 until elementsCount).all { i -> elementDescriptors[i].serialName == other.getElementDescriptor(i).serialName && elementDescriptors[i].kind == other.getElementDescriptor(i).kind }
    }

    override fun hashCode(): Int = hashCodeLazy.value

    override fun toString(): String = toStringImpl(this)
}
