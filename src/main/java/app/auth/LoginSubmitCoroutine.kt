/*
 * Extension on AuthLaunchViewModel that logs in with a password. It first requests a token and
 * then loads the profile. Only after both steps succeed does it clear the error, track LoggedIn
 * and open Screens.mainFlowScreen through newRootFlow.
 */
package app.auth

import app.either.Left
import app.either.Success
import ru.taldebex.core.analytics.AnalyticsEvent
import ru.taldebex.core.analytics.LoginMethod
import ru.taldebex.core.analytics.LoginStep
import ru.taldebex.navigation.Screens
import ru.taldebex.ui.authlaunch.AuthLaunchUiState
import ru.taldebex.ui.authlaunch.AuthLaunchViewModel

internal suspend fun AuthLaunchViewModel.loginSubmit(username: String, form: AuthLaunchUiState, method: LoginMethod) {
    when (val tokenResult = loginSupportUseCase("password", username, form.password)) {
        is Left -> onLoginFailed(method, LoginStep.TOKEN, tokenResult.value, isWrongCredentials(tokenResult.value))
        is Success -> {
            // Each failure is tagged with its LoginStep. Only a token failure consults
            // isWrongCredentials; a profile failure always passes false.
            when (val profileResult = getProfileUseCase(false)) {
                is Left -> onLoginFailed(method, LoginStep.PROFILE, profileResult.value, isWrongCredentials = false)
                is Success -> {
                    setState { copy(error = null) }
                    analyticsTracker.track(AnalyticsEvent.LoggedIn(method))
                    flowRouter.newRootFlow(Screens.mainFlowScreen)
                }
            }
        }
    }
}
