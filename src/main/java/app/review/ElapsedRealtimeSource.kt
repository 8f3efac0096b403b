/*
 * Exposes SystemClock.elapsedRealtime, milliseconds since boot including sleep, as a function
 * value with one shared instance.
 */
package app.review

import android.os.SystemClock

/**
 * `SystemClock.elapsedRealtime` как самостоятельный [Function0]<[Long]>.
 */
class ElapsedRealtimeSource : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()

    companion object {
        val ELAPSED_REALTIME: () -> Long = ElapsedRealtimeSource()
    }
}
