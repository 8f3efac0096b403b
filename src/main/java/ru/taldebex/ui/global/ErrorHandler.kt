/*
 * Turns DefaultError values into user-facing messages passed to a callback, and funnels
 * authentication failures into a logout. Unauthorized errors from proceed and triggers from
 * updateTokenError go into a shared flow; a coroutine started in init collects them, drops any
 * within 50 ms of the last accepted one, and then logs out by running the coordinator and
 * resetting navigation to the auth flow. An UNAUTHORIZED_RESPONSE trigger is also reported, but
 * report and logout for it happen at most once per 5 s. Other errors map to localized strings,
 * server codes through a status-code table.
 */
package ru.taldebex.ui.global

import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.taldebex.BuildConfig
import ru.taldebex.R
import ru.taldebex.core.analytics.AnalyticsEvent
import ru.taldebex.core.analytics.AnalyticsTracker
import ru.taldebex.core.analytics.LogoutTrigger
import ru.taldebex.core.crashreporting.CrashReporter
import ru.taldebex.core.model.DefaultError
import ru.taldebex.model.coordinator.AppLogoutCoordinator
import ru.taldebex.model.system.ResourceManager
import ru.taldebex.navigation.Screens
import timber.log.Timber

class ErrorHandler(
    private val router: Router,
    private val logoutCoordinator: AppLogoutCoordinator,
    private val resourceManager: ResourceManager,
    private val analyticsTracker: AnalyticsTracker,
    private val crashReporter: CrashReporter,
    private val failureCallback: () -> Unit,
) {
    private companion object {
        const val HTTP_UNPROCESSABLE = 422
        const val HTTP_NOT_MODIFIED = 304
        const val HTTP_BAD_REQUEST = 400
        const val HTTP_UNAUTHORIZED = 401
        const val HTTP_FORBIDDEN = 403
        const val HTTP_NOT_FOUND = 404
        const val HTTP_SERVER_ERROR = 500
        const val HTTP_CONFLICT = 409
        const val HTTP_METHOD_NOT_ALLOWED = 405

        // Window within which a burst of auth errors is coalesced into one logout.
        const val THROTTLE_MS = 50L

        // Minimum interval between two forced-logout reports.
        const val REPORT_WINDOW_MS = 5_000L
    }

    /**
     * Passes an empty lambda as failureCallback.
     */
    constructor(
        router: Router,
        coordinator: AppLogoutCoordinator,
        resourceManager: ResourceManager,
        analyticsTracker: AnalyticsTracker,
        crashReporter: CrashReporter,
    ) : this(router, coordinator, resourceManager, analyticsTracker, crashReporter, {})

    /**
     * No replay and one extra slot: tryEmit fails and the event is dropped when the slot is full
     * while the collector is busy, and callers ignore the result.
     */
    private val authErrors = MutableSharedFlow<Pair<LogoutTrigger, Int?>>(extraBufferCapacity = 1)

    init {
        // Main.immediate with UNDISPATCHED runs the launch synchronously up to collect, so the
        // flow has its subscriber before the constructor returns and no early emission is lost.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
                .launch(start = CoroutineStart.UNDISPATCHED) {
                    // Local to the single collector coroutine, so only it reads and writes these
                    // timestamps.
                    var lastAuthErrorAt = 0L
                    var lastForcedLogoutAt = 0L
                    authErrors
                            .collect {
                                val (trigger, code) = it
                                val now = System.currentTimeMillis()
                                // Only accepted events move lastAuthErrorAt: errors at 1000 and
                                // 1030 ms keep only the first, one at 1060 ms is accepted.
                                if (now - lastAuthErrorAt < THROTTLE_MS) return@collect
                                lastAuthErrorAt = now
                                if (trigger == LogoutTrigger.UNAUTHORIZED_RESPONSE) {
                                    // lastAuthErrorAt is already updated; an unauthorized event at
                                    // 3000 ms after one accepted at 1000 ms passes the throttle
                                    // but is neither reported nor followed by a logout.
                                    if (now - lastForcedLogoutAt < REPORT_WINDOW_MS) return@collect
                                    lastForcedLogoutAt = now
                                    reportForcedLogout(trigger, code)
                                }
                                logout()
                            }
                }
    }

    private suspend fun logout() {
        // In DEMO builds nothing happens here, though the forced-logout report has already run.
        if (BuildConfig.DEMO) return
        // Navigation to the auth flow waits until the coordinator's suspend call returns.
        logoutCoordinator()
        router.newRootScreen(Screens.authFlowScreen)
    }

    private fun reportForcedLogout(trigger: LogoutTrigger, code: Int?) {
        // A failure in tracking or crash logging is only logged as a warning and does not stop the
        // logout that follows.
        runCatching {
            analyticsTracker.track(AnalyticsEvent.SessionLogoutForced(trigger, code))
            // Only the trigger's wire value goes to the crash log; the code goes to analytics.
            crashReporter.log("forced logout: ${trigger.wire}")
        }.onFailure { Timber.w(it, "forced logout report failed") }
    }

    /**
     * Messages go to the failureCallback parameter, which defaults to no-op; Unauthorized yields
     * no message, only an auth event.
     */
    fun proceed(error: DefaultError, failureCallback: (String) -> Unit = {}) {
        // Logs only the error's class name, never its contents.
        Timber.e("DefaultError: %s", error::class.simpleName)

        when (error) {
            is DefaultError.Unauthorized -> authErrors.tryEmit(LogoutTrigger.UNAUTHORIZED_RESPONSE to null)
            is DefaultError.Network -> failureCallback(resourceManager.getString(R.string.network_error))
            is DefaultError.Server -> failureCallback(
                error.message ?: resourceManager.getString(
                    when (error.code) {
                        // A server-supplied message wins; otherwise the code picks the string,
                        // e.g. 409 gives conflict_error and 418 falls to unknown_error.
                        HTTP_NOT_MODIFIED -> R.string.not_modified_error
                        HTTP_BAD_REQUEST -> R.string.bad_request_error
                        HTTP_UNAUTHORIZED -> R.string.unauthorized_error
                        HTTP_FORBIDDEN -> R.string.forbidden_error
                        HTTP_NOT_FOUND -> R.string.not_found_error
                        HTTP_CONFLICT -> R.string.conflict_error
                        HTTP_UNPROCESSABLE -> R.string.unprocessable_error
                        HTTP_METHOD_NOT_ALLOWED -> R.string.method_not_allowed_error
                        HTTP_SERVER_ERROR -> R.string.server_error_error
                        else -> R.string.unknown_error
                    }
                )
            )
            is DefaultError.Message -> failureCallback(error.text)
            is DefaultError.Storage -> failureCallback(resourceManager.getString(ru.taldebex.core.text.R.string.storage_error))
            is DefaultError.BadResponse -> {
                // The response detail goes to analytics while the user sees only the generic
                // unknown_error text.
                analyticsTracker.track(AnalyticsEvent.ApiBadResponse(error.detail))
                failureCallback(resourceManager.getString(R.string.unknown_error))
            }
            DefaultError.Unknown -> failureCallback(resourceManager.getString(R.string.unknown_error))
        }
    }

    fun updateTokenError(trigger: LogoutTrigger, code: Int? = null) {
        // Goes through the same throttle and buffer as Unauthorized errors, so the event may be
        // dropped; code defaults to null.
        authErrors.tryEmit(trigger to code)
    }
}
