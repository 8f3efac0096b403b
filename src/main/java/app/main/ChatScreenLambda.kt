/*
 * Draws one of six composable bodies around a single nullable string, picked by the kind fixed at
 * construction. Kinds 0 and 1 hand the string to screen-level functions. Kinds 2 to 5 and the
 * fallback build text or icon content directly through the composer passed as the first invoke
 * argument. Those five branches first test the low two bits of the second argument and may return
 * before drawing anything. Only kind 2 sets up its own measure policy and padded modifier, and it
 * shares a lazily built arrow vector through a static field.
 */
package app.main

import b0.l1_2
import com.google.android.gms.internal.measurement.f5_2
import app.ui.compose3.b5_2
import app.ui.compose3.c5_2
import app.ui.compose3.m1_2
import app.ui.compose3.w4_2
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.ui.main.MainReceiptsSheetsKt
import ru.taldebex.ui.talranex.TalraNexScreenKt
import ru.tmtka.itpc.android.R

/** Composable body taking a single string; [kind] selects which content is drawn. */
class ChatScreenLambda : (Any?, Any?) -> Any? {
    /**
     * Chooses the branch in invoke; any value other than 0 to 5 falls to the icon branch.
     */
    val kind: Int
    /**
     * May be null; only kind 3 substitutes a value for null, and the other branches pass it on as
     * is.
     */
    val text: String?

    constructor(text: String?, kind: Int) {
        this.kind = kind
        this.text = text
    }

    /**
     * The middle Int is discarded, so both constructors give identical objects for the same text
     * and kind.
     */
    constructor(text: String?, ignored: Int, kind: Int) {
        this.kind = kind
        this.text = text
    }

    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        // Base modifier value shared by kinds 2 and 5 and the fallback; kinds 0, 1, 3 and 4 never
        // use it.
        val empty = g1.n_2.a
        when (kind) {
            0 -> {
                val composer = rawComposer as u0.m_2
                MainReceiptsSheetsKt.e(text, composer, u0.d_2.V(1))
            }
            1 -> {
                val composer = rawComposer as u0.m_2
                TalraNexScreenKt.a(text, composer, u0.d_2.V(1))
            }
            2 -> {
                val composer = rawComposer as u0.m_2
                // Skip test: impl.x() is consulted only when the low two bits of rawChanged are
                // exactly 2 (6 gives 2, but 7 gives 3), and a true result returns before any
                // content is emitted.
                if (((rawChanged as Int) and 3) == 2) {
                    val impl = composer as u0.p_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                // The same 8f is passed as both the second and fourth size arguments, with 10f and
                // 14f for the others.
                val verticalPadding = 8f
                val modifier = androidx.compose.foundation.layout.c_2.l(empty, 10f, verticalPadding, 14f, verticalPadding)
                val alignment = g1.b_2.D
                val measurePolicy = l1_2.b(b0.i.a, alignment, composer, 48)
                val impl = composer as u0.p_2
                // Captured before impl.V(); it is written through r0.d_2.p only when impl.O is
                // true or impl.G() returns something different.
                val keyHash = impl.P
                val localMap = impl.m()
                val materialized = g1.a_2.c(modifier, composer)
                val constructor = f2.j_2.b
                impl.V()
                // impl.O selects between passing the constructor to impl.l and calling impl.e0;
                // the readings card overflow branch repeats the same choice.
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.e0()
                }
                // The measure policy, local map and materialized modifier go through u0.d_2.R
                // under three different f2.j_2 keys, with the key hash handled between the second
                // and third.
                u0.d_2.R(f2.j_2.f, measurePolicy, composer)
                u0.d_2.R(f2.j_2.e, localMap, composer)
                val setKeyHash = f2.j_2.g
                if (impl.O || impl.G() != keyHash) {
                    r0.d_2.p(keyHash, impl, keyHash, setKeyHash)
                }
                u0.d_2.R(f2.j_2.d, materialized, composer)
                // Arrow icon is built once and cached.
                var icon = a.a_2.a_3
                if (icon == null) {
                    // The builder is named Filled.KeyboardArrowDown with 24 by 24 dimensions; the
                    // path list below is consumed once by t1.e_2.b, and the built result then
                    // replaces the null cache.
                    val builder = t1.e_2("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = n1.v0_2(n1.w_2.b)
                    val path = ArrayList<Any?>(32)
                    path.add(t1.n_2(7.41f, 8.59f))
                    path.add(t1.m_2(12.0f, 13.17f))
                    path.add(t1.u_2(4.59f, -4.58f))
                    path.add(t1.m_2(18.0f, 10.0f))
                    path.add(t1.u_2(-6.0f, 6.0f))
                    path.add(t1.u_2(-6.0f, -6.0f))
                    path.add(t1.u_2(1.41f, -1.41f))
                    path.add(t1.j_2.c)
                    t1.e_2.b(builder, path, fill, 14336)
                    icon = builder.c()
                    a.a_2.a_3 = icon
                }
                // The icon gets a null second argument and a modifier from d_2.k with 18f; the
                // string itself goes only to the text call that follows.
                m1_2.c(icon, null, androidx.compose.foundation.layout.d_2.k(empty, 18f), 0L, composer, 432, 8)
                val typographyLocal = c5_2.a
                // Style is field m of the b5_2 value read through c5_2.a, so changing that
                // typography entry changes this label.
                val style = ((composer as u0.p_2).k(typographyLocal) as b5_2).m
                w4_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                // Called after both the icon and the text; the readings card overflow branch ends
                // its equivalent sequence with the same p(true).
                impl.p(true)
            }
            3 -> {
                val composer = rawComposer as u0.m_2
                if (((rawChanged as Int) and 3) == 2) {
                    val impl = composer as u0.p_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                val impl = composer as u0.p_2
                var title = text
                // Fall back to the default chat title when none is given.
                if (title == null) {
                    // Both branches call impl.R with distinct keys and share the impl.p(false)
                    // after the if, so neither branch may return early.
                    impl.R(-227841733)
                    title = jf.a_2.H(impl, R.string.bridatec_chat_title)
                } else {
                    impl.R(-227842012)
                }
                impl.p(false)
                val typographyLocal = c5_2.a
                // Uses style field h and passes 2 and 1 where kind 4 passes 0; kind 4 passes no
                // style at all.
                w4_2.b(
                    title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                    ((composer as u0.p_2).k(typographyLocal) as b5_2).h, composer, 0, 3120, 55294,
                )
            }
            4 -> {
                val composer = rawComposer as u0.m_2
                if (((rawChanged as Int) and 3) == 2) {
                    val impl = composer as u0.p_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                // Passes null for the style and zero or null for everything else except the text.
                w4_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            5 -> {
                val composer = rawComposer as u0.m_2
                if (((rawChanged as Int) and 3) == 2) {
                    val impl = composer as u0.p_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                val typographyLocal = c5_2.a
                val impl = composer as u0.p_2
                val style = (impl.k(typographyLocal) as b5_2).n
                // Color is field v of the value read through qe.d_2.a, passed in the third
                // position where the other text calls pass 0L.
                val color = (impl.k(qe.d_2.a) as pd.t_2).v
                val modifier = androidx.compose.foundation.layout.c_2.j(empty, 12f, 4f)
                w4_2.b(text, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528)
            }
            else -> {
                val composer = rawComposer as u0.m_2
                val changed = rawChanged as Int
                if ((changed and 3) == 2) {
                    val impl = composer as u0.p_2
                    if (impl.x()) {
                        impl.L()
                        return Unit
                    }
                }
                // The painter comes from AppIcons.listDash; the text goes in the position where
                // kind 2's icon call passes null.
                val painter = f5_2.D(AppIcons.listDash, 0, composer)
                // Size 22f is applied around a c_2.j modifier built from 14f and
                // AppSpacing.space12.
                val modifier = androidx.compose.foundation.layout.d_2.k(
                    androidx.compose.foundation.layout.c_2.j(empty, 14f, AppSpacing.space12), 22f,
                )
                m1_2.b(painter, text, modifier, 0L, composer, 0, 8)
            }
        }
        return Unit
    }
}
