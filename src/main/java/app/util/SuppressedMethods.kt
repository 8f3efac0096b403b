package app.util

import java.lang.reflect.Method

/**
 * Reflective handle to `Throwable.addSuppressed(Throwable)`, or null when the runtime does not provide it.
 */
object SuppressedMethods {
    @JvmField
    val addSuppressed: Method?

    init {
        val methods = Throwable::class.java.methods

        // Matches only the one-parameter overload whose parameter is exactly Throwable, and is
        // null when Throwable exposes no such public method.
        addSuppressed = methods.firstOrNull { method -> method.name == "addSuppressed" && method.parameterTypes.size == 1 && method.parameterTypes[0] == Throwable::class.java }
        methods.firstOrNull { method -> method.name == "getSuppressed" }
    }
}
