/*
 * Immutable bundle handed to ContentHost.render. colorScheme, shapes and typography go to o1_2.a,
 * while the mode-0 ContentLambda reads icons and variant. The constructor takes enabled first and
 * the palette before the BridatecColors value.
 */
package app.ui.theme;

import bridatec.BridatecColors;

import app.ui.compose3.b5_2;
import app.ui.compose3.n3_2;
import app.ui.compose3.p0_2;

public final class ThemeParams {
    public final p0_2 colorScheme;
    public final boolean enabled;
    public final BridatecColors icons;
    public final n3_2 shapes;
    public final b5_2 typography;
    public final int variant;

    public ThemeParams(boolean enabled, p0_2 colorPalette, BridatecColors bridatecColors, b5_2 typography, n3_2 shapes, int variant) {
        this.enabled = enabled;
        this.colorScheme = colorPalette;
        this.icons = bridatecColors;
        this.typography = typography;
        this.shapes = shapes;
        this.variant = variant;
    }
}
