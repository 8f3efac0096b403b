/*
 * Defines an abstract color space identified by a name, a packed Long model and a small integer
 * id, and leaves conversion, packing and component ranges to subclasses. Construction rejects an
 * empty name or an out-of-range id, and equality and hashing combine all three fields.
 */
package app.crypto.tink

import d7.Logger

abstract class ColorSpace2(
    val name: String,
    val model: Long,
    val id: Int
) {
    /**
     * This runs before any subclass initializer, so an invalid instance never finishes
     * construction.
     */
    init {
        if (name.isEmpty()) {
             Logger.fail("The name of a color space cannot be null and must contain at least 1 character")
             throw NullPointerException()
        }
        // Ids from -1 to 63 inclusive are accepted, so 64 or -2 throws.
        if (id < -1 || id > 63) {
            Logger.fail("The id must be between -1 and 63")
            throw NullPointerException()
        }
    }

    abstract fun transform(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace2): Long
    abstract fun pack(r: Float, g: Float, b: Float): Long
    abstract fun toLinear(r: Float, g: Float, b: Float): Float
    abstract fun getMinValue(componentIndex: Int): Float
    abstract fun getMaxValue(componentIndex: Int): Float

    open fun isSrgb(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because javaClass is compared, instances of two different subclasses are unequal even
        // when their fields match.
        if (other == null || javaClass != other.javaClass) return false
        other as ColorSpace2

        if (id != other.id) return false
        if (name != other.name) return false
        // The model is compared through ColorModels.isEqual rather than with ==.
        return ColorModels.isEqual(model, other.model)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Folds the 64-bit model into an Int by XORing its high half onto its low half before
        // truncating.
        result = 31 * result + (model xor (model ushr 32)).toInt()
        result = 31 * result + id
        return result
    }

    final override fun toString(): String {
        return "$name (id=$id, model=${ColorModels.describe(model)})"
    }
}
