/*
 * Declares the support chat operations that the app relies on, so callers depend on this interface
 * rather than the SDK. Unread counts and ratings arrive as flows. The rest covers setup, opening
 * the chat, pushes and notification taps, user attributes, identity, reset and refresh.
 */
package ru.taldebex.supportchat.bridatec

import android.content.Context
import android.content.Intent
import bridatec.DecisionResult
import bridatec.Fetcher
import bridatec.RequestConfig
import bridatec.Traits
import kotlinx.coroutines.flow.Flow
import ru.taldebex.supportchat.SupportRating

/**
 * Abstraction over the Bridatec SDK client.
 */
interface BridatecClient {
    val unreadCount: Flow<Int>

    val supportRatings: Flow<SupportRating>

    fun init()

    fun open(context: Context, config: RequestConfig)

    fun handlePush(data: Map<String, String>): Boolean

    fun isPush(data: Map<String, String>): Boolean

    fun isNotificationTap(intent: Intent): Boolean

    fun updateAttributes(attributes: Map<String, String?>)

    suspend fun identify(traits: Traits, identity: Fetcher): DecisionResult

    suspend fun reset()

    fun refresh()
}
