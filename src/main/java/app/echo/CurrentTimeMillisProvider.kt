/*
 * Wraps System.currentTimeMillis as a no-argument () -> Long function reference, described by its
 * name and JVM signature.
 */
package app.echo

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CurrentTimeMillisProvider(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val INSTANCE: CurrentTimeMillisProvider =
            CurrentTimeMillisProvider(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }
}
