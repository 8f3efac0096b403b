package ru.taldebex.ui.global

import android.content.ActivityNotFoundException
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import timber.log.Timber

/**
 * Runs an external (system-owned) launch, swallowing the documented failure
 * modes instead of letting them crash the UI.
 *
 * An external launch is delegated to another app. On a device without a
 * handler the call throws `ActivityNotFoundException`; when the launch is
 * denied it throws `SecurityException`. Returns `false` when the launch did
 * not happen so callers can react.
 */
internal inline fun launchExternal(target: String, launch: () -> Unit): Boolean =
    try {
        // `true` is returned only if launch() completes without throwing.
        launch()
        true
    } catch (e: ActivityNotFoundException) {
        // Only the exception class is logged, not its message.
        Timber.domain(LogDomain.UI).w("external %s failed: %s", target, e::class.simpleName)
        false
    } catch (e: SecurityException) {
        Timber.domain(LogDomain.UI).w("external %s failed: %s", target, e::class.simpleName)
        false
    }
