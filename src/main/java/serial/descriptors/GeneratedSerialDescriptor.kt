/*
 * Describes a generated class structure whose element names, optional flags and annotations are
 * filled in one at a time by addElement. Lookup from name to index becomes available only after
 * the last element is added. Element descriptors, type parameter descriptors and the hash code are
 * computed lazily by GeneratedDescriptorInitializer in modes 0, 1 and 2. Because the lazies use
 * PUBLICATION mode, concurrent threads may each run an initializer, but only the first result is
 * kept. Equality compares the serial name, the type parameters and the name and kind of each
 * element's descriptor.
 */
package serial.descriptors

import app.serial.SerialDescriptor
import app.serial.StructureKind
import nb.SerialKind
import serializers.ElementSerializer

internal open class GeneratedSerialDescriptor(
    private val serialName: String,
    private val kind: ClassKindSpec,
    private val elementsCount: Int
) : SerialDescriptor, DescriptorSpec {

    /**
     * Index of the last element added. It starts at -1, so the first addElement writes slot 0.
     */
    private var position = -1

    /**
     * Slots that addElement has not yet filled keep this placeholder name.
     */
    private val elementNames = Array(elementsCount) { "[UNINITIALIZED]" }
    private val elementOptional = BooleanArray(elementsCount)
    private val elementAnnotations = arrayOfNulls<List<Annotation>>(elementsCount)
    /**
     * Stays empty until the final element is added. Until then getElementIndex returns -3 for
     * every name and getSerialNames is empty.
     */
    private var indices: Map<String, Int> = emptyMap()

    private val elementDescriptors = lazy(LazyThreadSafetyMode.PUBLICATION, GeneratedDescriptorInitializer(this, 0))
    private val typeParameterDescriptors = lazy(LazyThreadSafetyMode.PUBLICATION, GeneratedDescriptorInitializer(this, 1))
    private val hashCodeLazy = lazy(LazyThreadSafetyMode.PUBLICATION, GeneratedDescriptorInitializer(this, 2))

    final override fun getSerialName(): String = serialName
    override fun getKind(): SerialKind = StructureKind.CLASS
    final override fun getElementsCount(): Int = elementsCount

    final override fun getElementName(index: Int): String = elementNames[index]
    final override fun getElementIndex(name: String): Int = indices[name] ?: -3
    final override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index] ?: emptyList()
    final override fun isNullable(): Boolean = false
    override fun isInline(): Boolean = false
    final override fun getAnnotations(): List<Annotation> = emptyList()
    final override fun getSerialNames(): Set<String> = indices.keys

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        // Casts the lazily built value to an array of ElementSerializer and takes the descriptor
        // from the serializer at index.
        return (elementDescriptors.value as Array<ElementSerializer>)[index].getDescriptor()
    }

    final override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    /**
     * Must be called elementsCount times, in element order. A call beyond that count runs past the
     * arrays and throws ArrayIndexOutOfBoundsException.
     */
    fun addElement(name: String, isOptional: Boolean) {
        position++
        elementNames[position] = name
        elementOptional[position] = isOptional
        elementAnnotations[position] = null
        // The index map is built once, when the last slot is filled: with elementsCount 3 it
        // appears after the third call. If two elements share a name, the later index wins because
        // HashMap put overwrites.
        if (position == elementsCount - 1) {
            val map = HashMap<String, Int>()
            for (i in elementNames.indices) {
                map[elementNames[i]] = i
            }
            indices = map
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!(typeParameterDescriptors.value as Array<SerialDescriptor>?)
                .contentEquals(other.typeParameterDescriptors.value as Array<SerialDescriptor>?)
        ) return false
        if (elementsCount != other.elementsCount) return false
        // Element descriptors are compared only by serial name and kind, not in depth. This forces
        // the element descriptor lazies on both sides.
        for (i in 0 until elementsCount) {
            if (getElementDescriptor(i).getSerialName() != other.getElementDescriptor(i).getSerialName()) return false
            if (getElementDescriptor(i).getKind() != other.getElementDescriptor(i).getKind()) return false
        }
        return true
    }

    override fun hashCode(): Int = (hashCodeLazy.value as Number).toInt()
    override fun toString(): String = DescriptorToString.describe(this)
}
