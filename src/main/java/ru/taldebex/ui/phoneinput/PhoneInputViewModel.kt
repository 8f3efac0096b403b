/*
 * Drives the phone input screen: the bundle sets the initial title and subtitle, typing updates
 * the phone in state, and Next either requests a PIN at once or first asks for the agreement. A
 * PIN request marks the state as loading, parses the phone to a Long and calls the use case in
 * viewModelScope. On success it clears loading and routes to the code screen with the same phone
 * and the bundle's AuthType. On failure it clears loading and lets the error handler emit a
 * message effect.
 */
package ru.taldebex.ui.phoneinput

import androidx.lifecycle.viewModelScope

import app.either.Left
import app.either.Success

import kotlinx.coroutines.launch

import ru.taldebex.R
import ru.taldebex.core.domain.auth.RequestPinUseCase
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.mvvm.BaseViewModel
import ru.taldebex.core.text.TextResource
import ru.taldebex.model.system.flow.FlowRouter
import ru.taldebex.navigation.Screens
import ru.taldebex.ui.code.CodeInputBundle
import ru.taldebex.ui.global.ErrorHandler

class PhoneInputViewModel(
    private val bundle: PhoneInputBundle,
    private val router: FlowRouter,
    private val requestPinUseCase: RequestPinUseCase,
    private val errorHandler: ErrorHandler
) : BaseViewModel<PhoneInputUiState, PhoneInputSideEffect>(
    when (bundle) {
        /**
         * Registration gets its own subtitle, while recovery and number change share the generic
         * phone input subtitle.
         */
        PhoneInputBundle.RegistrationNumberBundle -> PhoneInputUiState(
            title = TextResource.Res(R.string.auth_signup_title),
            subtitle = TextResource.Res(R.string.auth_signup_subtitle)
        )

        PhoneInputBundle.RecoveryNumberBundle -> PhoneInputUiState(
            title = TextResource.Res(R.string.auth_recover_title),
            subtitle = TextResource.Res(R.string.phone_input_subtitle)
        )

        PhoneInputBundle.ChangeNumberBundle -> PhoneInputUiState(
            title = TextResource.Res(R.string.auth_change_number_title),
            subtitle = TextResource.Res(R.string.phone_input_subtitle)
        )
    }
) {

    // Input is stored unfiltered, so length counts any characters: "12345abcde" enables the button
    // but then fails the Long parse.
    fun onPhoneChanged(raw: String) = setState { copy(phone = raw) }

    fun onNextClick() {
        if (!currentState.buttonEnabled) return
        when (bundle) {
            // Number change skips the agreement step, while registration and recovery wait for
            // onAgreementAccepted before requesting a PIN.
            PhoneInputBundle.ChangeNumberBundle -> requestPin()
            else -> sendEffect(PhoneInputSideEffect.ShowAgreement)
        }
    }

    fun onAgreementAccepted() = requestPin()

    fun onPolicyClick() = sendEffect(PhoneInputSideEffect.OpenPolicy)

    fun onBackPressed() = router.exit()

    private fun requestPin() {
        val phone = currentState.phone
        // The length check is repeated here because onAgreementAccepted reaches this method
        // without going through onNextClick. The loading check drops a second request while one is
        // still running.
        if (currentState.loading || phone.length != 10) return
        // Loading is set before the launch, so taps during the request see it and are ignored.
        setState { copy(loading = true) }
        viewModelScope.launch {
            // Text that is no number, such as one with a dot, gives an error instead of a request.
            when (val result = phone.toLongOrNull()?.let { requestPinUseCase(it) } ?: Left(DefaultError.Unknown)) {
                is Success -> {
                    setState { copy(loading = false) }
                    when (bundle) {
                        is PhoneInputBundle.ChangeNumberBundle -> router.replaceScreen(
                            Screens.getAuthCodeScreen(
                                CodeInputBundle.ChangeNumberBundle(
                                    phone,
                                    bundle.type
                                )
                            )
                        )
                        is PhoneInputBundle.RegistrationNumberBundle -> router.replaceScreen(
                            Screens.getAuthCodeScreen(
                                CodeInputBundle.RegistrationNumberBundle(
                                    phone,
                                    bundle.type
                                )
                            )
                        )
                        // Recovery uses navigateTo, where the other two flows use replaceScreen.
                        PhoneInputBundle.RecoveryNumberBundle -> router.navigateTo(
                            Screens.getAuthCodeScreen(
                                CodeInputBundle.RecoveryNumberBundle(
                                    phone,
                                    bundle.type
                                )
                            )
                        )
                    }
                }
                is Left -> {
                    setState { copy(loading = false) }
                    // The handler's text callback is wrapped as a raw-text ShowMessage effect.
                    errorHandler.proceed(result.value) { sendEffect(PhoneInputSideEffect.ShowMessage(TextResource.Raw(it))) }
                }
            }
        }
    }

    // The view model is built through this factory so the bundle can be supplied when it is
    // created.
    fun interface Factory {
        fun create(bundle: PhoneInputBundle): PhoneInputViewModel
    }
}
