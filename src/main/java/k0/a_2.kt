/*
 * Three discard-only callbacks picked by u: each casts its argument (Number, List or u2.k_2),
 * reads it, drops the result and returns z_2.a; the companion shares one instance per variant.
 */
package k0

import se.z_2

class a_2(i: Int, @JvmField val u: Int) : kotlin.jvm.internal.n_2(i), gf.c_2 {

    override fun invoke(p1: Any?): Any? {
        when (u) {
            0 -> {
                (p1 as Number).toLong()
                return z_2.a
            }
            1 -> {
                p1 as List<*>
                return z_2.a
            }
            else -> {
                (p1 as u2.k_2).a
                return z_2.a
            }
        }
    }

    companion object {
        @JvmField val v = a_2(1, 0)
        @JvmField val w = a_2(1, 1)
        @JvmField val x = a_2(1, 2)
    }
}
