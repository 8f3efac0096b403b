/*
 * Defers an AppSheetsKt.AppActionSheet call: the constructor captures the sheet state, dismiss
 * callback, text, content, subtitle and two flag ints, and e replays them with the composer it is
 * given.
 */
package app.designsystem.sheets;

import gf.e_2;

import ru.taldebex.core.designsystem.components.sheet.AppSheetsKt;

import se.z_2;

import u0.m_2;

public final class AppActionSheetLambda implements e_2 {
    public final int $$changed;
    public final int $$default;
    public final g1.q $content;
    public final gf.a_2 $onDismiss;
    public final tf.b_2 $sheetState;
    public final String $subtitle;
    public final String $text;

    public AppActionSheetLambda(tf.b_2 sheetState, gf.a_2 onDismiss, String text, g1.q content, String subtitle, int changed, int defaults) {
        this.$sheetState = sheetState;
        this.$onDismiss = onDismiss;
        this.$text = text;
        this.$content = content;
        this.$subtitle = subtitle;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Ignores its second argument and passes the stored changed flags with the low bit set through
     * u0.d_2.V, e.g. stored 6 becomes 7 and 7 stays 7; the defaults int goes through unchanged.
     */
    @Override
    public final Object e(Object composer, Object changed) {
        AppSheetsKt.AppActionSheet(this.$sheetState, this.$onDismiss, this.$text, this.$content, this.$subtitle, (m_2) composer, u0.d_2.V(this.$$changed | 1), this.$$default);
        return z_2.a;
    }
}
