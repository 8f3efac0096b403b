/*
 * Collects one of the activity's event streams: id 0 follows session-lost events, and any other id
 * follows system messages. Each stream hands its items to a SystemMessageCollector tagged with the
 * same id, so that collector can tell the two sources apart.
 */
package app.ui.handlers

import ru.taldebex.ui.app.AppActivity

class AppEventCollector(
    private val activity: AppActivity,
    private val id: Int,
) {
    suspend fun execute() = when (id) {
        0 -> {
            val sessionLost = activity.authSession.sessionLost
            sessionLost.collect(
                SystemMessageCollector(
                    activity,
                    0,
                )
            )
        }
        else -> {
            val notifier = activity.systemMessageNotifier.notifier
            notifier.collect(
                SystemMessageCollector(
                    activity,
                    1,
                )
            )
        }
    }
}
