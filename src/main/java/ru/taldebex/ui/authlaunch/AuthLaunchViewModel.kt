/*
 * Drives the login launch screen by applying named state transitions through setState and emitting
 * one-off side effects for messages, dialogs and report sharing. A login tap starts a coroutine in
 * viewModelScope that calls loginSupportUseCase, then fetches the profile, and opens the main flow
 * as a new root. Failures at either step go through onLoginFailed, which sets the failed state,
 * tracks analytics and then shows a message. Tapping the version label repeatedly opens server
 * switching, and a long press leads to report consent, archive building and sharing. Apart from
 * the UI state, versionClickCount is the only mutable state kept here.
 */
package ru.taldebex.ui.authlaunch

import androidx.lifecycle.viewModelScope
import app.either.Left
import app.either.Success
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.launch
import ru.taldebex.R
import ru.taldebex.core.analytics.AnalyticsEvent
import ru.taldebex.core.analytics.AnalyticsTracker
import ru.taldebex.core.analytics.ErrorInfoMapper
import ru.taldebex.core.analytics.LoginMethod
import ru.taldebex.core.analytics.LoginStep
import ru.taldebex.core.domain.auth.LoginSupportUseCase
import ru.taldebex.core.domain.diagnostics.BuildDiagnosticsArchiveUseCase
import ru.taldebex.core.domain.profile.GetProfileUseCase
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.mvvm.BaseViewModel
import ru.taldebex.core.text.TextResource
import ru.taldebex.diagnostics.DiagnosticsHeaderFactory
import ru.taldebex.diagnostics.buildWith
import ru.taldebex.entity.api.ServerEnv
import ru.taldebex.model.data.ServerConfig
import ru.taldebex.model.system.flow.FlowRouter
import ru.taldebex.model.system.message.SystemMessageNotifier
import ru.taldebex.navigation.Screens
import ru.taldebex.ui.global.ErrorHandler
import ru.taldebex.ui.phoneinput.PhoneInputBundle

class AuthLaunchViewModel(
    private val flowRouter: FlowRouter,
    private val chainNavigator: Router,
    private val loginSupportUseCase: LoginSupportUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val errorHandler: ErrorHandler,
    private val analyticsTracker: AnalyticsTracker,
    private val errorInfoMapper: ErrorInfoMapper,
    private val systemMessageNotifier: SystemMessageNotifier,
    private val serverConfig: ServerConfig,
    private val diagnosticsHeaderFactory: DiagnosticsHeaderFactory,
    private val buildDiagnosticsArchiveUseCase: BuildDiagnosticsArchiveUseCase
) : BaseViewModel<AuthLaunchUiState, AuthLaunchSideEffect>(AuthLaunchUiState()) {

    /**
     * Keeps its value across taps for the ViewModel's lifetime and is reset to 0 only when the
     * server dialog is shown.
     */
    private var versionClickCount = 0

    init {
        setState { initialized() }
    }

    companion object {
        const val ACCOUNT_MAX_LENGTH = 9
        const val CLICK_VERSION_COUNT = 5
        const val HTTP_NOT_FOUND = 404
    }

    /**
     * Since && binds tighter than ||, this reads as Unauthorized, or Server with code 404. For
     * example, a Server error with code 500 gives false, so errorHandler handles it.
     */
    private fun isWrongCredentials(error: DefaultError): Boolean =
        error is DefaultError.Unauthorized || error is DefaultError.Server && error.code == HTTP_NOT_FOUND

    /**
     * The state change and the analytics event happen for every failure, before any message. The
     * wrong-credentials branch returns early, so errorHandler is not called for it.
     */
    private fun onLoginFailed(method: LoginMethod, step: LoginStep, error: DefaultError, wrongCredentials: Boolean) {
        setState { signInFailed() }
        analyticsTracker.track(AnalyticsEvent.LoginFailed(method, step, errorInfoMapper.map(error)))
        if (wrongCredentials) {
            sendEffect(AuthLaunchSideEffect.ShowMessage(TextResource.Res(R.string.login_wrong_credentials)))
            return
        }
        errorHandler.proceed(error) { message ->
            sendEffect(AuthLaunchSideEffect.ShowMessage(TextResource.Raw(message), true))
        }
    }

    fun onBackPressed() {
        chainNavigator.finishChain()
    }

    fun onLoginClick() {
        val state = currentState
        val login = state.submittedLogin
        // Taps do nothing while login is disabled or no submitted login exists, so no request
        // starts in either case.
        if (!state.loginEnabled || login == null) return
        // The when is exhaustive over LoginKind, so adding a kind will not compile until it is
        // mapped to an analytics method.
        val method = when (state.kind) {
            LoginKind.ACCOUNT -> LoginMethod.ACCOUNT
            LoginKind.PHONE -> LoginMethod.PHONE
            LoginKind.EMAIL -> LoginMethod.EMAIL
        }
        // The progress state is set before the coroutine starts, so the UI changes right away.
        setState { signInProgress() }
        viewModelScope.launch {
            // This uses the state snapshot taken at tap time, so edits to the password after the
            // tap do not affect this request.
            when (val result = loginSupportUseCase(login, state.password, method)) {
                is Success -> onTokenIssued(method)
                is Left -> onLoginFailed(method, LoginStep.LOGIN, result.value, isWrongCredentials(result.value))
            }
        }
    }

    /**
     * The profile is fetched only after a token was issued; a profile failure never counts as
     * wrong credentials. The main flow opens only when both steps succeeded.
     */
    private suspend fun onTokenIssued(method: LoginMethod) {
        when (val profile = getProfileUseCase(false)!!) {
            is Left -> onLoginFailed(method, LoginStep.PROFILE, profile.value, wrongCredentials = false)
            is Success -> {
                analyticsTracker.track(AnalyticsEvent.LoggedIn(method))
                flowRouter.newRootFlow(Screens.mainFlowScreen)
            }
        }
    }

    fun onRegistrationClick() {
        flowRouter.navigateTo(Screens.getAuthInputScreen(PhoneInputBundle.RegistrationNumberBundle))
    }

    fun onKindSelected(kind: LoginKind) {
        // Selecting the current kind again is a no-op, so the kindSelected transition runs only on
        // a real change.
        if (kind == currentState.kind) return
        setState { kindSelected(kind) }
    }

    fun onLoginInput(input: String) {
        setState { loginChanged(input) }
    }

    fun onPassInput(input: String) {
        setState { passChanged(input) }
    }

    fun onForgotClick() {
        flowRouter.startFlow(Screens.recoveryFlowScreen)
    }

    // Tapping the version label CLICK_VERSION_COUNT times opens the server selection dialog.
    fun onVersionClick() {
        // With CLICK_VERSION_COUNT = 5, taps 1 to 4 raise the count to 4, and tap 4 also sends a
        // notice. Tap 5 sees 4, which is not less than 4, so it falls through, resets the count
        // and sends the dialog effect.
        if (versionClickCount < CLICK_VERSION_COUNT - 1) {
            versionClickCount++
            if (versionClickCount == CLICK_VERSION_COUNT - 1) {
                systemMessageNotifier.send("Нажмите еще раз чтобы сменить сервер")
            }
            return
        }
        versionClickCount = 0
        val target = if (serverConfig.serverConfig != ServerEnv.PROD.apiConfig) ServerEnv.DEV else ServerEnv.PROD
        sendEffect(AuthLaunchSideEffect.ShowChangeApiDialog(target))
    }

    fun onEnvSelected(env: ServerEnv) {
        // Choosing the environment that is already active changes nothing. Otherwise the new
        // config is stored, and a fixed notice is shown with the flag false.
        if (serverConfig.serverConfig == env.apiConfig) return
        serverConfig.setServerConfig(env)
        sendEffect(AuthLaunchSideEffect.ShowMessage(TextResource.Raw("Нужно перезапустить приложение"), false))
    }

    fun onVersionLongClick() {
        // A long press is ignored while a report is in progress or a login is loading, so consent
        // cannot start over either.
        if (currentState.reportInProgress || currentState.loading) return
        setState { startReportConsent() }
    }

    fun onReportConsentConfirmed() {
        // This guard stops a second build from starting while one is already running.
        if (currentState.reportInProgress) return
        setState { startReportBuilding() }
        viewModelScope.launch {
            // Both outcomes clear the report state. Only Success also emits ShareReport.
            when (val result = buildDiagnosticsArchiveUseCase.buildWith(diagnosticsHeaderFactory)) {
                is Success -> {
                    val file = result.value
                    setState { finishReportBuilding() }
                    sendEffect(AuthLaunchSideEffect.ShareReport(file))
                }
                is Left -> {
                    setState { finishReportBuilding() }
                }
            }
        }
    }

    fun onReportDismissed() {
        // Dismissing uses the same transition as build completion, so the report state is cleared
        // the same way.
        setState { finishReportBuilding() }
    }
}
