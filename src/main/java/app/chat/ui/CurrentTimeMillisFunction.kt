/*
 * Wraps System.currentTimeMillis as a zero-argument function reference, so each invoke returns the
 * current epoch milliseconds. The shared instance carries the matching name and JVM signature.
 */
package app.chat.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class CurrentTimeMillisFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    () -> Any? {
    override fun invoke(): Any? = System.currentTimeMillis()

    companion object {
        @JvmField
        val instance = CurrentTimeMillisFunction(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }
}
