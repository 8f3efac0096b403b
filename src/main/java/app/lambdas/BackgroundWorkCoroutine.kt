/*
 * Runs one of several suspendable tasks, chosen by the integer id, against a target passed in
 * untyped as Any?. Each branch casts target to the type that task needs, so a mismatched pair of
 * id and target ends in a ClassCastException. Branches that compute something return that value,
 * and branches that only act return Unit. Any id outside 0 to 15 falls through to the Transport
 * branch.
 */
package app.lambdas

import android.content.SharedPreferences
import app.cable.CableConnection
import app.echo.AckSender
import app.inbox.InboxController
import app.logging.AppLog
import sortaccounts.SortAccountsState
import app.store.StoredData
import app.sync.Transport
import io.github.galvador.bridatec.core.database.BridatecDatabase
import java.io.File
import java.io.IOException
import ru.taldebex.core.data.diagnostics.DiagnosticsRepository
import ru.taldebex.core.domain.pay.ObserveAccountBalancesUseCase
import ru.taldebex.core.domain.profile.ObserveProfileUseCase
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import ru.taldebex.core.network.auth.SessionEndTrigger
import ru.taldebex.di.AppInitEntryPoint
import ru.taldebex.model.data.storage.PreferencesReviewPromptStorage
import ru.taldebex.model.repository.accounts.AccountOrderStorage
import ru.taldebex.notification.PushTokenRegistrar
import ru.taldebex.review.NeverAgainReason
import ru.taldebex.review.PendingSuccess
import ru.taldebex.review.ReviewPromptState
import ru.taldebex.review.ReviewTrigger
import ru.taldebex.ui.app.AppActivity

class BackgroundWorkCoroutine(
    private val id: Int,
    private val target: Any?,
) {
    suspend fun execute(): Any? = when (id) {
        0 -> {
            val repository = target as DiagnosticsRepository
            // The in-memory buffer is cleared before the on-disk folder is deleted. The branch
            // result is the Boolean from deleteRecursively, which is false if any entry could not
            // be removed.
            repository.buffer.clear()
            File(repository.baseDir.invoke(), "diagnostics").deleteRecursively()
        }
        1 -> {
            val activity = target as AppActivity
            // Reports the session as ended with the TOKEN_KEY_LOST trigger and no extra argument.
            activity.authFailureNotifier.onSessionTerminated(SessionEndTrigger.TOKEN_KEY_LOST, null)
            Unit
        }
        2 -> {
            val useCase = target as ObserveAccountBalancesUseCase
            useCase.profileRepository.cachedProfile()
        }
        3 -> {
            val useCase = target as ObserveProfileUseCase
            useCase.cachedOrNull()
        }
        4 -> {
            val connection = target as CableConnection
            // Teardown order: the pending connect job is cancelled before disconnect and the
            // monitor job after it, then reset runs and the session is dropped. Each job field is
            // set to null after cancelling, so the field no longer points at a cancelled job.
            connection.connectJob?.cancel(null)
            connection.connectJob = null
            connection.disconnect()
            connection.monitorJob?.cancel(null)
            connection.monitorJob = null
            connection.reset()
            connection.session = null
            Unit
        }
        5 -> {
            val cache = target as k6.d_2
            // Both steps run while holding the target's monitor, and only when E is set and F is
            // not. An IOException from either step is caught and recorded in a field instead of
            // propagating, so the second step is still tried after the first one fails.
            synchronized(cache) {
                if (cache.E && !cache.F) {
                    try {
                        cache.B()
                    } catch (e: IOException) {
                        cache.G = true
                    }
                    try {
                        // The second step runs only once B reaches 2000.
                        if (cache.B >= 2000) {
                            cache.E()
                        }
                    } catch (e: IOException) {
                        cache.H = true
                        cache.C = ih.c0_2(ih.d_2())
                    }
                }
            }
            Unit
        }
        6 -> {
            val entryPoint = target as AppInitEntryPoint
            entryPoint.appLifecycleLogger().start()
            Unit
        }
        7 -> {
            // Only the cast runs, so the result is the target itself.
            target as StoredData
        }
        8 -> {
            val storage = target as PreferencesReviewPromptStorage
            val preferences = storage.store.invoke() as SharedPreferences
            // The stored wire string must match a ReviewTrigger entry. A missing or unknown value
            // gives null, and then no PendingSuccess is built.
            val trigger = ReviewTrigger.entries.firstOrNull { entry -> entry.wire == preferences.getString("pending_trigger", null) }
            // The default -1 marks an unset version code and maps to null, so a stored 57 gives 57
            // and an unset key gives null. The success count defaults to 0, and an unknown
            // never_again value gives null.
            ReviewPromptState(
                preferences.getInt("requested_version_code", -1).takeIf { code -> code != -1 },
                NeverAgainReason.entries.firstOrNull { entry -> entry.wire == preferences.getString("never_again", null) },
                preferences.getInt("success_count", 0),
                trigger?.let { pendingTrigger ->
                    PendingSuccess(
                        pendingTrigger,
                        preferences.getLong("pending_at", 0L),
                        preferences.getString("pending_process", null).orEmpty(),
                    )
                },
            )
        }
        9 -> {
            val state = target as SortAccountsState
            // Rows are cleared only while no account is selected. With a selection in place, the
            // rows stay as they are.
            if (state.selectedOid.value == null) {
                state.rows.value = null
            }
            Unit
        }
        10 -> {
            val storage = target as AccountOrderStorage
            storage.order()
        }
        11 -> {
            val controller = target as InboxController
            controller.settings.read()
            Unit
        }
        12 -> {
            val path = target as String
            // Only a regular file gives its length. A directory or a missing path gives null.
            val f = File(path)
            (if (f.isFile) f else null)?.length()
        }
        13 -> {
            val sender = target as AckSender
            sender.conversationStore.read()
        }
        14 -> {
            val registrar = target as PushTokenRegistrar
            // An IOException is logged as a warning under the PUSH domain and yields null. Other
            // exceptions propagate to the caller.
            try {
                registrar.tokenStore.current()?.access
            } catch (e: IOException) {
                AppLog.domain(LogDomain.PUSH).w(
                    e,
                    "remove skipped, session unavailable",
                )
                null
            }
        }
        15 -> {
            val database = target as BridatecDatabase
            database.a()
            Unit
        }
        else -> {
            // Every id not matched above lands here, including negative ids.
            val transport = target as Transport
            transport.cache.read()
        }
    }
}
