/*
 * Renders the body of an action sheet: an optional title line followed by one AppSheetItem per
 * AppSheetAction in $actions, with dividers between rows. Each row's click handler is a
 * SheetActionLambda that bundles the action with $actionHandler, $scope, $sheetState and
 * $onDismiss. That handler is kept in the composer between passes and rebuilt only when one of its
 * inputs reports a change. Destructive actions get the theme's danger color and the rest get the
 * accent color.
 */
package app.designsystem.sheets;

import app.chat.SheetActionLambda;

import g1.n_2;

import gf.f_2;

import o2.i0_2;

import app.ui.compose3.w4_2;

import ru.taldebex.core.designsystem.components.divider.AppDividerKt;
import ru.taldebex.core.designsystem.components.sheet.AppSheetAction;
import ru.taldebex.core.designsystem.components.sheet.AppSheetState;
import ru.taldebex.core.designsystem.components.sheet.AppSheetsKt;
import ru.taldebex.core.designsystem.theme.AppSpacing;
import ru.taldebex.core.designsystem.theme.AppTheme;

import se.z_2;

import u0.l_2;
import u0.m_2;
import u0.p_2;
import u0.u0_2;

import z2.g_2;

public final class SheetActionsContent implements f_2 {
    public final String $title;
    public final tf.b_2 $actions;
    public final eg.d_2 $actionHandler;
    public final AppSheetState $sheetState;
    public final gf.a_2 $onDismiss;
    public final u0_2 $scope;

    public SheetActionsContent(String title, tf.b_2 actions, eg.d_2 actionHandler, AppSheetState sheetState, gf.a_2 onDismiss, u0_2 scope) {
        this.$title = title;
        this.$actions = actions;
        this.$actionHandler = actionHandler;
        this.$sheetState = sheetState;
        this.$onDismiss = onDismiss;
        this.$scope = scope;
    }

    /**
     * Runs the body unless the changed bits masked with 17 equal 16 and x() returns true, in which
     * case L() is called instead; e.g. changed 16 with x() true skips the body, while changed 17
     * always renders it.
     */
    @Override
    public final Object d(Object columnScope, Object composer, Object changed) {
        m_2 composeScope = (m_2) composer;
        int changedFlags = (Integer) changed;
        if ((changedFlags & 17) != 16 || !((p_2) composeScope).x()) {
            p_2 composeRecomposer = (p_2) composeScope;
            // A null title draws nothing, but the else branch still calls R with its own key
            // followed by p(false), so both branches issue the same pair of calls.
            if (this.$title != null) {
                composeRecomposer.R(-1132642461);
                String str = this.$title;
                AppTheme appTheme = AppTheme.INSTANCE;
                i0_2 footnoteMedium = appTheme.getTypography(composeRecomposer, 6).getFootnoteMedium();
                long textSecondary = appTheme.getColors(composeRecomposer, 6).getTextSecondary_0d7_KjU();
                // The title uses the footnote-medium typography and the secondary text color,
                // padded by the 16 spacing step.
                w4_2.b(str,
                        androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.d_2.d(n_2.a, 1.0F),
                        AppSpacing.INSTANCE.getSpace16_D9Ej5fM()), textSecondary, 0L, null, 0L, new g_2(3), 0L,
                        0, false, 0, 0, null, footnoteMedium, composeRecomposer, 0, 0, 65016);
                composeRecomposer.p(false);
            } else {
                composeRecomposer.R(-1139936265);
                composeRecomposer.p(false);
            }
            tf.b_2 actions = this.$actions;
            int index = 0;
            for (Object obj : actions) {
                int nextIndex = index + 1;
                // index turns negative only after int overflow past Integer.MAX_VALUE items; then
                // f0 is called and throw null raises a NullPointerException.
                if (index < 0) {
                    b8.a_2.f0();
                    throw null;
                }
                AppSheetAction appSheetAction = (AppSheetAction) obj;
                // A divider goes above every row except the first when there is no title; with a
                // title the first row gets one too, e.g. a title plus three actions gives three
                // dividers, while no title gives two.
                if (index > 0 || this.$title != null) {
                    composeRecomposer.R(-1016883494);
                    AppDividerKt.AppDivider_vlEVYhg(null, 0.0f, 0.0f, 0L, composeRecomposer, 0, 15);
                    composeRecomposer.p(false);
                } else {
                    composeRecomposer.R(-1466440524);
                    composeRecomposer.p(false);
                }
                eg.d_2 actionHandler = this.$actionHandler;
                AppSheetState appSheetState = this.$sheetState;
                gf.a_2 onDismiss = this.$onDismiss;
                String text = appSheetAction.getText();
                long color;
                if (appSheetAction.getDestructive()) {
                    composeRecomposer.R(-1016878412);
                    color = AppTheme.INSTANCE.getColors(composeRecomposer, 6).getDanger_0d7_KjU();
                    composeRecomposer.p(false);
                } else {
                    composeRecomposer.R(-1016877516);
                    color = AppTheme.INSTANCE.getColors(composeRecomposer, 6).getAccent_0d7_KjU();
                    composeRecomposer.p(false);
                }
                // The non-short-circuit | makes all four checks run on every pass, whatever the
                // earlier ones return.
                boolean inputsChanged = composeRecomposer.h(actionHandler) | composeRecomposer.f(appSheetState) | composeRecomposer.f(onDismiss) | composeRecomposer.f(appSheetAction);
                Object onClick = composeRecomposer.G();
                // A new SheetActionLambda is stored with b0 when any check returned true or G()
                // gave l_2.a; otherwise the object from G() is reused as the click handler.
                if (inputsChanged || onClick == l_2.a) {
                    SheetActionLambda actionLambda = new SheetActionLambda(appSheetAction, actionHandler, this.$scope, appSheetState, onDismiss);
                    composeRecomposer.b0(actionLambda);
                    onClick = actionLambda;
                }
                AppSheetsKt.AppSheetItem(text, color, (gf.a_2) onClick, false, composeRecomposer, 0, 8);
                index = nextIndex;
            }
            return z_2.a;
        }
        ((p_2) composeScope).L();
        return z_2.a;
    }
}
