/*
 * Drives the profile screen by loading the user's profile into ProfileUiState, tracking edits
 * against the last loaded values, and saving, deleting or logging out through the use cases.
 * One-off actions such as dialogs, errors, opening the store, the network inspector or the
 * diagnostics share are sent as ProfileSideEffect values instead of being kept in state. The
 * loading and reportInProgress flags in state gate several actions; for example, the delete and
 * logout prompts are refused while a report is being built. Version taps toggle a network
 * debugging setting, and the long press needs that setting before it opens the inspector.
 */
package ru.taldebex.ui.profile

import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.launch
import app.profile.ProfileForm
import app.either.Left
import app.either.Success
import ru.taldebex.R
import ru.taldebex.core.analytics.AnalyticsEvent
import ru.taldebex.core.analytics.AnalyticsTracker
import ru.taldebex.core.domain.diagnostics.BuildDiagnosticsArchiveUseCase
import ru.taldebex.core.domain.profile.DeleteAccountUseCase
import ru.taldebex.core.domain.profile.GetProfileUseCase
import ru.taldebex.core.domain.profile.ObserveProfileUseCase
import ru.taldebex.core.domain.profile.UpdateUserUseCase
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.core.mvvm.BaseViewModel
import ru.taldebex.core.network.debug.NetworkInspector
import ru.taldebex.core.text.TextResource
import ru.taldebex.diagnostics.DiagnosticsHeaderFactory
import ru.taldebex.model.coordinator.AppLogoutCoordinator
import ru.taldebex.model.repository.settings.SettingsRepository
import ru.taldebex.model.system.flow.FlowRouter
import ru.taldebex.model.system.message.SystemMessageNotifier
import ru.taldebex.navigation.Screens
import ru.taldebex.review.AppInstallInfo
import ru.taldebex.review.ReviewPrompt
import ru.taldebex.review.StoreLinksKt.storeName
import ru.taldebex.review.StoreLinksKt.storeUris
import ru.taldebex.ui.global.ErrorHandler
import ru.taldebex.ui.phoneinput.PhoneInputBundle

/** ViewModel экрана профиля. */
class ProfileViewModel(
    private val router: FlowRouter,
    private val navigator: Router,
    private val logoutCoordinator: AppLogoutCoordinator,
    private val settings: SettingsRepository,
    private val networkInspector: NetworkInspector,
    private val observeProfile: ObserveProfileUseCase,
    private val getProfile: GetProfileUseCase,
    private val updateUser: UpdateUserUseCase,
    private val deleteAccount: DeleteAccountUseCase,
    private val errorHandler: ErrorHandler,
    private val systemMessages: SystemMessageNotifier,
    private val analytics: AnalyticsTracker,
    private val diagnosticsHeaderFactory: DiagnosticsHeaderFactory,
    private val diagnosticsArchive: BuildDiagnosticsArchiveUseCase,
    private val appInstallInfo: AppInstallInfo,
    private val reviewPrompt: ReviewPrompt,
) : BaseViewModel<ProfileUiState, ProfileSideEffect>(
    ProfileUiState(
    appVersion = TextResource.Res(R.string.profile_app_version, listOf("2.9.26")),
),
) {
    /**
     * Values of the last loaded profile; computeCanSave compares the edited fields against these.
     */
    private var draft = ProfileForm("", "", "")
    /**
     * Set by the first real change to a field and cleared after a successful save; canSave needs
     * it as well as a difference from draft.
     */
    private var draftEdited = false
    /**
     * Counts version taps toward VERSION_TAPS_THRESHOLD and is reset to zero each time the
     * threshold is reached.
     */
    private var versionTapCount = 0
    // Защита от повторного выхода при двойном подтверждении.
    private var logoutRequested = false

    init {
        // Each profile the observer emits overwrites the fields and draft, so unsaved input is
        // replaced by the loaded values.
        viewModelScope.launch { observeProfile().collect { populate(it) } }
        // One-off load that runs alongside the observer; the safe cast ignores a non-Success
        // result and leaves the previous state.
        viewModelScope.launch { (getProfile(false) as? Success)?.let { populate(it.value) } }
    }

    fun onClose() = router.exit()
    fun onBackPressed() = onClose()

    fun onFirstNameInput(s: String) {
        // Ignoring identical input keeps draftEdited false when the field reports an unchanged
        // value.
        if (s == currentState.firstName) return
        draftEdited = true
        setState { copy(firstName = s) }
        // A separate call, so computeCanSave reads a state that already holds the new name; for
        // example, loaded "Ann" typed as "Anna" gives true, and typed back to "Ann" gives false.
        setState { copy(canSave = computeCanSave(this)) }
    }

    fun onLastNameInput(s: String) {
        if (s == currentState.lastName) return
        draftEdited = true
        setState { copy(lastName = s) }
        // Same pattern as the first name: canSave is recomputed from the state that holds the new
        // last name.
        setState { copy(canSave = computeCanSave(this)) }
    }

    fun onEmailInput(s: String) {
        if (s == currentState.email) return
        draftEdited = true
        setState { copy(email = s) }
        setState { copy(canSave = computeCanSave(this)) }
    }

    fun onSave() {
        // Snapshot taken before launching, so the request sends the values shown at the moment of
        // the tap.
        val state = currentState
        // Refuses when nothing changed or when a save or delete is already running.
        if (!state.canSave || state.loading) return
        viewModelScope.launch {
            setState { copy(loading = true) }
            when (val result = updateUser(state.firstName, state.lastName, state.email)!!) {
                is Success -> draftEdited = false
                is Left -> showError(result.value)
            }
            // Cleared after both outcomes so the form can be used again.
            setState { copy(loading = false) }
        }
    }

    fun onDeleteClick() {
        if (currentState.reportInProgress) return
        sendEffect(ProfileSideEffect.ShowDeleteConfirm)
    }

    fun onDeleteConfirmed() {
        // Blocks a second deletion while a save or delete request is running.
        if (currentState.loading) return
        viewModelScope.launch {
            setState { copy(loading = true) }
            when (val result = deleteAccount()) {
                // Runs only if deletion succeeded. On an error the user stays signed in and
                // sees the error.
                is Success -> logout()
                is Left -> showError(result.value)
            }
            setState { copy(loading = false) }
        }
    }

    fun onLogoutClick() {
        if (currentState.reportInProgress) return
        sendEffect(ProfileSideEffect.ShowLogoutConfirm)
    }

    /** Выход из аккаунта с переходом на экран авторизации; повторное подтверждение игнорируется. */
    fun onLogoutConfirmed() {
        if (logoutRequested) return
        logoutRequested = true
        analytics.track(AnalyticsEvent.SessionLoggedOut)
        viewModelScope.launch { logout() }
    }

    fun onPhoneClick() {
        // Opens the phone input flow in change-number mode.
        val authInputScreen = Screens.getAuthInputScreen(PhoneInputBundle.ChangeNumberBundle)
        router.navigateTo(authInputScreen)
    }

    fun onRateApp() {
        // The installer decides both the store name recorded in analytics and the store links sent
        // to the screen.
        val installer = appInstallInfo.installer()
        analytics.track(AnalyticsEvent.RateAppOpened(storeName(installer)))
        sendEffect(ProfileSideEffect.OpenStore(storeUris(installer, "ru.tmtka.itpc.android")))
    }

    /** Нажатие на версию — после трёх нажатий подряд переключает отладку сети. */
    fun onVersionClick() {
        // With a threshold of 3, the first two taps only count; the third resets the counter to 0
        // and then toggles the setting, so the next toggle needs three more taps.
        versionTapCount++
        if (versionTapCount >= VERSION_TAPS_THRESHOLD) {
            versionTapCount = 0
            // The counter is already reset, so when the inspector is unavailable the taps change
            // nothing visible.
            if (!networkInspector.isAvailable()) return
            if (!settings.isChuckerEnabled()) {
                settings.setChuckerEnabled(true)
                systemMessages.send(
                    "Отладка сети включена. Перезапустите приложение, потом откройте её долгим нажатием на версию",
                )
            } else {
                settings.setChuckerEnabled(false)
                systemMessages.send("Отладка сети выключена")
            }
        }
    }

    /** Долгое нажатие на версию открывает просмотр запросов, если отладка сети включена. */
    fun onVersionLongClick() {
        if (!networkInspector.isAvailable()) return
        // Reads the same setting that onVersionClick toggles, so the inspector opens only after it
        // has been enabled by taps.
        if (settings.isChuckerEnabled()) {
            sendEffect(ProfileSideEffect.OpenNetworkInspector)
        } else {
            systemMessages.send("Отладка сети выключена. Включите её 3 нажатиями на версию")
        }
    }

    /** Показывает запрос согласия на отправку отчёта. */
    fun onSendReport() {
        // Not offered while a report is being built or a save or delete is running.
        if (currentState.reportInProgress || currentState.loading) return
        // Hides any earlier report error while the consent dialog is shown.
        setState { copy(reportConsentVisible = true, reportErrorVisible = false) }
    }

    fun onReportDismissed() {
        setState { copy(reportConsentVisible = false, reportErrorVisible = false) }
    }

    /** После согласия пользователя собирает архив диагностики. */
    fun onReportConsentConfirmed() {
        if (currentState.reportInProgress) return
        // reportInProgress is set before the coroutine starts, so a second confirmation stops at
        // the guard above.
        setState { copy(reportConsentVisible = false, reportInProgress = true) }
        viewModelScope.launch { shareReport() }
    }

    private suspend fun shareReport() {
        // The cast turns a failed build into a failure, so failed builds and thrown errors both
        // show the error state.
        val file = runCatching { (diagnosticsArchive(diagnosticsHeaderFactory()) as Success).value }
            .onFailure {
                setState { copy(reportInProgress = false, reportErrorVisible = true) }
                // This return leaves shareReport from inside the inline lambda, so no ShareReport
                // effect is sent after a failure.
                return
            }.getOrThrow()
        // Progress is cleared before the file is handed on as an effect.
        setState { copy(reportInProgress = false) }
        sendEffect(ProfileSideEffect.ShareReport(file))
    }

    fun onStoreOpened() {
        // The screen calls this after the store was opened; ReviewPrompt records the mark inside a
        // coroutine.
        viewModelScope.launch { reviewPrompt.markStoreOpened() }
    }

    private suspend fun logout() {
        // The coordinator runs first, and only after it returns is the back stack replaced with
        // the auth flow as the new root.
        logoutCoordinator()
        navigator.newRootScreen(Screens.authFlowScreen)
    }

    private fun populate(profile: UserProfile) {
        // Draft is reset to the loaded values, which become the new baseline for canSave.
        draft = ProfileForm(profile.firstName, profile.lastName, profile.email)
        val phone = ProfileFormatKt.formatProfilePhone(profile.mobile)
        setState {
            copy(
                firstName = profile.firstName,
                lastName = profile.lastName,
                email = profile.email,
                phoneFormatted = phone,
                initials = initialsFrom(profile.firstName, profile.lastName),
            )
        }
        // The fields now equal draft, so this yields false until the user changes something.
        setState { copy(canSave = computeCanSave(this)) }
    }

    private fun showError(e: DefaultError) {
        // The handler supplies a message string, which is wrapped as a raw text resource in a
        // ShowError effect for the screen's dialog.
        errorHandler.proceed(e) { sendEffect(ProfileSideEffect.ShowError(TextResource.Raw(it))) }
    }

    private fun initialsFrom(firstName: String, lastName: String): String {
        // Takes the first letter or digit after trimming, so leading punctuation is skipped; for
        // example, " anna" and "(lee" give "AL", and two empty names give "?".
        val firstInitial = firstName.trim().firstOrNull { it.isLetterOrDigit() }
        val lastInitial = lastName.trim().firstOrNull { it.isLetterOrDigit() }
        return listOfNotNull(firstInitial, lastInitial).joinToString(separator = "") { it.uppercase() }.ifEmpty { "?" }
    }

    // Сохранять можно, если пользователь изменил поля относительно загруженного профиля.
    private fun computeCanSave(state: ProfileUiState): Boolean =
        draftEdited && (state.firstName != draft.firstName || state.lastName != draft.lastName || state.email != draft.email)

    private companion object {
        // Число нажатий на версию для переключения отладки сети.
        const val VERSION_TAPS_THRESHOLD = 3
    }
}
