/*
 * Defers an AppSheetsKt.AppSheetItem call, capturing its title, long argument, dismiss callback,
 * visibility flag and two flag ints for e to replay with the composer it receives.
 */
package app.designsystem.sheets;

import gf.e_2;

import ru.taldebex.core.designsystem.components.sheet.AppSheetsKt;

import se.z_2;

import u0.m_2;

public final class SheetContentLambda implements e_2 {
    public final int $$changed;
    public final int $$default;
    public final gf.a_2 $onDismiss;
    public final String $title;
    public final boolean $visible;
    /**
     * Passed as AppSheetItem's second argument, the slot where SheetActionsContent passes the item
     * color.
     */
    public final long failureType;

    public SheetContentLambda(String title, long failureType, gf.a_2 onDismiss, boolean visible, int changed, int defaults) {
        this.$title = title;
        this.failureType = failureType;
        this.$onDismiss = onDismiss;
        this.$visible = visible;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Same flag handling as AppActionSheetLambda: the low bit of $$changed is set before V, and
     * $$default passes through as is.
     */
    @Override
    public final Object e(Object composer, Object changed) {
        AppSheetsKt.AppSheetItem(this.$title, this.failureType, this.$onDismiss, this.$visible, (m_2) composer, u0.d_2.V(this.$$changed | 1), this.$$default);
        return z_2.a;
    }
}
