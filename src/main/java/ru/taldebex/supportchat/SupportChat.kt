package ru.taldebex.supportchat

import android.content.Context
import android.content.Intent
import app.chat.flow.i
import jc.r_2

/**
 * open takes an optional topic, null by default, and reset is the only suspending call.
 */
interface SupportChat {
    val unreadCount: i<Int>
    val supportRatings: i<SupportRatings?>

    fun init()
    fun start()
    fun open(context: Context, topic: SupportChatTopic? = null)
    fun openFromNotification(context: Context, intent: Intent): Boolean
    fun handlePush(context: Context, push: r_2): Boolean
    fun refreshUnreadCount()
    suspend fun reset()
}
