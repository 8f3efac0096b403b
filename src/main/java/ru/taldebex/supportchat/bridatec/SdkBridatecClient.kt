package ru.taldebex.supportchat.bridatec

import android.content.Context
import android.content.Intent
import bridatec.DecisionResult
import bridatec.Fetcher
import bridatec.RequestConfig
import bridatec.Traits
import io.github.galvador.bridatec.Bridatec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import ru.taldebex.supportchat.SupportRating

/**
 * [BridatecClient] over the embedded chat SDK: the process-wide [Bridatec], set up once by [init]
 * from the config of [configProvider], and its chat screen.
 */
internal class SdkBridatecClient(
    val context: Context,
    val configProvider: BridatecConfigHolder,
) : BridatecClient {

    /** The SDK, set up on first use. */
    private val sdk: Bridatec
        get() {
            init()
            return Bridatec
        }

    /** Unread replies of the contact's conversation, counted again whenever its messages change. */
    override val unreadCount: Flow<Int> = flow { emitAll(sdk.unreadCount) }

    override val supportRatings: Flow<SupportRating> = flow {
        emitAll(SupportRatings.from(sdk.surveyResponses))
    }

    override fun init() {
        // The holder builds its config once, and Bridatec.init does nothing for the config it
        // already has, so this is cheap to call before every use.
        Bridatec.init(context.applicationContext, configProvider.config)
    }

    override fun open(context: Context, config: RequestConfig) {
        // The chat screen needs the SDK set up.
        sdk.open(context, config)
    }

    override fun handlePush(data: Map<String, String>): Boolean = sdk.handlePush(data)

    /** A chat push carries the payload version `cw_v`, a number of at least 1. */
    override fun isPush(data: Map<String, String>): Boolean = Bridatec.isPush(data)

    /** A tap on a chat notification opens the app with the conversation id in its intent. */
    override fun isNotificationTap(intent: Intent): Boolean = Bridatec.isNotificationTap(intent)

    override fun updateAttributes(attributes: Map<String, String?>) {
        sdk.updateAttributes(attributes)
    }

    /** The SDK takes the identity as (identifier, identifier_hash). */
    override suspend fun identify(traits: Traits, identity: Fetcher): DecisionResult =
        sdk.identify(traits) {
            when (val fetched = identity.fetch()) {
                is BridatecIdentity -> fetched.identifier to fetched.identifierHash
                else -> fetched
            }
        }

    override suspend fun reset() {
        sdk.reset()
    }

    override fun refresh() {
        sdk.refresh()
    }
}
