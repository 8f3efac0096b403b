/*
 * Holds the arguments for one of three button-style calls and replays them when e receives a
 * composer. Each constructor fixes kind and fills the shared Object fields with different types. e
 * then casts those fields back according to kind, so a field's name does not always describe what
 * it holds.
 */
package app.main;

import ru.taldebex.core.designsystem.components.button.AppButtonsKt;
import ru.taldebex.core.designsystem.theme.AppColors;
import ru.taldebex.core.designsystem.theme.AppTheme;
import ru.taldebex.ui.main.MainReceiptsSheetsKt;
import ru.taldebex.ui.meters.MeterInputSheetKt;
import ru.taldebex.ui.meters.MeterInputState;

public final class ButtonContent implements gf.e_2 {

   public final Object text;
   public final Object colors;

   public final boolean enabled;
   public final gf.a_2 onClick;
   public final Object modifier;

    /** 0: receipt date row, 1: meter action buttons, 2: text button */
    public final int kind;

/**
 * Kind 0: text and colors both hold Strings, passed in that order to ReceiptDateRow.
 */
public ButtonContent(String str, String str2, boolean enabled, gf.a_2 function0, g1.q modifier, int i) {
    this.kind = 0;
    this.text = str;
    this.colors = str2;
    this.enabled = enabled;
    this.onClick = function0;
    this.modifier = modifier;
    }

    /**
     * Kind 1: colors and modifier hold two more gf.a_2 callbacks, which case 1 casts back and
     * passes after onClick.
     */
    public ButtonContent(MeterInputState text, boolean enabled, gf.a_2 onClick, gf.a_2 colors, gf.a_2 modifier, int i) {
        this.kind = 1;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.colors = colors;
        this.modifier = modifier;
        }

        /**
         * Kind 2: colors holds the AppColors used to choose the text color.
         */
        public ButtonContent(boolean enabled, AppColors appColors, String str, gf.a_2 function0, g1.q modifier) {
        this.kind = 2;
            this.enabled = enabled;
            this.colors = appColors;
            this.text = str;
            this.onClick = function0;
            this.modifier = modifier;
            }

    @Override
    public final Object e(Object composer, Object num) {
        switch (this.kind) {
            case 0:
                String str = (String) this.text;
                String str2 = (String) this.colors;
                g1.q modifier = (g1.q) this.modifier;
                MainReceiptsSheetsKt.ReceiptDateRow(str, str2, this.enabled, this.onClick, modifier, (u0.m_2) composer, u0.d_2.V(24577));
                return se.z_2.a;
            case 1:
                MeterInputState text = (MeterInputState) this.text;
                gf.a_2 colors = (gf.a_2) this.colors;
                gf.a_2 modifier2 = (gf.a_2) this.modifier;
                MeterInputSheetKt.MeterActionButtons(text, this.enabled, this.onClick, colors, modifier2, (u0.m_2) composer, u0.d_2.V(1));
                return se.z_2.a;
            // Any kind other than 0 and 1 lands here, and this is the branch the kind-2
            // constructor reaches.
            default:
                AppColors colors2 = (AppColors) this.colors;
                String string = (String) this.text;
                g1.q modifier3 = (g1.q) this.modifier;

                final u0.m_2 $composer = (u0.m_2) composer;
                int changed = (Integer) num;

                // Only L() is called when the low two bits of num equal 2 and x() returns true;
                // e.g. num 6 gives 6 & 3 = 2, while num 3 or 7 always goes on to call
                // AppTextButton.
                if ((changed & 3) == 2 && ((u0.p_2) $composer).x()) {
                    ((u0.p_2) $composer).L();
                } else {
                    o2.i0_2 bodySemibold = AppTheme.INSTANCE.getTypography($composer, 6).getBodySemibold();
                    long l = 0;

                    // enabled only picks the color here: true gives the danger color, false the
                    // accent color, and onClick is passed either way.
                    if (this.enabled) {
                        l = colors2.getDanger_0d7_KjU();
                    } else {
                        l = colors2.getAccent_0d7_KjU();
                    }

                    AppButtonsKt.AppTextButton_3f6hBDE(string, this.onClick, modifier3, bodySemibold, l, false, null, $composer, 0, 96);
                }

                return se.z_2.a;
        }
    }
}
