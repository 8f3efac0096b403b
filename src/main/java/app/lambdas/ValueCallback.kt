/*
 * Stores a callback value into a shared reference. In mode 0 the value is stored as a File;
 * otherwise the a field of a pd.g_2 is stored, or null when the value is not a pd.g_2.
 */
package app.lambdas

import java.io.File

import kotlin.jvm.internal.Ref

class ValueCallback(
    private val holder: Ref.ObjectRef<Any?>,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> holder.element = value as File
            else -> holder.element = (value as pd.h_2 as? pd.g_2)?.a
        }
    }
}
