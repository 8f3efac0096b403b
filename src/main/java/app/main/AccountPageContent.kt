/*
 * Renders one of two composable bodies chosen by kind, reading the four untyped slots differently
 * in each branch. Kind 0 lays out an account pager page: the main card, a divider, the address
 * status section, another divider, then a row with a pay-or-top-up button and a settings icon
 * button. Any other kind is a text-field decoration box: it applies content padding, may draw a
 * placeholder string, and then invokes the inner text field lambda passed in as scope. The enabled
 * flag means something different in each branch.
 */
package app.main

import b0.l1_2
import app.ui.compose3.w4_2
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppIconButton
import ru.taldebex.core.designsystem.components.divider.AppDivider
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppColors
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.ui.main.AccountPage
import ru.taldebex.ui.main.AccountStatusSection
import ru.taldebex.ui.main.MainAccountCard
import ru.taldebex.ui.main.balanceIsPayable
import ru.taldebex.ui.main.isBalanceUnknown

/** Content for an account pager page, or a text field decoration with a placeholder. */
class AccountPageContent(
    @JvmField val kind: Int,
    @JvmField val content: Any?,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val enabled: Boolean,
) : Function3<Any?, u0.m_2, Int, Unit> {
    /**
     * scope is not read for kind 0; for any other kind it must be the inner text field composable.
     */
    override fun invoke(scope: Any?, composer: u0.m_2, changed: Int) {
        when (kind) {
            0 -> {
                val page = content as AccountPage
                @Suppress("UNCHECKED_CAST")
                val onAddressClick = primary as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onTopUp = secondary as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onAccountSettings = tertiary as () -> Unit
                // Exits early when changed masked with 0x11 equals 16 (e.g. 16 or 18, not 17) and
                // x() returns true: L() is called and nothing is emitted.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as u0.p_2
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return
                    }
                }
                MainAccountCard(page, composer, 0)
                AppDivider(null, 0.0f, 0.5f, 0L, composer, 384, 11)
                // enabled goes into the second argument, the slot that AccountChipContent fills
                // with its loading flag.
                AccountStatusSection(page.address, enabled, onAddressClick, composer, 0)
                AppDivider(null, 0.0f, 0.5f, 0L, composer, 384, 11)
                val rowModifier = androidx.compose.foundation.layout.c_2.i(g1.n_2.a, AppSpacing.space12)
                val rowPolicy = l1_2.b(b0.i.g(AppSpacing.space12), g1.b_2.C, composer, 0)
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
                // The label is main_pay when balanceIsPayable accepts the balance status and
                // main_topup otherwise; a null balance passes a null status.
                val buttonText = jf.a_2.H(
                    composer,
                    if (balanceIsPayable(page.balance?.status)) R.string.main_pay else R.string.main_topup,
                )
                val plusIcon = AppIcons.plus
                // Both conditions must be false for the button to be enabled: the balance must not
                // be loading, and isBalanceUnknown must not hold for the page.
                val buttonEnabled = !page.balanceLoading && !isBalanceUnknown(page)
                AppButton(buttonText, onTopUp, g5.a_2.L(), null, plusIcon, buttonEnabled, false, null, null, null,
                    composer, 0, 968)
                // The settings button is passed !enabled, the inverse of what the status section
                // gets above.
                AppIconButton(AppIcons.gear, jf.a_2.H(composer, R.string.main_account_settings), onAccountSettings,
                    androidx.compose.ui.platform.a_2.a(g1.n_2.a, "settingsButton"), null, !enabled, composer, 3072, 16)
                composerImpl.p(true)
            }
            else -> {
                val contentPadding = content as b0.g1_2
                val textStyle = primary as o2.i0_2
                val style = secondary as AppColors
                val placeholder = tertiary as String
                @Suppress("UNCHECKED_CAST")
                val innerTextField = scope as Function2<u0.m_2, Int, Unit>
                // If bits 0x6 of changed are not yet set, dirty gets 4 when h(innerTextField)
                // returns true and 2 otherwise; for example, changed = 0 with h true gives dirty =
                // 4.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as u0.p_2).h(innerTextField)) 4 else 2)
                } else {
                    changed
                }
                // Exits early only when dirty masked with 0x13 equals 18; with dirty = 4 the mask
                // gives 4 and the box is emitted.
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as u0.p_2
                    if (composerImpl.x()) {
                        composerImpl.L()
                        return
                    }
                }
                val boxModifier = androidx.compose.foundation.layout.c_2.h(g1.n_2.a, contentPadding)
                val boxPolicy = b0.n_2.e(g1.b_2.w, false)
                val composerImpl = composer as u0.p_2
                val compositeKey = composerImpl.P
                val locals = composerImpl.m()
                val materialized = g1.a_2.c(boxModifier, composer)
                val factory = f2.j_2.b
                // Emits the box node and sets its measure policy, locals and modifier.
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.e0()
                }
                u0.d_2.R(f2.j_2.f, boxPolicy, composer)
                u0.d_2.R(f2.j_2.e, locals, composer)
                val setCompositeKey = f2.j_2.g
                if (composerImpl.O || composerImpl.G() != compositeKey) {
                    r0.d_2.p(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                u0.d_2.R(f2.j_2.d, materialized, composer)
                // The placeholder is drawn only when enabled is true, in a style built from
                // textStyle and the palette's textPlaceholder colour. Each branch passes R its own
                // constant before the shared p(false).
                if (enabled) {
                    composerImpl.R(639969031)
                    val placeholderStyle = o2.i0_2.a(textStyle, style.textPlaceholder, 0L, null, null, 0L, 0, 0L,
                        null, null, 16777214)
                    w4_2.b(placeholder, androidx.compose.foundation.layout.d_2.d(g1.n_2.a, 1.0f), 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, placeholderStyle, composer, 48, 0, 65532)
                } else {
                    composerImpl.R(635635262)
                }
                composerImpl.p(false)
                // The inner field is invoked after the placeholder inside the same box, with dirty
                // masked to 0xe so that the 2 or 4 computed above passes through.
                innerTextField.invoke(composer, dirty and 0xe)
                composerImpl.p(true)
            }
        }
    }
}
