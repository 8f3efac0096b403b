/*
 * Adapts System.currentTimeMillis to a () -> Long function reference described by its name and JVM
 * signature.
 */
package app.image

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [System.currentTimeMillis].
 */
internal class CurrentTimeMillisFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Long {

    override fun invoke(): Long = System.currentTimeMillis()

    companion object {

        // @JvmField exposes the shared instance as a plain static field.
        @JvmField
        val instance = CurrentTimeMillisFunction(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }
}
