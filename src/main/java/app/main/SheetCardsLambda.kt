/*
 * Emits a column of two cards for a bottom sheet, with each card's body built by its own lambda
 * class. The column node is opened with V(), filled with both AppCard calls and closed with
 * p(true), all behind the same gate on p3. contentState, sheetState and onAction go to both card
 * bodies. onPrimary and onSecondary go only to the first card, and onAdd, onRemove, onSelect and
 * styleFlags only to the second.
 */
package app.main

import app.support.NoCaptureLambda
import ru.taldebex.core.designsystem.components.card.AppCard
import ru.taldebex.core.designsystem.components.card.AppCardStyle
import ru.taldebex.core.designsystem.components.sheet.AppSheetState
import ru.taldebex.core.designsystem.theme.AppSpacing

/**
 * Содержимое нижнего листа: колонка из двух карточек с действиями.
 */
class SheetCardsLambda(
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val contentState: eg.d_2,
    val sheetState: AppSheetState,
    val onAction: () -> Unit,
    val onAdd: () -> Unit,
    val onRemove: () -> Unit,
    val onSelect: () -> Unit,
    val styleFlags: Int,
) : (Any?, Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as u0.m_2
        if (((p3 as Int) and 0x11) != 16 || !(composer as u0.p_2).x()) {
            val impl = composer as u0.p_2
            var semantics = impl.G()
            // The semantics lambda depends on no input, so it is created only when G() yields
            // u0.l_2.a, and the stored one is reused after that.
            if (semantics == u0.l_2.a) {
                semantics = NoCaptureLambda(6)
                impl.b0(semantics)
            }
            val modifier = m2.m_2.b(g1.n_2.a, false, semantics as (Any?) -> Any?)
            // space16 is applied around the column through c_2.i. space12 goes to b0.i.g for the
            // column itself.
            val row = androidx.compose.foundation.layout.c_2.i(modifier, AppSpacing.space16)
            val column = b0.t_2.a(b0.i.g(AppSpacing.space12), g1.b_2.F, impl, 0)
            val compositeKeyHash = impl.P
            val layoutMeasure = impl.m()
            val layoutMod = g1.a_2.c(row, impl)
            val layouts = f2.j_2.b
            impl.V()
            if (impl.O) impl.l(layouts) else impl.e0()
            u0.d_2.R(f2.j_2.f, column, impl)
            u0.d_2.R(f2.j_2.e, layoutMeasure, impl)
            if (impl.O || impl.G() != compositeKeyHash) {
                r0.d_2.p(compositeKeyHash, impl, compositeKeyHash, f2.j_2.g)
            }
            u0.d_2.R(f2.j_2.d, layoutMod, impl)
            val cardModifier = androidx.compose.foundation.layout.d_2.d(g1.n_2.a, 1f)
            val style = AppCardStyle.Plain
            AppCard(
                cardModifier,
                style,
                0L,
                c1.g_2.b(-41673206, SheetPrimaryCardLambda(onPrimary, onSecondary, contentState, sheetState, onAction), impl),
                impl,
                3126,
                4,
            )
            // Both cards use AppCardStyle.Plain, the same 1f modifier and the same flag arguments
            // 3126 and 4. Only their content lambdas and their integer keys differ.
            AppCard(
                androidx.compose.foundation.layout.d_2.d(g1.n_2.a, 1f),
                style,
                0L,
                c1.g_2.b(
                    2144335923,
                    SheetSecondaryCardLambda(onAdd, onRemove, onSelect, styleFlags, contentState, sheetState, onAction),
                    impl,
                ),
                impl,
                3126,
                4,
            )
            impl.p(true)
        } else {
            (composer as u0.p_2).L()
        }
        return Unit
    }
}
