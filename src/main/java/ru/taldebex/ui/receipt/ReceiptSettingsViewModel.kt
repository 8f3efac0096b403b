/*
 * Drives the receipt-delivery settings screen for the bundle's account. On creation it loads the
 * saved delivery, then reads the profile to learn whether that account is privileged, and then
 * recomputes canSave. Edits to the target or email update the state and run validation again. The
 * primary button saves when the account is privileged, sends OpenVerificationChat when it is not,
 * and does nothing while privileged is null. The delivery field keeps the last loaded or saved
 * settings, and a target switch restores the email from it. All errors pass through the error
 * handler and reach the screen as ShowError effects.
 */
package ru.taldebex.ui.receipt

import androidx.lifecycle.viewModelScope
import app.either.Left
import app.either.Success
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.taldebex.core.domain.delivery.GetDeliveryUseCase
import ru.taldebex.core.domain.delivery.SetDeliveryUseCase
import ru.taldebex.core.domain.profile.GetProfileUseCase
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.delivery.Delivery
import ru.taldebex.core.model.delivery.DeliveryType
import ru.taldebex.core.mvvm.BaseViewModel
import ru.taldebex.core.text.TextResource
import ru.taldebex.model.system.flow.FlowRouter
import ru.taldebex.ui.global.ErrorHandler

class ReceiptSettingsViewModel(
    private val router: FlowRouter,
    private val bundle: ReceiptSettingsBundle,
    private val getDeliveryUseCase: GetDeliveryUseCase,
    private val setDeliveryUseCase: SetDeliveryUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val errorHandler: ErrorHandler,
) : BaseViewModel<ReceiptSettingsUiState, ReceiptSettingsSideEffect>(ReceiptSettingsUiState()) {

    /** Сохранённые настройки, null до первой загрузки. */
    private var delivery: Delivery? = null

    /**
     * Holds the most recent load so that loadDelivery can refuse to start a second load while this
     * one is still running.
     */
    private var loadJob: Job? = null

    init {
        // The initial state already has loading = true, so a forced first load keeps the spinner
        // showing until the result arrives.
        loadDelivery(force = true)
    }

    /**
     * Загружает сохранённые настройки [Delivery]. Пока предыдущая загрузка
     * активна, повторные вызовы отбрасываются.
     */
    fun loadDelivery(force: Boolean) {
        val active = loadJob
        // A call made while a load is still active is dropped rather than queued, so onRetry or
        // onResume does nothing during a running load.
        if (active?.isActive == true) return
        loadJob = viewModelScope.launch {
            // Only forced loads show the spinner. A quiet reload from onResume keeps the current
            // content visible while it refreshes.
            if (force) setState { copy(loading = true) }

            when (val deliveryResult = getDeliveryUseCase(bundle.accountOid)) {
                is Success -> {
                    // The delivery is cached before the state changes so that onTargetSelect can
                    // later restore the saved email from it.
                    delivery = deliveryResult.value
                    setState {
                        copy(
                            loading = false,
                            target = deliveryResult.value.target,
                            email = deliveryResult.value.email.orEmpty(),
                        )
                    }
                    // The profile is requested only after a successful delivery load. If the load
                    // fails, privileged keeps its previous value, which is null on the first load.
                    refreshProfile()
                }
                is Left -> {
                    setState { copy(loading = false) }
                    showError(deliveryResult.value)
                }
            }
        }
    }

    private fun refreshProfile() {
        viewModelScope.launch {
            when (val profileResult = getProfileUseCase(false)) {
                is Success -> setState {
                    // If no account's oid matches bundle.accountOid, privileged becomes null and
                    // the primary button stays inert.
                    copy(privileged = profileResult.value.accounts.firstOrNull { it.oid == bundle.accountOid }?.isPriveleged)
                }
                is Left -> showError(profileResult.value)
            }
            // Runs after both outcomes, so canSave is set even when the profile request fails.
            revalidate()
        }
    }

    private fun revalidate() {
        setState {
            // A PAPER target can be saved with an empty email. Any other target needs a non-blank
            // email, so "  " gives canSave = false.
            copy(canSave = target == DeliveryType.PAPER || email.isNotBlank())
        }
    }

    private fun showError(error: DefaultError) {
        errorHandler.proceed(error) { sendEffect(ReceiptSettingsSideEffect.ShowError(TextResource.Raw(it))) }
    }

    fun onTargetSelect(type: DeliveryType) {
        val current = currentState
        if (type == current.target) return
        // Switching the target replaces the email with the saved one, or with "" before any load,
        // and any unsaved typing is discarded.
        val savedEmail = delivery?.email.orEmpty()
        setState {
            copy(target = type, email = savedEmail)
        }
        revalidate()
    }

    fun onEmailInput(value: String) {
        val current = currentState
        // Identical input returns early and skips validation.
        if (value == current.email) return
        setState {
            copy(email = value)
        }
        revalidate()
    }

    fun onPrimaryClick() {
        when (currentState.privileged) {
            true -> {
                val current = currentState
                // When canSave is false the click is ignored. The state snapshot taken just above
                // is what gets sent, even if the user edits during the save.
                if (current.canSave) {
                    setState { copy(saving = true) }
                    viewModelScope.launch {
                        val result = setDeliveryUseCase(
                            bundle.accountOid, current.target, current.email.trim(),
                        )
                        when (result) {
                            is Success -> {
                                // The cache takes the trimmed values that were saved. Clearing
                                // canSave then blocks a resubmit until the user changes the target
                                // or the email.
                                delivery = Delivery(true, current.target, current.email.trim())
                                setState { copy(saving = false, canSave = false) }
                            }
                            is Left -> {
                                setState { copy(saving = false) }
                                showError(result.value)
                            }
                        }
                    }
                }
            }
            false -> sendEffect(ReceiptSettingsSideEffect.OpenVerificationChat)
            null -> Unit
        }
    }

    fun onClose() {
        router.exit()
    }

    fun onBackPressed() {
        onClose()
    }

    fun onRetry() {
        // This is a forced load, so the spinner shows again. It is still ignored while an earlier
        // load is active.
        loadDelivery(force = true)
    }

    /**
     * Повторная загрузка при возврате на экран, пока
     * [ReceiptSettingsUiState.privileged] == false.
     */
    fun onResume() {
        when (currentState.privileged) {
            // A quiet reload also fetches the profile again, so privileged can turn true and make
            // saving available.
            false -> loadDelivery(force = false)
            else -> Unit
        }
    }

    interface Factory {
        fun create(bundle: ReceiptSettingsBundle): ReceiptSettingsViewModel
    }
}
