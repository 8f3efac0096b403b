/*
 * Reads the most recent recorded exit of this app's process and turns it into a one-line text
 * summary. lastExit checks that the SDK level is at least R, asks ActivityManager for one
 * historical exit record for the package, and passes that record's reason, importance and
 * timestamp to the companion's describe. describe turns the numeric codes into names through two
 * lookup maps and formats the timestamp in the given time zone. lastExit returns null below R,
 * when there is no record, or when the query throws.
 */
package ru.taldebex.core.data.diagnostics

import ru.taldebex.core.data.diagnostics.NetworkDescriptionKt.isAtLeast
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import java.util.Date
import java.util.TimeZone

/**
 * Читает последнюю причину завершения процесса из `ApplicationExitInfo`
 * (API 30+) и форматирует её в строку.
 */
class ProcessExitReader(
    private val context: Context,
    private val sdkVersion: Int,
    private val timeZone: TimeZone,
) {

    /**
     * Takes the SDK level and time zone from the running device; the primary constructor lets
     * callers pass fixed values so the gate and the formatting can be exercised without a device.
     */
    constructor(context: Context) : this(
        context = context,
        sdkVersion = Build.VERSION.SDK_INT,
        timeZone = TimeZone.getDefault(),
    )

    fun lastExit(): String? {
        val ctx = context
        // getHistoricalProcessExitReasons exists only from API 30 (R), so older devices go
        // straight to the null result.
        if (isAtLeast(sdkVersion, Build.VERSION_CODES.R)) {
            // runCatching turns any exception from the system service lookup or the query into
            // null, so lastExit returns null instead of throwing.
            val info = runCatching {
                ctx.getSystemService(ActivityManager::class.java)
                    ?.let { it.getHistoricalProcessExitReasons(ctx.packageName, 0, 1) }
                    ?.firstOrNull()
            }.getOrNull()
            if (info != null) {
                return describe(info.reason, info.importance, info.timestamp, timeZone)
            }
        }
        return null
    }

    companion object {
        private val REASONS: Map<Int, String> = mapOf(
            ApplicationExitInfo.REASON_EXIT_SELF to "EXIT_SELF",
            ApplicationExitInfo.REASON_SIGNALED to "SIGNALED",
            ApplicationExitInfo.REASON_LOW_MEMORY to "LOW_MEMORY",
            ApplicationExitInfo.REASON_CRASH to "CRASH",
            ApplicationExitInfo.REASON_CRASH_NATIVE to "CRASH_NATIVE",
            ApplicationExitInfo.REASON_ANR to "ANR",
            ApplicationExitInfo.REASON_INITIALIZATION_FAILURE to "INIT_FAILURE",
            ApplicationExitInfo.REASON_PERMISSION_CHANGE to "PERMISSION_CHANGE",
            ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE to "EXCESSIVE_RESOURCE_USAGE",
            ApplicationExitInfo.REASON_USER_REQUESTED to "USER_REQUESTED",
            ApplicationExitInfo.REASON_USER_STOPPED to "USER_STOPPED",
            ApplicationExitInfo.REASON_DEPENDENCY_DIED to "DEPENDENCY_DIED",
            ApplicationExitInfo.REASON_OTHER to "OTHER",
        )

        private val IMPORTANCES: Map<Int, String> = mapOf(
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND to "FOREGROUND",
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE to "FOREGROUND_SERVICE",
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING to "TOP_SLEEPING",
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE to "VISIBLE",
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE to "PERCEPTIBLE",
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_CANT_SAVE_STATE to "CANT_SAVE_STATE",
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE to "SERVICE",
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED to "CACHED",
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE to "GONE",
        )

        /** Чистый форматтер, не зависит от Context. */
        fun describe(
            reason: Int,
            importance: Int,
            timestamp: Long,
            zone: TimeZone = TimeZone.getDefault(),
        ): String {
            // Unmapped codes keep their raw value: reason 99 gives "UNKNOWN(99)", while an
            // unmapped importance such as 123 is shown as just "123".
            val reasonName = REASONS[reason] ?: "UNKNOWN($reason)"
            val importanceName = IMPORTANCES[importance] ?: importance.toString()
            // A fresh formatter per call is needed because SimpleDateFormat is not thread-safe;
            // Locale.US fixes the digits, and since the pattern prints no offset, the zone set
            // below defines the meaning.
            val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
            sdf.timeZone = zone
            val iso = sdf.format(Date(timestamp))
            // With timestamp 0 and UTC this yields "lastExit reason=CRASH importance=FOREGROUND
            // ts=1970-01-01T00:00:00" for a crash in the foreground.
            return "lastExit reason=$reasonName importance=$importanceName ts=$iso"
        }
    }
}
