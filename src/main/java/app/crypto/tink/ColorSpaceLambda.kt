/*
 * Wraps an owner's input or output function as a one-argument Kotlin function and keeps values
 * within the owner's min and max.
 */
package app.crypto.tink

import kotlin.jvm.internal.Lambda
import x1.MathUtils

internal class ColorSpaceLambda(
    private val owner: ColorSpaceOwner,
    private val mode: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(value: Any?): Any =
        when (mode) {
            // Mode 0 clamps the argument before calling the input function, and any other mode
            // clamps the output function's result. For a range of 0 to 1, mode 0 turns 1.5 into
            // input(1.0).
            0 -> owner.inputFunction.apply(MathUtils.clamp((value as Number).toDouble(), owner.min, owner.max))
            else -> MathUtils.clamp(owner.outputFunction.apply((value as Number).toDouble()), owner.min, owner.max)
        }
}
