/*
 * Maps a mode to one of several composable previews and catalog screens, passing each the captured
 * value with its low bit set as the changed flags. Mode 9 instead treats value as an icon resource
 * and emits a box holding one tinted icon. Any mode above 9 shows the sheet drag handle.
 */
package app.meters

import com.google.android.gms.internal.measurement.f5_2
import app.ui.compose3.m1_2
import ru.taldebex.R
import ru.taldebex.core.designsystem.catalog.CatalogComponentsKt
import ru.taldebex.core.designsystem.catalog.CatalogControlsKt
import ru.taldebex.core.designsystem.catalog.CatalogInputsKt
import ru.taldebex.core.designsystem.components.sheet.AppSheetsKt
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.meters.MetersScreenKt
import ru.taldebex.ui.talranex.TalraNexScreenKt

class PreviewScreenDispatcher(
    private val value: Int,
    private val mode: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as u0.m_2
        // Setting bit 0 turns a value of 0 into 1 and 6 into 7, and leaves an odd value unchanged.
        val changed = value or 1
        when (mode) {
            0 -> MetersScreenKt.MetersScreenPreview(composer, u0.d_2.V(changed))
            1 -> MetersScreenKt.MetersScreenContent(composer, u0.d_2.V(changed))
            2 -> TalraNexScreenKt.TalraNexScreenPreview(composer, u0.d_2.V(changed))
            3 -> CatalogComponentsKt.ComponentsCatalog(composer, u0.d_2.V(changed))
            4 -> CatalogComponentsKt.ComponentsCatalogPreview(composer, u0.d_2.V(changed))
            5 -> CatalogControlsKt.ControlsCatalog(composer, u0.d_2.V(changed))
            6 -> CatalogControlsKt.ControlsCatalogContent(composer, u0.d_2.V(changed))
            7 -> CatalogControlsKt.ControlsCatalogPreview(composer, u0.d_2.V(changed))
            8 -> CatalogInputsKt.InputsCatalog(composer, u0.d_2.V(changed))
            9 -> {
                val flags = p2 as Int
                // When the low two bits of flags equal 2 and composer.x() is true, the body is
                // skipped through L() instead of being emitted.
                if ((flags and 3) == 2 && (composer as u0.p_2).x()) {
                    (composer as u0.p_2).L()
                } else {
                    // Box holding a single tinted icon, laid out by hand.
                    val measurePolicy = b0.n_2.e(g1.b_2.x, false)
                    val recomposer = composer as u0.p_2
                    val compoundKeyHash = recomposer.P
                    val localMap = recomposer.m()
                    val modifier = g1.n_2.a
                    val materialized = g1.a_2.c(modifier, composer)
                    val constructor = f2.j_2.b
                    // When recomposer.O is true a new node is created from f2.j_2.b, otherwise e0
                    // is called; after that the measure policy, local map, key hash and modifier
                    // are set in that order.
                    recomposer.V()
                    if (recomposer.O) {
                        recomposer.l(constructor)
                    } else {
                        recomposer.e0()
                    }
                    u0.d_2.R(f2.j_2.f, measurePolicy, composer)
                    u0.d_2.R(f2.j_2.e, localMap, composer)
                    val setCompositeKeyHash = f2.j_2.g
                    // The key hash is written for a new node, or when G() no longer matches the
                    // stored hash.
                    if (recomposer.O || recomposer.G() != compoundKeyHash) {
                        r0.d_2.p(compoundKeyHash, recomposer, compoundKeyHash, setCompositeKeyHash)
                    }
                    u0.d_2.R(f2.j_2.d, materialized, composer)
                    val painter = f5_2.D(value, 0, composer)
                    val description = jf.a_2.H(composer, R.string.payment_method_title)
                    val tint: Long
                    // Icons listed in AppIcons.colored get the fixed n1.w_2.g tint, and all others
                    // read the theme accent between that branch's R and p(false) calls. The two
                    // branches pass different keys to R.
                    if (AppIcons.colored.contains(value)) {
                        recomposer.R(-1564078590)
                        recomposer.p(false)
                        tint = n1.w_2.g
                    } else {
                        recomposer.R(-1564077539)
                        tint = AppTheme.getColors(composer, AppTheme.`$stable`).accent
                        recomposer.p(false)
                    }
                    m1_2.b(
                        painter,
                        description,
                        androidx.compose.foundation.layout.d_2.k(modifier, 28),
                        tint,
                        composer,
                        384,
                        0
                    )
                    // Pairs with the V call made before the node was emitted, and runs only after
                    // the icon is drawn.
                    recomposer.p(true)
                }
            }
            else -> AppSheetsKt.AppSheetDragHandle(composer, u0.d_2.V(changed))
        }
    }
}
