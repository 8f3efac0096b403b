/*
 * A one-argument lambda whose invoke picks a behaviour by caseIndex, with packedValue and target
 * fixed by the constructor used. Case 0 updates an owner from a graphics layer, case 1 draws from
 * an animated value, and case 2 places a placeable. Each case casts the argument to a different
 * type.
 */
package app.pager

import com.google.android.gms.internal.measurement.k4_2
import kotlin.jvm.internal.Lambda
import u0.a2_2

class PageOffsetLambda private constructor(
    val caseIndex: Int,
    val packedValue: Long,
    val target: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    constructor(packedValue: Long, animatedValue: a2_2) : this(1, packedValue, animatedValue)

    constructor(owner: d0.c0_2, packedValue: Long) : this(0, packedValue, owner)

    /**
     * The receiver argument is not kept; only placeable and packedValue are stored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(receiver: u.j_2, placeable: d2.s0_2, packedValue: Long) : this(2, packedValue, placeable)

    override fun invoke(argument: Any?): Any? = when (caseIndex) {

        0 -> {
            val graphicsLayer = argument as v.d_2
            val owner = target as d0.c0_2
            val calculation = b3.h_2.c((graphicsLayer.d() as b3.h_2).a, packedValue)
            owner.g(calculation)
            // The owner's c callback runs only after g has received the new calculation.
            owner.c.invoke()
            Unit
        }

        1 -> {
            val drawScope = argument as p1.d_2
            g2.l0_2.m(
                x1.c_2.k(((target as a2_2).getValue() as Number).toFloat(), 0.0f, 1.0f),
                118,
                packedValue,
                0L,
                drawScope
            )
            Unit
        }

        else -> {
            val placementScope = argument as d2.r0_2
            val placeable = target as d2.s0_2
            val size = k4_2.c(placeable.t, placeable.u)
            // Both longs are split into an upper and a lower 32-bit part. Each axis offset is
            // (scale − 1) times half the difference between the parts; for example, 200 against
            // 100 gives 50 × 0. With scale at 1f, both offsets are 0.
            val scale = 1f
            // Centers the placeable inside the packed size
            d2.r0_2.e(
                placementScope,
                placeable,
                bh.g_2.F(
                    Math.round((scale + -1.0f) * (((packedValue shr 32).toInt() - (size shr 32).toInt()) / 2.0f)),
                    Math.round((scale + -1.0f) * (((packedValue and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt()) / 2.0f))
                )
            )
            Unit
        }
    }
}
