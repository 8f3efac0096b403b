/*
 * Wraps System.currentTimeMillis as a zero-argument function, with one shared instance that
 * callers can pass as a Function0<Long>.
 */
package app.lambdas

class CurrentTimeMillisRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.k_2(arity, owner, name, signature, flags), Function0<Long> {

    override fun invoke(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        /**
         * The descriptor uses JVM notation, where J marks a long return.
         */
        @JvmField
        val CURRENT_TIME_MILLIS=CurrentTimeMillisRef(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }
}
