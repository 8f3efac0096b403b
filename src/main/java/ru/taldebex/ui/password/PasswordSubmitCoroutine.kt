/*
 * Submits the password form: in recovery mode it sets a new password, otherwise it logs in with
 * the bundle's phone and the entered password. On failure it clears loading and shows a message,
 * using a dedicated wrong-credentials text for a login Unauthorized error and the error handler's
 * text otherwise. After a successful login it loads the profile before starting the main flow, so
 * a profile failure keeps the user on this screen. PasswordSubmitCoroutine wraps the call so it
 * works on the state captured when the button was pressed.
 */
package ru.taldebex.ui.password

import app.either.Left
import app.either.Success
import kotlinx.coroutines.CoroutineScope
import ru.taldebex.R
import ru.taldebex.core.analytics.AnalyticsEvent
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.text.TextResource
import ru.taldebex.navigation.Screens

/**
 * Sets a new password (recovery) or logs in with the entered one, then opens the main flow.
 */
internal suspend fun PasswordViewModel.submitPassword(state: PasswordUiState) {
    val result = if (state.isRecovery) {
        setNewPasswordUseCase.invoke(state.pass)
    } else {
        // toLong throws NumberFormatException if the phone is not a plain number, for example when
        // it has a leading plus sign.
        loginUseCase.invoke(bundle.phone.toLong(), state.pass)
    }
    when (result) {
        is Left -> {
            setState { copy(loading = false) }
            // Only login failures are tracked; recovery failures send no analytics event.
            if (!state.isRecovery) {
                analyticsTracker.track(AnalyticsEvent.SignUpFailed(errorInfoMapper.map(result.value)))
            }
            if (!state.isRecovery && result.value is DefaultError.Unauthorized) {
                sendEffect(PasswordSideEffect.ShowMessage(TextResource.Res(R.string.login_wrong_credentials)))
            } else {
                errorHandler.proceed(result.value) { sendEffect(PasswordSideEffect.ShowMessage(TextResource.Raw(it))) }
            }
        }

        is Success -> {
            if (state.isRecovery) {
                setState { copy(loading = false) }
                flowRouter.startFlow(Screens.mainFlowScreen)
            } else {
                analyticsTracker.track(AnalyticsEvent.SignedUp)
                when (val profileResult = getProfileUseCase.invoke(false)!!) {
                    is Success -> {
                        setState { copy(loading = false) }
                        flowRouter.startFlow(Screens.mainFlowScreen)
                    }

                    is Left -> {
                        setState { copy(loading = false) }
                        errorHandler.proceed(profileResult.value) { sendEffect(PasswordSideEffect.ShowMessage(TextResource.Raw(it))) }
                    }
                }
            }
        }
    }
}

/** Runs [submitPassword] for the [state] captured when the button was pressed. */
class PasswordSubmitCoroutine(val state: PasswordUiState, val viewModel: PasswordViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitPassword(state)
}
