/*
 * Posts, groups and cancels chat message notifications under one shared tag, with one id per
 * conversation and a summary that the cancel paths address as id 0. showMessageNotification
 * registers the channel, builds on buildBaseNotification, stores the conversation id and readAfter
 * in extras, and posts a summary once another conversation is already showing. activeConversations
 * reads those extras back from the active notifications, and cancelConversationNotification uses
 * them to drop or re-anchor the summary. createContentIntent gives each notification a launch
 * intent bound to its conversation. Apart from the posted notifications, the only state kept is a
 * one-time warning flag.
 */
package app.chat.attach

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.format.BuiltInMessageFormatter
import bridatec.BridatecNotifications
import bridatec.BridatecPushTarget
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import ru.tmtka.itpc.android.R

/** Host-side push notifications: the default notification for message events. */
internal class PushNotifier(private val context: Context) {
    private val notificationSupport = q3.f0_2(context)
    /**
     * Grouping applies only on API 24 and above; below that, no summary is posted after a message
     * and none is re-anchored on cancel.
     */
    private val groupingSupported = Build.VERSION.SDK_INT >= 24

    /**
     * Volatile so that a write from one thread is seen by the others, keeping the
     * missing-launch-activity warning to about one per instance.
     */
    @Volatile
    private var warnedNoLaunchActivity = false

    /**
     * Cancels the notification of conversation [messageId]. Drops the summary
     * when no other conversation is left, and re-anchors it when it pointed at
     * this conversation.
     */
    fun cancelConversationNotification(messageId: Long, outcome: BridatecNotifications) {
        // Taken before the cancel; removing messageId leaves only the other conversations, each
        // mapped to its readAfter value.
        val siblings = activeConversations().minus(messageId)
        val notificationId = bridatecPushNotificationId(messageId)
        val manager = notificationSupport.b
        manager.cancel(PUSH_NOTIFICATION_TAG, notificationId)
        // With no other conversation left, the summary goes as well and nothing is re-anchored.
        if (siblings.isEmpty()) {
            manager.cancel(PUSH_NOTIFICATION_TAG, 0)
            return
        }
        if (!groupingSupported) return
        // Reads the conversation id stored in the summary's extras; a missing summary, a missing
        // key or a non-positive value gives null, which never equals messageId.
        val summary = manager.activeNotifications
            .orEmpty()
            .firstOrNull { it.tag == PUSH_NOTIFICATION_TAG && it.id == 0 }
            ?.notification
            ?.extras
            ?.getLong(EXTRA_CONVERSATION_ID, 0)
            ?.takeIf { it > 0 }
        if (summary == messageId) {
            // The cancelled conversation owned the summary - move it to the
            // remaining conversation with the latest readAfter.
            val replacementId = siblings.entries.maxWith(
                compareBy<Map.Entry<Long, Long>> { it.value }.thenBy { it.key },
            ).key
            // Example: siblings {5→100, 7→100, 9→80} tie on readAfter 100, so the higher key 7
            // wins and the summary is reposted to open conversation 7.
            postSummary(
                outcome,
                context.getString(outcome.conversationId),
                BridatecPushTarget(replacementId),
            )
        }
    }

    /**
     * Cancels each tagged per-conversation notification first and the summary last.
     */
    fun cancelAll() {
        val manager = notificationSupport.b
        val active = manager.activeNotifications
            .orEmpty()
            .filter { it.tag == PUSH_NOTIFICATION_TAG && it.id != 0 }
        active.forEach { manager.cancel(PUSH_NOTIFICATION_TAG, it.id) }
        manager.cancel(PUSH_NOTIFICATION_TAG, 0)
    }

    /**
     * Conversation IDs with a posted per-conversation notification, mapped to
     * the `readAfter` value stored in its extras. The summary (id 0) is skipped.
     */
    fun activeConversations(): Map<Long, Long> = notificationSupport.b
        .activeNotifications
        .orEmpty()
        .filter { it.tag == PUSH_NOTIFICATION_TAG && it.id != 0 }
        .mapNotNull { status ->
            val extras = status.notification.extras
            // Entries without a positive conversation id are dropped, readAfter defaults to 0 when
            // absent, and a repeated id keeps its last entry in toMap.
            val conversationId = extras.getLong(EXTRA_CONVERSATION_ID, 0)
            if (conversationId > 0) {
                conversationId to extras.getLong(EXTRA_READ_AFTER, 0)
            } else {
                null
            }
        }
        .toMap()

    /**
     * The outcome fields used here are resource ids resolved through getString; the photo and file
     * labels come from fixed strings.
     */
    fun messageFormatter(outcome: BridatecNotifications): BuiltInMessageFormatter =
        BuiltInMessageFormatter(
            messageText = context.getString(outcome.messageId),
            sender = context.getString(outcome.conversationId),
            imageMessage = context.getString(R.string.bridatec_push_photo),
            fileMessage = context.getString(R.string.bridatec_push_file),
        )

    /**
     * Shared base for message and summary notifications: a second builder with the same channel,
     * icon and group text is built, and its result is assigned to the first builder before it is
     * returned.
     */
    fun buildBaseNotification(
        outcome: BridatecNotifications,
        groupKey: String?,
    ): q3.o_2 {
        val builder = q3.o_2(context, CHANNEL_ID)
        builder.w.icon = outcome.inboxId
        builder.e = q3.o_2.b(groupKey)
        builder.j = 1
        builder.c(true)
        builder.s = 0
        val publicVersion = q3.o_2(context, CHANNEL_ID)
        publicVersion.w.icon = outcome.inboxId
        publicVersion.e = q3.o_2.b(groupKey)
        publicVersion.f = q3.o_2.b(context.getString(outcome.messageId))
        builder.t = publicVersion.a()
        if (groupingSupported) {
            builder.m = PUSH_NOTIFICATION_TAG
        }
        return builder
    }

    /**
     * True when nothing can be shown: notifications are off for the app, the
     * notification permission is missing, or the channel exists with
     * importance none.
     */
    fun canPostNotifications(outcome: BridatecNotifications): Boolean {
        // Returns true when notificationSupport.a() is false or, on API 33 and above,
        // POST_NOTIFICATIONS is denied; below API 26, or when the channel does not exist yet, it
        // returns false; otherwise it compares the channel importance with IMPORTANCE_NONE.
        if (!notificationSupport.a()) return true
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) return true
        if (Build.VERSION.SDK_INT < 26) return false
        val channel = notificationSupport.b.getNotificationChannel(CHANNEL_ID) ?: return false
        return channel.importance == NotificationManager.IMPORTANCE_NONE
    }

    fun showMessageNotification(event: MessageEvent, outcome: BridatecNotifications) {
        val sender = event.messages
        val conversationId = event.conversationId
        val sound: Uri = Settings.System.DEFAULT_NOTIFICATION_URI
        val attributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
        // The channel name comes from the outcome's accountId resource, so a changed string
        // renames the existing channel on the next message.
        val channelName = context.getString(outcome.accountId)
        // Registers the channel, or updates its name if it already exists.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.description = null
            channel.group = null
            channel.setShowBadge(true)
            channel.setSound(sound, attributes)
            channel.enableLights(false)
            channel.lightColor = 0
            channel.vibrationPattern = null
            channel.enableVibration(false)
            notificationSupport.b.createNotificationChannel(channel)
        }

        // The conversationId resource string is the group text here and again when postSummary is
        // called.
        val groupKey = context.getString(outcome.conversationId)
        val target = BridatecPushTarget(conversationId)
        val notification = buildBaseNotification(outcome, groupKey)
        notification.f = q3.o_2.b(event.text)
        notification.w.`when` = event.timestamp
        notification.k = true
        notification.p = "msg"
        notification.x = !event.alert
        // The conversation id and readAfter are stored so that activeConversations can read them
        // back later; they are merged into any existing bundle instead of replacing it.
        val extras = Bundle()
        extras.putLong(EXTRA_CONVERSATION_ID, conversationId)
        extras.putLong(EXTRA_READ_AFTER, event.readAfter)
        val currentExtras = notification.q
        if (currentExtras == null) {
            notification.q = Bundle(extras)
        } else {
            currentExtras.putAll(extras)
        }
        // Without a launch activity, the notification is posted with no tap action.
        createContentIntent(outcome, target)?.let { notification.g = it }
        if (sender.isNotEmpty()) {
            val user = q3.g0_2()
            user.a = context.getString(R.string.bridatec_push_you)
            val style = q3.v_2(user)
            style.x = groupKey
            style.y = false
            // Example: with 30 messages, the first five are removed as later ones arrive, leaving
            // the last 25 in order.
            for (item in sender) {
                val person = q3.g0_2()
                person.a = item.senderName
                val history = style.u
                history.add(q3.u_2(item.text, item.timestamp, person))
                // Keeps only the latest 25 messages.
                if (history.size > 25) {
                    history.removeAt(0)
                }
            }
            notification.e(style)
        }
        // Read before posting, so a summary follows only if another conversation was already
        // showing; a lone first conversation gets none, and a second one posts a summary that
        // opens itself.
        val siblings = activeConversations().keys.minus(conversationId)
        notificationSupport.b(
            bridatecPushNotificationId(conversationId),
            notification.a(),
        )
        // Point the summary at this conversation.
        if (groupingSupported && siblings.isNotEmpty()) {
            postSummary(outcome, groupKey, target)
        }
    }

    /** Posts the group summary (id 0) that opens [target] when tapped. */
    private fun postSummary(
        outcome: BridatecNotifications,
        groupKey: String,
        target: BridatecPushTarget,
    ) {
        val builder = buildBaseNotification(outcome, groupKey)
        builder.f = q3.o_2.b(context.getString(outcome.messageId))
        builder.n = true
        builder.x = true
        val extras = Bundle()
        // Records which conversation the summary opens, which cancelConversationNotification
        // compares against the cancelled id.
        extras.putLong(EXTRA_CONVERSATION_ID, target.conversationId)
        val currentExtras = builder.q
        if (currentExtras == null) {
            builder.q = Bundle(extras)
        } else {
            currentExtras.putAll(extras)
        }
        createContentIntent(outcome, target)?.let { builder.g = it }
        val notification = builder.a()
        notificationSupport.b(0, notification)
    }

    fun createContentIntent(
        outcome: BridatecNotifications,
        target: BridatecPushTarget,
    ): PendingIntent? {
        val packageManager = context.packageManager
        // With no launch intent, logs a warning once and returns null so callers skip the tap
        // action.
        val launchIntent = packageManager.getLaunchIntentForPackage(context.packageName) ?: run {
            if (!warnedNoLaunchActivity) {
                warnedNoLaunchActivity = true
                Logger.warn(LogCategory.PUSH) {
                    "no launch activity: notifications have no tap action, set contentIntent"
                }
            }
            return null
        }
        // NEW_TASK allows starting from a non-activity context; CLEAR_TOP with SINGLE_TOP reuses
        // an existing instance at the top instead of stacking a new one.
        launchIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP,
        )
        // A distinct data URI per conversation keeps the pending intents apart.
        launchIntent.data = Uri.parse("bridatec-push://conversation/${target.conversationId}")
        launchIntent.putExtra(EXTRA_PUSH_CONVERSATION_ID, target.conversationId)
        // The request code is the conversation's notification id; together with the
        // per-conversation URI, FLAG_UPDATE_CURRENT refreshes only that conversation's intent, and
        // FLAG_IMMUTABLE stops it from being filled in when sent.
        return PendingIntent.getActivity(
            context,
            bridatecPushNotificationId(target.conversationId),
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    private companion object {
        /**
         * One channel id serves the channel created in showMessageNotification, every builder, and
         * the importance check.
         */
        const val CHANNEL_ID = "support_chat"
        const val PUSH_NOTIFICATION_TAG = "com.example.bridatec"
        const val EXTRA_CONVERSATION_ID = "com.example.bridatec.notification.CONVERSATION_ID"
        const val EXTRA_READ_AFTER = "com.example.bridatec.notification.READ_AFTER"
        const val EXTRA_PUSH_CONVERSATION_ID = "com.example.bridatec.extra.PUSH_CONVERSATION_ID"
    }
}
