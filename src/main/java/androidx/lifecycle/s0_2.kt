/*
 * Creates model instances in a way chosen by a. Index 1 calls the class's no-argument constructor
 * through reflection, index 2 returns an e5.b_2, any other index returns x4.r0_2(true), and index
 * 0 throws from the one-argument path. The calls that take extras, b and c, go through that path
 * except at index 0, where c builds a w0_2. The companion field can hold one shared instance.
 */
package androidx.lifecycle

open class s0_2 : d1_2 {
    @JvmField
    val a: Int

    constructor(a: Int) {
        this.a = a
    }

    override fun a(modelClass: Class<*>): a1_2? {
        when(a) {
            0 -> throw UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. " +
                        "You may need to override the method and provide a custom implementation. " +
                        "Note that using `Factory.create(String)` is not supported and considered an error."
            )
            // Each reflection failure is passed to y0_2.k with the class; if that call returns
            // normally, the result is null.
            1 -> {
                try {
                    return modelClass.getDeclaredConstructor().newInstance() as a1_2
                } catch (error: NoSuchMethodException) {
                    y0_2.k("Cannot create an instance of ", modelClass, error)
                } catch (error: InstantiationException) {
                    y0_2.k("Cannot create an instance of ", modelClass, error)
                } catch (error: IllegalAccessException) {
                    y0_2.k("Cannot create an instance of ", modelClass, error)
                }
                return null
            }
            2 -> return e5.b_2()
        }
        return x4.r0_2(true)
    }

    final override fun b(modelClass: kotlin.jvm.internal.f_2, extras: c5.e_2): a1_2? {
        // Every branch does the same thing: it takes modelClass.a and forwards it to c with the
        // extras unchanged.
        return when(a) {
            0 -> c(modelClass.a, extras)
            1 -> c(modelClass.a, extras)
            2 -> c(modelClass.a, extras)
            else -> c(modelClass.a, extras)
        }
    }

    override fun c(modelClass: Class<*>, extras: c5.e_2): a1_2? {
        return when(a) {
            // At index 0 this builds w0_2 directly and never reaches a, so only direct callers of
            // a meet the exception.
            0 -> w0_2()
            1 -> a(modelClass)
            2 -> a(modelClass)
            else -> a(modelClass)
        }
    }


    companion object {
        /**
         * Holds one shared instance and is null until something assigns it.
         */
        @JvmField
        var b: s0_2? = null
    }
}
