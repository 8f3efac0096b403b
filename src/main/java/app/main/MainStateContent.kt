/*
 * Draws one of three Compose screen states, chosen by kind. The first is a warning row with two
 * lines of text and a text button. The second is a column with a larger warning icon, a title, a
 * subtitle and a button. Any other kind draws a header with a clickable back row and a section
 * title. Each call takes a scope, a composer and a change-flag integer, may return early without
 * drawing, and otherwise opens nested layout nodes, fills them, and closes them in reverse order.
 * onRetry is the only callback: it goes to the button in the first two states and to the back row
 * in the third.
 */
package app.main

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.platform.a_2
import androidx.compose.ui.unit.dp
import b0.l1_2
import b0.n1_2
import com.google.android.gms.internal.measurement.f5_2
import app.ui.compose3.m1_2
import app.ui.compose3.w4_2
import ru.taldebex.R
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.main.ReceiptRowUi
import ru.taldebex.ui.main.ReceiptsSectionTitle
import ru.taldebex.ui.main.latestReceipt
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppTextButton

/**
 * Implements a three-argument function, so callers invoke the instance directly. kind only picks a
 * branch: 0 and 1 have their own layouts, and any other value, such as 2 or -1, falls to the
 * back-header branch.
 */
class MainStateContent(
    val kind: Int,
    val onRetry: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Each branch casts its arguments with as, so an argument of the wrong type throws
     * ClassCastException before anything is drawn. Every path, early exit included, returns Unit.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        when (kind) {
            0 -> { // Refresh-failed banner with a retry action
                // The first two branches expect a b0.v_2 scope, while the else branch expects
                // c0.d_2, so the caller's scope type must match kind.
                val scope = scopeArg as b0.v_2
                val composer = composerArg as u0.m_2
                val dirtyFlags = flagsArg as Int
                // Masks bits 0x10 and 0x01. The skip check runs only when the first is set and the
                // second clear: flags 16 gives 16 and is checked, 17 gives 17 and draws, and 0
                // gives 0 and draws.
                if ((dirtyFlags and 0x11) == 16) {
                    val skipping = composer as u0.p_2
                    // When x() reports true, L() runs and the branch returns at once, emitting no
                    // nodes and calling no setters.
                    if (skipping.x()) {
                        skipping.L()
                        return Unit
                    }
                }
                val paddedModifier = c_2.l(
                    g1.n_2.a,
                    AppSpacing.space16,
                    AppSpacing.space12,
                    AppSpacing.space8,
                    AppSpacing.space12
                )
                // Each layout node follows one fixed order: build its policy, capture key and
                // locals, build its modifier, call V(), create or reuse the node, then apply
                // policy, locals, key and modifier. The row and column below repeat this order.
                val rowPolicy: n1_2 = l1_2.b(b0.i.g(AppSpacing.space12), g1.b_2.D, composer, 48)
                val impl = composer as u0.p_2
                // The key is captured before V() so it can later be compared with G() when
                // deciding whether to apply the key setter.
                val rowKey = impl.P
                val rowLocals = impl.m()
                val rowModifier = g1.a_2.c(paddedModifier, composer)
                val nodeConstructor = f2.j_2.b
                impl.V()
                // Exactly one of l(nodeConstructor) or e0() runs for each node, chosen by impl.O.
                if (impl.O) {
                    impl.l(nodeConstructor)
                } else {
                    impl.e0()
                }
                val setMeasurePolicy = f2.j_2.f
                u0.d_2.R(setMeasurePolicy, rowPolicy, composer)
                val setLocals = f2.j_2.e
                u0.d_2.R(setLocals, rowLocals, composer)
                val setKeyHash = f2.j_2.g
                // The key setter runs when impl.O is set or when G() no longer equals the key
                // captured above; otherwise it is skipped.
                if (impl.O || impl.G() != rowKey) {
                    r0.d_2.p(rowKey, impl, rowKey, setKeyHash)
                }
                val setModifier = f2.j_2.d
                u0.d_2.R(setModifier, rowModifier, composer)
                val themeFlags = AppTheme.`$stable`
                // The 22.dp icon is the row's first child, so it sits before the text column.
                m1_2.b(
                    f5_2.D(AppIcons.warning, 0, composer),
                    null,
                    d_2.k(g1.n_2.a, 22.dp),
                    AppTheme.getColors(composer, themeFlags).warning,
                    composer,
                    432,
                    0
                )
                // Text column next to the icon
                val textColumnModifier = g5.a_2.L()
                // This column is opened inside the still-open row, so the two texts stack within
                // the row.
                val columnPolicy = b0.t_2.a(b0.i.g(AppSpacing.space2), g1.b_2.F, composer, 0)
                val columnKey = impl.P
                val columnLocals = impl.m()
                val columnModifier = g1.a_2.c(textColumnModifier, composer)
                impl.V()
                if (impl.O) {
                    impl.l(nodeConstructor)
                } else {
                    impl.e0()
                }
                u0.d_2.R(setMeasurePolicy, columnPolicy, composer)
                u0.d_2.R(setLocals, columnLocals, composer)
                if (impl.O || impl.G() != columnKey) {
                    r0.d_2.p(columnKey, impl, columnKey, setKeyHash)
                }
                u0.d_2.R(setModifier, columnModifier, composer)
                // Both texts take their string from resources through the composer and their
                // colour and typography from AppTheme, read with the same themeFlags.
                w4_2.b(
                    jf.a_2.H(composer, R.string.main_refresh_failed_title),
                    null,
                    AppTheme.getColors(composer, themeFlags).textPrimary,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    AppTheme.getTypography(composer, themeFlags).footnoteSemibold,
                    composer, 0, 0, 65530
                )
                w4_2.b(
                    jf.a_2.H(composer, R.string.main_refresh_failed_subtitle),
                    null,
                    AppTheme.getColors(composer, themeFlags).textSecondary,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    AppTheme.getTypography(composer, themeFlags).footnoteMedium,
                    composer, 0, 0, 65530
                )
                // Closes the text column opened at the V() above. The button comes after this
                // call, so it becomes a sibling of the column inside the row rather than a third
                // line of text.
                impl.p(true)
                // Clicking runs onRetry.
                AppTextButton(
                    jf.a_2.H(composer, R.string.main_refresh_action),
                    onRetry,
                    null,
                    AppTheme.getTypography(composer, themeFlags).footnoteSemibold,
                    0L,
                    false,
                    null,
                    composer,
                    0,
                    116
                )
                // Closes the outer row. Each V() in this branch has one matching p(true), and they
                // close in reverse order of opening.
                impl.p(true)
            }
            1 -> { // Profile load error with a retry button
                val scope = scopeArg as b0.v_2
                val composer = composerArg as u0.m_2
                val dirtyFlags = flagsArg as Int
                if ((dirtyFlags and 0x11) == 16) {
                    val skipping = composer as u0.p_2
                    if (skipping.x()) {
                        skipping.L()
                        return Unit
                    }
                }
                // The column's modifier is built first and only wrapped by g1.a_2.c after the
                // column policy is ready.
                val paddedModifier = c_2.j(
                    d_2.d(g1.n_2.a, 1.0f),
                    AppSpacing.space24,
                    AppSpacing.space32
                )
                // This branch opens one node, so all following children are direct children of
                // this column.
                val columnPolicy = b0.t_2.a(b0.i.c, g1.b_2.G, composer, 48)
                val impl = composer as u0.p_2
                val columnKey = impl.P
                val columnLocals = impl.m()
                val columnModifier = g1.a_2.c(paddedModifier, composer)
                val nodeConstructor = f2.j_2.b
                impl.V()
                if (impl.O) {
                    impl.l(nodeConstructor)
                } else {
                    impl.e0()
                }
                u0.d_2.R(f2.j_2.f, columnPolicy, composer)
                u0.d_2.R(f2.j_2.e, columnLocals, composer)
                val setKeyHash = f2.j_2.g
                if (impl.O || impl.G() != columnKey) {
                    r0.d_2.p(columnKey, impl, columnKey, setKeyHash)
                }
                u0.d_2.R(f2.j_2.d, columnModifier, composer)
                val themeFlags = AppTheme.`$stable`
                // Uses the same warning icon as branch 0 but at 36.dp.
                m1_2.b(
                    f5_2.D(AppIcons.warning, 0, composer),
                    null,
                    d_2.k(g1.n_2.a, 36.dp),
                    AppTheme.getColors(composer, themeFlags).warning,
                    composer,
                    432,
                    0
                )
                // Title and subtitle each add their own top spacing through c_2.m, so the gaps
                // between icon, title, subtitle and button come from these modifiers rather than
                // from the column policy.
                w4_2.b(
                    jf.a_2.H(composer, R.string.main_profile_failed_title),
                    c_2.m(g1.n_2.a, 0.dp, AppSpacing.space16, 0.dp, 0.dp, 13),
                    AppTheme.getColors(composer, themeFlags).textPrimary,
                    0L, null, 0L, z2.g_2(3), 0L, 0, false, 0, 0, null,
                    AppTheme.getTypography(composer, themeFlags).title3,
                    composer, 0, 0, 65016
                )
                w4_2.b(
                    jf.a_2.H(composer, R.string.main_profile_failed_subtitle),
                    c_2.m(g1.n_2.a, 0.dp, AppSpacing.space8, 0.dp, 0.dp, 13),
                    AppTheme.getColors(composer, themeFlags).textSecondary,
                    0L, null, 0L, z2.g_2(3), 0L, 0, false, 0, 0, null,
                    AppTheme.getTypography(composer, themeFlags).footnoteMedium,
                    composer, 0, 0, 65016
                )
                // A full AppButton rather than a text button; its top spacing comes from
                // AppSpacing.space24.
                AppButton(
                    jf.a_2.H(composer, R.string.main_profile_failed_retry),
                    onRetry,
                    c_2.m(g1.n_2.a, 0.dp, AppSpacing.space24, 0.dp, 0.dp, 13),
                    null, null, false, false, null, null, null,
                    composer, 0, 1016
                )
                // The single p(true) matches the single V() of this branch.
                impl.p(true)
            }
            else -> { // Past receipts header with a back action
                // This branch's scope type differs from the first two branches.
                val scope = scopeArg as c0.d_2
                val composer = composerArg as u0.m_2
                val dirtyFlags = flagsArg as Int
                val latest: ReceiptRowUi = latestReceipt
                if ((dirtyFlags and 0x11) == 16) {
                    val skipping = composer as u0.p_2
                    if (skipping.x()) {
                        skipping.L()
                        return Unit
                    }
                }
                // Builds the outer column that holds both the back row and the section title.
                val paddedModifier = c_2.k(g1.n_2.a, AppSpacing.space16, 0.dp, 2)
                val columnPolicy = b0.t_2.a(b0.i.c, g1.b_2.F, composer, 0)
                val impl = composer as u0.p_2
                val columnKey = impl.P
                val columnLocals = impl.m()
                val columnModifier = g1.a_2.c(paddedModifier, composer)
                val nodeConstructor = f2.j_2.b
                impl.V()
                if (impl.O) {
                    impl.l(nodeConstructor)
                } else {
                    impl.e0()
                }
                val setMeasurePolicy = f2.j_2.f
                u0.d_2.R(setMeasurePolicy, columnPolicy, composer)
                val setLocals = f2.j_2.e
                u0.d_2.R(setLocals, columnLocals, composer)
                val setKeyHash = f2.j_2.g
                if (impl.O || impl.G() != columnKey) {
                    r0.d_2.p(columnKey, impl, columnKey, setKeyHash)
                }
                val setModifier = f2.j_2.d
                u0.d_2.R(setModifier, columnModifier, composer)
                // Clickable "back" row
                val backModifier = a_2.a(
                    c_2.k(
                        androidx.compose.foundation.a_2.d(g1.n_2.a, false, null, null, onRetry, 7),
                        0.dp,
                        AppSpacing.space6,
                        1
                    ),
                    "receiptsBack"
                )
                // The back row is opened inside the column. Its modifier carries onRetry as the
                // click action and the label receiptsBack, so the whole row, icon and text
                // together, is one clickable target.
                val rowPolicy: n1_2 = l1_2.b(b0.i.g(AppSpacing.space4), g1.b_2.D, composer, 48)
                val rowKey = impl.P
                val rowLocals = impl.m()
                val rowModifier = g1.a_2.c(backModifier, composer)
                impl.V()
                if (impl.O) {
                    impl.l(nodeConstructor)
                } else {
                    impl.e0()
                }
                u0.d_2.R(setMeasurePolicy, rowPolicy, composer)
                u0.d_2.R(setLocals, rowLocals, composer)
                if (impl.O || impl.G() != rowKey) {
                    r0.d_2.p(rowKey, impl, rowKey, setKeyHash)
                }
                u0.d_2.R(setModifier, rowModifier, composer)
                val themeFlags = AppTheme.`$stable`
                // The arrow icon and the label below share the accent colour, so the pair reads as
                // one action.
                m1_2.b(
                    f5_2.D(AppIcons.arrowBack, 0, composer),
                    null,
                    d_2.k(g1.n_2.a, 16.dp),
                    AppTheme.getColors(composer, themeFlags).accent,
                    composer,
                    432,
                    0
                )
                w4_2.b(
                    jf.a_2.H(composer, R.string.main_receipts_back),
                    null,
                    AppTheme.getColors(composer, themeFlags).accent,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    AppTheme.getTypography(composer, themeFlags).body,
                    composer, 0, 0, 65530
                )
                // Closes the back row before the title is emitted, so ReceiptsSectionTitle becomes
                // the column's second child below the row rather than a third element inside it.
                impl.p(true)
                ReceiptsSectionTitle(
                    jf.a_2.H(composer, R.string.main_receipts_past_title),
                    composer,
                    0
                )
                // Closes the outer column opened at the first V() of this branch.
                impl.p(true)
            }
        }
        // Reached after any of the three branches draws in full.
        return Unit
    }
}
