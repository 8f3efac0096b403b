/*
 * Acts as a three-argument function whose behaviour depends on kind. Kind 0 passes the arguments
 * to archive on the bound DiagnosticsArchiver receiver and returns its result. Any other kind,
 * given a null first argument, builds a state from the receiver view's display density and font
 * scale, joins it with the captured value and bridge function, and passes it to g2.j0_2.a.a. A
 * non-null first argument calls o1.d_2.l() and returns null.
 */
package app.lambdas

import android.os.Build
import android.view.View
import ru.taldebex.core.data.diagnostics.DiagnosticsArchiver
import java.io.File

class ArchiveOrViewFunction(
    kind: Int,
    arity: Int,
    flags: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.k_2(arity, flags, owner, boundReceiver, name, signature), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixed at construction and read on every invoke to pick a branch.
     */
    val kind: Int = kind

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Arguments must be a File, a List of File and a String, or the casts throw
            // ClassCastException.
            0 -> return (receiver as DiagnosticsArchiver).archive(p1 as File, p2 as List<File>, p3 as String)
            else -> {
                if (p1 == null) {
                    val captured = (p2 as m1.f_2).a
                    val bridge = p3 as Function1<*, *>
                    val view: View = receiver as g2.v_2
                    val ui = view.context.resources
                    // Density and font scale are read from the view's resources on each call, so
                    // they follow the configuration at that moment.
                    val density = ui.displayMetrics.density
                    val fontScale = ui.configuration.fontScale
                    val state=b3.c_2(density, fontScale)
                    val shadow = j1.a_2(state, captured, bridge)
                    // Below API 24 the call ends with NullPointerException and never reaches the
                    // view call.
                    if (Build.VERSION.SDK_INT < 24) {
                        throw NullPointerException()
                    }
                    return g2.j0_2.a.a(view, null, shadow)
                } else {
                    o1.d_2.l()
                    return null
                }
            }
        }
    }
}
