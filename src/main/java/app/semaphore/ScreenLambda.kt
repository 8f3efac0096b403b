/*
 * Packs many small bodies into one three-argument function class: the integer type picks the body,
 * and action holds the one object it captured. Types 0 and 1 call methods on a captured d_2 or i.
 * Types 2 to 8 emit content through the composer passed as arg1, most after checking the bit flags
 * in arg2. Type 9 builds and returns a modifier from arg0, and any other type passes arg0, as a
 * Throwable, to a captured ak.m_2.
 */
package app.semaphore

import b0.t_2
import b0.u_2
import app.flow2.y_2
import g1.n_2
import g1.q
import app.semaphore.c_2
import app.semaphore.d_2
import app.semaphore.i
import n1.t0_2
import n1.w_2
import app.chat.y0_2
import o2.i0_2
import app.ui.compose3.n4
import app.ui.compose3.w4_2
import ru.taldebex.R
import ru.taldebex.core.designsystem.catalog.CatalogOverlaysKt
import ru.taldebex.core.designsystem.catalog.`ComposableSingletons$CatalogOverlaysKt`
import ru.taldebex.core.designsystem.catalog.MinoTroKt
import ru.taldebex.core.designsystem.components.appbar.AppTopBarKt
import ru.taldebex.core.designsystem.components.appbar.AppTopBarNavigation
import ru.taldebex.core.designsystem.components.button.AppButtonsKt
import ru.taldebex.core.designsystem.components.card.AppCardStyle
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.meters.MeterSection
import ru.taldebex.ui.meters.MetersScreenKt
import ru.taldebex.ui.talranex.TalraNexScreenKt
import ru.taldebex.ui.talranex.OfficeSection
import ru.taldebex.ui.sortaccounts.SortAccountsActions
import u0.m_2
import u0.p0_2
import u0.p_2
import u0.u0_2

@Suppress("UNCHECKED_CAST")
class ScreenLambda(@JvmField val type: Int, @JvmField val action: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the type 0 variant with mutex as its action; owner is not stored.
     */
    constructor(mutex: d_2, owner: c_2) : this(0, mutex)

    // The type selects which of the grouped bodies runs.
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        // Compared against G() results below; only when a result matches is a new lambda built and
        // passed to b0.
        val empty: p0_2 = u0.l_2.a
        val modifier = n_2.a
        return when (type) {
            0 -> {
                val mutex = action as d_2
                d_2.A.set(mutex, null)
                mutex.a(null)
                Unit
            }
            1 -> {
                val semaphore = action as i
                semaphore.e()
                Unit
            }
            2 -> {
                val section = action as MeterSection
                val composer = arg1 as m_2
                val flags = arg2 as Int
                // Masks bits 0x10 and 0x01. Flags 0x12 give 0x10, which equals 16, so the body is
                // skipped via L() when x() is true; flags 0x13 give 0x11, and the body always
                // runs. Types 3, 4, 6, 7 and 8 repeat this check.
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as p_2
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return Unit
                    }
                }
                // Only the section's title reaches SectionTitle; type 3 does the same with the
                // office section's city.
                MetersScreenKt.SectionTitle(section.title, composer, 0)
                Unit
            }
            3 -> {
                val section = action as OfficeSection
                val composer = arg1 as m_2
                val flags = arg2 as Int
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as p_2
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return Unit
                    }
                }
                TalraNexScreenKt.CityTitle(section.city, composer, 0)
                Unit
            }
            4 -> {
                val onAction = action as (Any?) -> Any?
                val composer = arg1 as m_2
                val flags = arg2 as Int
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as p_2
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return Unit
                    }
                }
                // The measure policy combines space12 spacing with g1.b_2.F. P and m() are read
                // before V() and written into the node by the R calls that follow.
                val measurePolicy: u_2 = t_2.a(b0.i.g(AppSpacing.getSpace12_D9Ej5fM()), g1.b_2.F, composer, 6)
                val composerImpl = composer as p_2
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = g1.a_2.c(modifier, composer)
                val factory = f2.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.e0()
                }
                u0.d_2.R(f2.j_2.f, measurePolicy, composer)
                u0.d_2.R(f2.j_2.e, locals, composer)
                val setKeyHash = f2.j_2.g
                // The key hash is written when O is set or the stored value differs from P; for
                // example, a stored 5 against a P of 7 triggers r0.d_2.p.
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    r0.d_2.p(keyHash, composerImpl, keyHash, setKeyHash)
                }
                u0.d_2.R(f2.j_2.d, materialized, composer)
                // Each top bar gets its own ki.h_2(17) lambda, read back with G() and built only
                // when that read equals empty.
                var firstOnClick = composerImpl.G()
                if (firstOnClick == empty) {
                    firstOnClick = ki.h_2(17)
                    composerImpl.b0(firstOnClick)
                }
                AppTopBarKt.AppTopBar_1YH7lEI(
                    "\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f",
                    null, firstOnClick as () -> Unit, null, null, 0L, null, null, composer, 390, 250
                )
                val navigation = AppTopBarNavigation.Close
                var secondOnClick = composerImpl.G()
                if (secondOnClick == empty) {
                    secondOnClick = ki.h_2(17)
                    composerImpl.b0(secondOnClick)
                }
                // Unlike the first bar, this one also takes a further string, the Close navigation
                // and a lambda from ComposableSingletons$CatalogOverlaysKt.
                AppTopBarKt.AppTopBar_1YH7lEI(
                    "\u041e\u043f\u043b\u0430\u0442\u0430", null, secondOnClick as () -> Unit,
                    "\u0433. \u041c\u043e\u0441\u043a\u0432\u0430, \u0443\u043b. \u041b\u0435\u043d\u0438\u043d\u0430, \u0434. 1",
                    navigation, 0L, null,
                    `ComposableSingletons$CatalogOverlaysKt`.INSTANCE.`getLambda$_1678867601$designsystem_release`(),
                    composer, 12610950, 98
                )
                CatalogOverlaysKt.OverlayExamples(composer, 0)
                // The section content is a composable lambda keyed -667502835 that wraps y_2(3,
                // onAction), so onAction reaches that content only through this wrapper.
                MinoTroKt.CatalogSection(
                    "\u041b\u0438\u0441\u0442\u044b \u0438 \u0434\u0438\u0430\u043b\u043e\u0433\u0438",
                    c1.g_2.b(-667502835, y_2(3, onAction), composer), composer, 54
                )
                composerImpl.p(true)
                Unit
            }
            5 -> {
                val state = action as u0_2
                val composer = arg1 as m_2
                // Type 5 runs without reading arg2. The colors come from the composer's k lookup
                // of qe.d_2.a, and colors n and o plus a lambda over colors and state go to n4.a.
                val colors = (composer as p_2).k(qe.d_2.a) as pd.t_2
                n4.a(
                    null, null, colors.n, colors.o, 0.0f, 0.0f, null,
                    c1.g_2.b(1424879814, aj.b_2(colors, 11, state), composer),
                    composer, 12582912, 115
                )
                Unit
            }
            6 -> {
                val style = action as AppCardStyle
                val composer = arg1 as m_2
                val flags = arg2 as Int
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as p_2
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return Unit
                    }
                }
                // The style's name is drawn with title3 typography and the primary text color, on
                // the base modifier passed through c_2.i with 16f.
                val s = style.name
                val theme = AppTheme
                val title3: i0_2 = theme.getTypography(composer, 6).title3
                val textPrimary = theme.getColors(composer, 6).getTextPrimary_0d7_KjU()
                w4_2.b(
                    s, androidx.compose.foundation.layout.c_2.i(modifier, 16f), textPrimary, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, title3, composer, 48, 0, 65528
                )
                Unit
            }
            7 -> {
                val content = action as (Any?, Any?) -> Any?
                val composer = arg1 as m_2
                val flags = arg2 as Int
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as p_2
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return Unit
                    }
                }
                content.invoke(composer, 0)
                Unit
            }
            8 -> {
                val actions = action as SortAccountsActions
                val composer = arg1 as m_2
                val flags = arg2 as Int
                if ((flags and 0x11) == 16) {
                    val composerImpl = composer as p_2
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return Unit
                    }
                }
                // The label is the sort_apply string resource, clicks go to actions.onApply, and
                // the modifier is passed through a_2.a with "sortApply".
                AppButtonsKt.AppTextButton_3f6hBDE(
                    jf.a_2.H(composer, R.string.sort_apply), actions.onApply,
                    androidx.compose.ui.platform.a_2.a(modifier, "sortApply"), null, 0L, false, null, composer, 384, 120
                )
                Unit
            }
            9 -> {
                // Unlike the other branches, type 9 reads arg0 as the incoming modifier, casts
                // arg1 straight to p_2 and returns the built modifier rather than Unit. Its calls
                // sit between R(1627244896) and p(false).
                val shape = action as t0_2
                val baseModifier = arg0 as q
                val composer = arg1 as p_2
                composer.R(1627244896)
                val color = w_2.b(0.2f, AppTheme.getColors(composer, 6).getTextSecondary_0d7_KjU())
                var firstBlock = composer.G()
                if (firstBlock == empty) {
                    firstBlock = qk.c_2(22)
                    composer.b0(firstBlock)
                }
                val firstModifier = m2.m_2.a(baseModifier, firstBlock as (Any?) -> Any?)
                // Uses or, not ||, so both f(shape) and e(color) run on every call. The draw
                // lambda is rebuilt when either one reports true or the slot read equals empty,
                // while firstBlock is built only once.
                val changed = composer.f(shape) or composer.e(color)
                var drawBlock = composer.G()
                if (changed || drawBlock == empty) {
                    drawBlock = y0_2(shape, color)
                    composer.b0(drawBlock)
                }
                val drawnModifier = androidx.compose.ui.draw.a_2.c(firstModifier, drawBlock as (Any?) -> Any?)
                composer.p(false)
                drawnModifier
            }
            else -> {
                // Any type above 9 or below 0 lands here, so arg0 must be a Throwable for these
                // instances.
                val handler = action as ak.m_2
                handler.invoke(arg0 as Throwable)
                Unit
            }
        }
    }
}
