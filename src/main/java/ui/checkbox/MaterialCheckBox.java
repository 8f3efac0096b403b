/*
 * A checkbox that can tint its button from theme colors. setUseMaterialThemeColors applies or
 * clears a ColorStateList that is built once and cached. onAttachedToWindow reapplies that list
 * when the flag is on and no tint is set. STATE_COLORS lists four enabled/checked combinations,
 * and the color array must follow the same order.
 */
package ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.gms.internal.measurement.f5_2;

import app.widget.support.PageRefresher;

import ru.tmtka.itpc.android.R;

public final class MaterialCheckBox extends PageRefresher {
    public static final int[][] STATE_COLORS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet2) {
        super(context, attributeSet2);
    }

    /**
     * Built on the first call and cached in tintList, so later calls return the same list. Each
     * color is derived from colorSurface and one other theme color, using factors 1.0, 0.54, 0.38
     * and 0.38 in the order of the STATE_COLORS rows. The enabled and checked row uses
     * colorControlActivated; the other three use colorOnSurface.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[] iArr2 = new int[4];
            int n2 = f5_2.n(this, R.attr.colorControlActivated);
            int n3 = f5_2.n(this, R.attr.colorOnSurface);
            int n4 = f5_2.n(this, R.attr.colorSurface);
            float f = 0.38f;
            iArr2[0] = f5_2.A(1.0f, n4, n2);
            iArr2[1] = f5_2.A(0.54f, n4, n3);
            iArr2[2] = f5_2.A(f, n4, n3);
            iArr2[3] = f5_2.A(f, n4, n3);
            this.tintList = new ColorStateList(MaterialCheckBox.STATE_COLORS, iArr2);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The colors are reapplied only when no button tint is present, so a tint set elsewhere
        // before attachment is kept.
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
            return;
        }
        // Turning the flag off removes any button tint, including one set outside this class.
        this.setButtonTintList(null);
    }
}
