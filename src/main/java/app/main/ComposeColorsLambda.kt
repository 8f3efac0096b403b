/*
 * Renders, for a given AppColors palette, one of two bodies: a single close icon when kind is 0,
 * or a run of rows with one row per named palette entry, each showing a filled swatch and a text
 * label. invoke treats p1 as the composer and p2 as an Int flag word, and both branches use the
 * same gate on that word before drawing anything. The palette branch builds each row in a fixed
 * order: it opens a node with V(), sets the row's layout pieces, emits the swatch and the label,
 * and then calls p(true), all within one loop iteration.
 */
package app.main

import androidx.compose.foundation.BorderModifierNodeElement
import b0.l1_2
import com.google.android.gms.internal.measurement.f5_2
import app.ui.compose3.m1_2
import app.ui.compose3.w4_2
import ru.taldebex.R
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppColors
import ru.taldebex.core.designsystem.theme.AppTheme
import java.util.Locale

/**
 * Тела по палитре [colors]: 0 — иконка удаления уведомления,
 * иначе — список образцов цветов с именем и шестнадцатеричным кодом.
 */
class ColorPaletteLambda(
    val colors: AppColors,
    val kind: Int,
) : (Any?, Any?) -> Any {
    /**
     * Any kind other than 0 selects the palette list, so values such as 1 or -5 behave the same
     * way. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as u0.m_2
                // The body runs unless the low two bits of p2 equal 2 and composer.x() returns
                // true, and in that case L() is called instead. For example, p2 = 6 gives 6 and 3
                // = 2, so x() decides. With p2 = 1 the first test is already true, so the icon is
                // drawn and x() is not called at all.
                if (((p2 as Int) and 3) != 2 || !(composer as u0.p_2).x()) {
                    m1_2.b(
                        f5_2.D(AppIcons.close, 0, composer),
                        jf.a_2.H(composer, R.string.main_remove_notification),
                        androidx.compose.foundation.layout.d_2.k(g1.n_2.a, 18f),
                        colors.textSecondary,
                        composer,
                        384,
                        0,
                    )
                } else {
                    (composer as u0.p_2).L()
                }
            }
            else -> {
                val composer = p1 as u0.m_2
                if (((p2 as Int) and 3) != 2 || !(composer as u0.p_2).x()) {
                    // The order of this list fixes the order of the rows on screen. A palette
                    // color appears only if it has a name/color pair here, and there are seventeen
                    // pairs.
                    val entries = listOf(
                        "accent" to colors.accent,
                        "onAccent" to colors.onAccent,
                        "accentContainer" to colors.accentContainer,
                        "backgroundBase" to colors.backgroundBase,
                        "backgroundElevated" to colors.backgroundElevated,
                        "backgroundSubtle" to colors.backgroundSubtle,
                        "border" to colors.border,
                        "separator" to colors.separator,
                        "textPrimary" to colors.textPrimary,
                        "textSecondary" to colors.textSecondary,
                        "textPlaceholder" to colors.textPlaceholder,
                        "danger" to colors.danger,
                        "dangerContainer" to colors.dangerContainer,
                        "success" to colors.success,
                        "warning" to colors.warning,
                        "warningContainer" to colors.warningContainer,
                        "scrim" to colors.scrim,
                    )
                    for ((name, color) in entries) {
                        // Строка: образец цвета и подпись
                        val vAlign = g1.b_2.D
                        val rowLayout = l1_2.b(b0.i.a, vAlign, composer, 48)
                        val impl = composer as u0.p_2
                        val compositeKeyHash = impl.P
                        val layoutMeasure = impl.m()
                        val layoutMod = g1.a_2.c(g1.n_2.a, composer)
                        val layouts = f2.j_2.b
                        impl.V()
                        // O chooses between l(layouts) and e0(). Exactly one of them runs, after
                        // V() and before the setters below.
                        if (impl.O) impl.l(layouts) else impl.e0()
                        u0.d_2.R(f2.j_2.f, rowLayout, composer)
                        u0.d_2.R(f2.j_2.e, layoutMeasure, composer)
                        // r0.d_2.p runs when O is true or when G() returns something other than
                        // the hash read at the top of this iteration.
                        if (impl.O || impl.G() != compositeKeyHash) {
                            r0.d_2.p(compositeKeyHash, impl, compositeKeyHash, f2.j_2.g)
                        }
                        u0.d_2.R(f2.j_2.d, layoutMod, composer)
                        val swatch = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.k(g1.n_2.a, 40f),
                            color,
                            h0.e_2.a(AppTheme.shapes.md),
                        )
                        // The outline color and the label's textPrimary come from AppTheme.colors,
                        // not from the colors field. So only the swatch fill comes from the
                        // palette being displayed, while its 0.5 outline and the text follow the
                        // current theme.
                        val borderColor = AppTheme.colors.border
                        val shape = h0.e_2.a(AppTheme.shapes.md)
                        b0.n_2.a(
                            swatch.l(BorderModifierNodeElement(0.5f, n1.v0_2(borderColor), shape)),
                            composer,
                            0,
                        )
                        // toHexString prints the Int as unsigned and without leading zeros:
                        // 0xFF112233 becomes FF112233, while 0x00ABCDEF becomes the six digits
                        // ABCDEF. Locale.ROOT makes the upper-casing independent of the device
                        // language, so the label reads like "  accent  #FF112233".
                        val hex = Integer.toHexString(n1.o0.x(color)).uppercase(Locale.ROOT)
                        val footnote = AppTheme.typography.footnoteMedium
                        w4_2.b(
                            "  $name  #$hex",
                            null,
                            AppTheme.colors.textPrimary,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            footnote,
                            composer,
                            0,
                            0,
                            65530,
                        )
                        // Runs once per iteration, after the swatch and the label, and ends the
                        // row begun with V() in the same iteration.
                        impl.p(true)
                    }
                } else {
                    (composer as u0.p_2).L()
                }
            }
        }
        return Unit
    }
}
