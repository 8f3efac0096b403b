/*
 * Renders one of three composable bodies chosen by kind: 0 draws AccountStatusSection for an
 * address string, 1 draws PaymentTypeCard for a PaymentType, and any other value draws an account
 * chip row with a coloured indicator and a title. The item and colors fields are untyped because
 * their meaning depends on kind. For kinds 0 and 1, colors holds the click callback; for the chip
 * it holds the AppColors palette. The loading flag is passed on to the section or card, or turns
 * on skeleton placeholders in the chip.
 */
package app.main

import b0.l1_2
import app.ui.compose3.w4_2
import ru.taldebex.core.designsystem.components.chip.AccountChipItem
import ru.taldebex.core.designsystem.components.chip.AccountIndicator
import ru.taldebex.core.designsystem.components.state.skeleton
import ru.taldebex.core.designsystem.theme.AppColors
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.model.pay.PaymentType
import ru.taldebex.ui.main.AccountStatusSection
import ru.taldebex.ui.payment.PaymentTypeCard

/** Account address row, payment type card, or account selector chip content. */
class AccountChipContent : Function2<u0.m_2, Int, Unit> {
    /**
     * Selects the branch in invoke; the chip constructor fixes it to 2, while the other
     * constructor takes it from the caller.
     */
    @JvmField val kind: Int
    @JvmField val item: Any?
    @JvmField val loading: Boolean
    @JvmField val colors: Any?

    constructor(item: AccountChipItem, colors: AppColors, loading: Boolean) {
        kind = 2
        this.item = item
        this.colors = colors
        this.loading = loading
    }

    /**
     * Meant for kinds 0 and 1: the click lambda is stored in the colors field and cast back to ()
     * -> Unit in invoke, so it must not be paired with any other kind, which casts colors to
     * AppColors.
     */
    constructor(item: Any?, loading: Boolean, onClick: () -> Unit, flags: Int, kind: Int) {
        this.kind = kind
        this.item = item
        this.loading = loading
        colors = onClick
    }

    override fun invoke(composer: u0.m_2, f: Int) {
        when (kind) {
            0 -> {
                val address = item as String
                @Suppress("UNCHECKED_CAST")
                val onAddressClick = colors as () -> Unit
                AccountStatusSection(address, loading, onAddressClick, composer, u0.d_2.V(1))
            }
            1 -> {
                val type = item as PaymentType
                @Suppress("UNCHECKED_CAST")
                val onClick = colors as () -> Unit
                PaymentTypeCard(type, loading, onClick, composer, u0.d_2.V(1))
            }
            else -> {
                val chip = item as AccountChipItem
                val colors = colors as AppColors
                // When the low two bits of f equal 2 (f = 2 or 6, not 3) and x() returns true, L()
                // is called and nothing is emitted for this pass.
                if ((f and 3) == 2) {
                    val composerImpl = composer as u0.p_2
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return
                    }
                }
                val rowModifier = androidx.compose.foundation.layout.c_2.j(
                    g1.n_2.a,
                    AppSpacing.space16,
                    AppSpacing.space12,
                )
                val rowPolicy = l1_2.b(b0.i.g(AppSpacing.space6), g1.b_2.D, composer, 48)
                val composerImpl = composer as u0.p_2
                val compositeKey = composerImpl.P
                val locals = composerImpl.m()
                val materialized = g1.a_2.c(rowModifier, composer)
                val factory = f2.j_2.b
                // Emits the row node and sets its measure policy, locals and modifier.
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.e0()
                }
                u0.d_2.R(f2.j_2.f, rowPolicy, composer)
                u0.d_2.R(f2.j_2.e, locals, composer)
                val setCompositeKey = f2.j_2.g
                if (composerImpl.O || composerImpl.G() != compositeKey) {
                    r0.d_2.p(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                u0.d_2.R(f2.j_2.d, materialized, composer)
                val indicatorModifier = androidx.compose.foundation.layout.d_2.k(g1.n_2.a, 8)
                // Maps each indicator level to a palette colour; Neutral uses textSecondary rather
                // than a status colour.
                val indicatorColor = when (chip.indicator) {
                    AccountIndicator.Danger -> colors.danger
                    AccountIndicator.Accent -> colors.accent
                    AccountIndicator.Warning -> colors.warning
                    AccountIndicator.Success -> colors.success
                    AccountIndicator.Neutral -> colors.textSecondary
                }
                val shape = h0.e_2.a
                // The indicator modifier is combined with the chosen colour and shape, then passed
                // to skeleton with that same shape, so the loading placeholder keeps the
                // indicator's outline.
                b0.n_2.a(
                    androidx.compose.foundation.a_2.b(indicatorModifier, indicatorColor, shape)
                        .skeleton(loading, shape),
                    composer,
                    0,
                )
                val bodySemibold = AppTheme.getTypography(composer, 6).bodySemibold
                // The title also gets skeleton(loading), so the indicator and the text switch to
                // placeholders together.
                w4_2.b(chip.title, g1.n_2.a.skeleton(loading), 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, bodySemibold, composer, 0, 0, 65532)
                composerImpl.p(true)
            }
        }
    }
}
