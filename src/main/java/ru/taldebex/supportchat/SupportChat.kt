/*
 * Contract for the support chat: unread count and rating streams as flows, plus calls to
 * initialise, start, open it on an optional topic, handle notification intents and pushes, and
 * reset.
 */
package ru.taldebex.supportchat

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.Flow

interface SupportChat {
    val unreadCount: Flow<Int>
    val supportRatings: Flow<SupportRating?>

    fun init()
    fun start()
    fun open(context: Context, topic: SupportChatTopic? = null)
    fun openFromNotification(context: Context, intent: Intent): Boolean
    fun handlePush(context: Context, push: RemoteMessage): Boolean
    fun refreshUnreadCount()
    suspend fun reset()
}
