package ru.taldebex.core.analytics

import ru.taldebex.core.analytics.AnalyticsEventKt.checkoutAttribution
import ru.taldebex.core.analytics.AnalyticsEventKt.receiptParams
import ru.taldebex.core.analytics.ErrorInfoKt.maskPii
import ru.taldebex.core.model.pay.BalanceStatus
import ru.taldebex.core.model.pay.PaymentType

/**
 * Closed catalogue of analytics events.
 *
 * Event names and parameter keys use `snake_case`.
 *
 * Params are typed with [ParamValue] so numbers stay numbers; [params] is a
 * `Map<String, ParamValue>`.
 */
sealed interface AnalyticsEvent {

    /** Analytics section this event belongs to. */
    val flow: AnalyticsFlow

    /** `snake_case` event name. */
    val name: String

    /** Event parameters. */
    val params: Map<String, ParamValue>
        get() = emptyMap()

    /**
     * Revenue payload for sales events (purchase / begin_checkout / payment
     * failure), or `null` for non-sale events.
     */
    val revenue: Revenue?
        get() = null

    // --- Screens -------------------------------------------------------------

    /**
     * Screen navigation, reported as `screen_view` with the given [screen]
     * identifier as both screen name and class.
     */
    data class ScreenViewed(val screen: String) : AnalyticsEvent {
        /**
         * Every override in this catalogue is stored at construction, so each instance computes
         * its params and revenue once. Reading them repeatedly never rebuilds the map.
         */
        override val flow = AnalyticsFlow.NAVIGATION
        override val name = "screen_view"
        /**
         * The same screen string fills both screen_name and screen_class, so the two keys are
         * always equal for this event.
         */
        override val params = mapOf(
            "screen_name" to ParamValue.Str(screen),
            "screen_class" to ParamValue.Str(screen),
        )
        /**
         * Restating the interface default keeps each event's revenue visible at the declaration.
         * Sales events are the only ones that replace it.
         */
        override val revenue: Revenue? = null
    }

    // --- Auth / Session ------------------------------------------------------

    /** Successful login, reported as `login`, parametrised by [method]. */
    data class LoggedIn(val method: LoginMethod) : AnalyticsEvent {
        override val flow = AnalyticsFlow.AUTH
        override val name = "login"
        override val params = mapOf("method" to ParamValue.Str(method.wire))
        override val revenue: Revenue? = null
    }

    /**
     * Login failure at the given [step]; carries the failure reason and,
     * when known, the HTTP and server codes from [error].
     */
    data class LoginFailed(
        val method: LoginMethod,
        val step: LoginStep,
        val error: ErrorInfo,
    ) : AnalyticsEvent {
        override val flow = AnalyticsFlow.AUTH
        override val name = "login_failed"
        /**
         * buildMap keeps insertion order, so method, reason and step always come first. The
         * optional codes follow only when known.
         */
        override val params = buildMap<String, ParamValue> {
            put("method", ParamValue.Str(method.wire))
            put("reason", ParamValue.Str(error.reason.wire))
            put("step", ParamValue.Str(step.wire))
            // A missing code leaves the key out entirely, so consumers must treat an absent
            // http_code as "not an HTTP failure", not as zero.
            error.httpCode?.let { put("http_code", ParamValue.Num(it)) }
            // server_code stays a string even when it looks numeric, unlike the numeric http_code.
            error.serverCode?.let { put("server_code", ParamValue.Str(it)) }
        }
        override val revenue: Revenue? = null
    }

    /** Account creation. Reported as `sign_up`. */
    data object SignedUp : AnalyticsEvent {
        override val flow = AnalyticsFlow.SIGN_UP
        override val name = "sign_up"
        override val params: Map<String, ParamValue> = emptyMap()
        override val revenue: Revenue? = null
    }

    /** Failure of account creation; carries the failure-diagnostics payload. */
    data class SignUpFailed(val error: ErrorInfo) : AnalyticsEvent {
        override val flow = AnalyticsFlow.SIGN_UP
        override val name = "sign_up_failed"
        /**
         * The whole parameter set comes from the error, so this event carries no keys of its own
         * beyond what toParams yields.
         */
        override val params: Map<String, ParamValue> = error.toParams()
        override val revenue: Revenue? = null
    }

    /**
     * Session end — the user logged out.
     */
    data object SessionLoggedOut : AnalyticsEvent {
        override val flow = AnalyticsFlow.SESSION
        override val name = "session_logout"
        override val params: Map<String, ParamValue> = emptyMap()
        override val revenue: Revenue? = null
    }

    /**
     * Forced logout. [trigger] names the cause; [httpCode] carries the
     * server's status code when there is one.
     */
    data class SessionLogoutForced(val trigger: LogoutTrigger, val httpCode: Int?) : AnalyticsEvent {
        override val flow = AnalyticsFlow.SESSION
        override val name = "session_logout_forced"
        override val params = buildMap<String, ParamValue> {
            put("trigger", ParamValue.Str(trigger.wire))
            // The key is left out when httpCode is null, so the trigger alone describes a logout
            // with no server response.
            httpCode?.let { put("http_code", ParamValue.Num(it)) }
        }
        override val revenue: Revenue? = null
    }

    /**
     * Session refresh failure. [httpCode] is `null` when the failure is not
     * an HTTP response.
     */
    data class SessionRefreshFailed(val httpCode: Int?) : AnalyticsEvent {
        override val flow = AnalyticsFlow.SESSION
        override val name = "session_refresh_failed"
        /**
         * The builder's value type is ParamValue.Num, which still satisfies the Map<String,
         * ParamValue> contract because Map is covariant in its values. With a null httpCode the
         * map is empty, not a map holding a null.
         */
        override val params = buildMap<String, ParamValue.Num> {
            httpCode?.let { put("http_code", ParamValue.Num(it)) }
        }
        override val revenue: Revenue? = null
    }

    // --- Network -------------------------------------------------------------

    /** Unusable API response; [detail] is masked for PII before it is sent. */
    data class ApiBadResponse(val detail: String) : AnalyticsEvent {
        override val flow = AnalyticsFlow.NETWORK
        override val name = "api_bad_response"
        override val params = mapOf(
            "detail" to ParamValue.Str(maskPii(detail)),
            "reason" to ParamValue.Str(FailureReason.BAD_RESPONSE.wire),
        )
        override val revenue: Revenue? = null
    }

    /** API call answered with an error; [serverCode] is sent only when present. */
    data class ApiErrorOccurred(
        val endpoint: String,
        val method: String,
        val httpCode: Int,
        val serverCode: String?,
    ) : AnalyticsEvent {
        override val flow = AnalyticsFlow.NETWORK
        override val name = "api_error"
        override val params = buildMap<String, ParamValue> {
            put("endpoint", ParamValue.Str(endpoint))
            put("method", ParamValue.Str(method))
            put("http_code", ParamValue.Num(httpCode))
            serverCode?.let { put("server_code", ParamValue.Str(it)) }
        }
        override val revenue: Revenue? = null
    }

    // --- Accounts ------------------------------------------------------------

    /** Accounts screen opened; [accountCount] sent as an integer param. */
    data class AccountsListOpened(val accountCount: Int) : AnalyticsEvent {
        override val flow = AnalyticsFlow.ACCOUNT
        override val name = "accounts_list_opened"
        /**
         * An account count of zero is still sent as the number 0, not left out.
         */
        override val params = mapOf("account_count" to ParamValue.Num(accountCount))
        override val revenue: Revenue? = null
    }

    /** Account added. */
    data object AccountAdded : AnalyticsEvent {
        override val flow = AnalyticsFlow.ACCOUNT
        override val name = "account_added"
        override val params: Map<String, ParamValue> = emptyMap()
        override val revenue: Revenue? = null
    }

    /** Account removed. */
    data object AccountRemoved : AnalyticsEvent {
        override val flow = AnalyticsFlow.ACCOUNT
        override val name = "account_removed"
        override val params: Map<String, ParamValue> = emptyMap()
        override val revenue: Revenue? = null
    }

    // --- Payments ------------------------------------------------------------

    /**
     * Payment screen opened through [entry], with the current [balanceStatus].
     */
    data class PaymentScreenOpened(
        val entry: PaymentEntry,
        val balanceStatus: BalanceStatus,
    ) : AnalyticsEvent {
        override val flow = AnalyticsFlow.PAYMENT
        override val name = "payment_screen_opened"
        override val params = mapOf(
            "entry" to ParamValue.Str(entry.wire),
            "balance_status" to ParamValue.Str(balanceStatus.wire),
        )
        override val revenue: Revenue? = null
    }

    /**
     * User toggles the penalties switch. [checked] is the resulting position.
     */
    data class PaymentPenaltiesToggled(val checked: SwitchState) : AnalyticsEvent {
        override val flow = AnalyticsFlow.PAYMENT
        override val name = "payment_penalties_toggled"
        override val params = mapOf("checked" to ParamValue.Str(checked.wire))
        override val revenue: Revenue? = null
    }

    /**
     * Confirmed payment. Revenue = [amount] in RUB attributed to
     * [transactionId] via `purchase`. [penalties] is the penalty portion
     * of [amount]; [balanceStatus] is the balance-state context, and
     * [penaltiesDefault] the penalty-switch state — the latter two may be
     * `null`.
     */
    data class PaymentSucceeded(
        val transactionId: String,
        val amount: Double,
        val penalties: Double,
        val method: PaymentType,
        val balanceStatus: BalanceStatus?,
        val penaltiesDefault: SwitchState?,
    ) : AnalyticsEvent {
        override val flow = AnalyticsFlow.PAYMENT
        override val name = "purchase"
        /**
         * Kotlin's Map.plus lets the right-hand map win on a duplicate key. If checkoutAttribution
         * ever returns "payment_type" or "penalties", its value replaces the one set here.
         */
        override val params = mapOf(
            "payment_type" to ParamValue.Str(method.wire()),
            "penalties" to ParamValue.Dec(penalties),
        ) + checkoutAttribution(balanceStatus, penaltiesDefault)
        /**
         * Revenue is the full amount, with penalties included and also reported on their own. For
         * example, amount 1500.0 with penalties 200.0 gives revenue 1500.0 and a penalties param
         * of 200.0. Currency is always RUB.
         */
        override val revenue = Revenue(amount, "RUB", transactionId, isConfirmed = true)
    }

    // --- Payment outcomes ------------------------------------------------------

    /**
     * Payment started: sale-funnel start. Revenue = [amount] in RUB without a
     * transaction id, via `begin_checkout`. Carries the full checkout
     * attribution — [penalties], [balanceStatus] and [penaltiesDefault].
     */
    data class CheckoutStarted(
        val transactionId: String,
        val amount: Double,
        val penalties: Double,
        val method: PaymentType,
        val balanceStatus: BalanceStatus?,
        val penaltiesDefault: SwitchState?,
    ) : AnalyticsEvent {
        override val flow = AnalyticsFlow.PAYMENT
        override val name = "begin_checkout"
        /**
         * The same merge rule as in purchase applies: keys from checkoutAttribution override
         * payment_type and penalties on collision.
         */
        override val params = mapOf(
            "payment_type" to ParamValue.Str(method.wire()),
            "penalties" to ParamValue.Dec(penalties),
        ) + checkoutAttribution(balanceStatus, penaltiesDefault)
        /**
         * The revenue carries no transaction id, so this begin_checkout value cannot be joined to
         * the later purchase by id.
         */
        override val revenue = Revenue(amount, "RUB", null, isConfirmed = true)
    }

    /**
     * Payment could not be started. Revenue-free.
     */
    data class CheckoutFailed(
        val method: PaymentType,
        val reason: FailureReason,
    ) : AnalyticsEvent {
        override val flow = AnalyticsFlow.PAYMENT
        override val name = "payment_init_failed"
        override val params = mapOf(
            "payment_type" to ParamValue.Str(method.wire()),
            "reason" to ParamValue.Str(reason.wire),
        )
        override val revenue: Revenue? = null
    }

    /**
     * Payment attempt failed. Carries the revenue of [amount] for attribution,
     * not confirmed.
     */
    data class PaymentFailed(
        val transactionId: String,
        val amount: Double,
        val method: PaymentType,
        val reason: FailureReason,
    ) : AnalyticsEvent {
        override val flow = AnalyticsFlow.PAYMENT
        override val name = "payment_failed"
        override val params = mapOf(
            "payment_type" to ParamValue.Str(method.wire()),
            "reason" to ParamValue.Str(reason.wire),
        )
        /**
         * isConfirmed = false keeps the amount of a failed attempt apart from confirmed purchase
         * revenue, even though the transaction id is attached.
         */
        override val revenue = Revenue(amount, "RUB", transactionId, isConfirmed = false)
    }

    // --- Counters ------------------------------------------------------------

    /** All counters submitted. */
    data object CountersSubmitted : AnalyticsEvent {
        override val flow = AnalyticsFlow.COUNTERS
        override val name = "counters_submitted"
        override val params: Map<String, ParamValue> = emptyMap()
        override val revenue: Revenue? = null
    }

    /** Only part of the counters submitted. */
    data object CountersSubmittedPartially : AnalyticsEvent {
        override val flow = AnalyticsFlow.COUNTERS
        override val name = "counters_submitted_partial"
        override val params: Map<String, ParamValue> = emptyMap()
        override val revenue: Revenue? = null
    }

    // --- Receipts ------------------------------------------------------------

    /** Receipt list screen opened; [historyCount] sent as an integer param. */
    data class ReceiptListOpened(val historyCount: Int) : AnalyticsEvent {
        override val flow = AnalyticsFlow.RECEIPT
        override val name = "receipt_list_opened"
        override val params = mapOf("history_count" to ParamValue.Num(historyCount))
        override val revenue: Revenue? = null
    }

    /** Past receipts opened, reported separately from the list open. */
    data class ReceiptPastOpened(val historyCount: Int) : AnalyticsEvent {
        override val flow = AnalyticsFlow.RECEIPT
        /**
         * A separate event name keeps past-receipt opens from being counted with
         * receipt_list_opened, even though both send the same history_count key.
         */
        override val name = "receipt_past_opened"
        override val params = mapOf("history_count" to ParamValue.Num(historyCount))
        override val revenue: Revenue? = null
    }

    /**
     * Receipt file downloaded. [monthsAgo] may be `null`.
     */
    data class ReceiptDownloaded(
        val type: ReceiptType,
        val monthsAgo: Int?,
    ) : AnalyticsEvent {
        override val flow = AnalyticsFlow.RECEIPT
        override val name = "receipt_downloaded"
        /**
         * This builds the same receiptParams as the failure event, so successes and failures can
         * be compared on type and monthsAgo.
         */
        override val params = receiptParams(type, monthsAgo)
        override val revenue: Revenue? = null
    }

    /** Receipt download failed; carries the failure-diagnostics payload. */
    data class ReceiptDownloadFailed(
        val type: ReceiptType,
        val monthsAgo: Int?,
        val error: ErrorInfo,
    ) : AnalyticsEvent {
        override val flow = AnalyticsFlow.RECEIPT
        override val name = "receipt_download_failed"
        /**
         * Keys from error.toParams() replace receiptParams keys of the same name, because the
         * right-hand side of the plus wins.
         */
        override val params = receiptParams(type, monthsAgo) + error.toParams()
        override val revenue: Revenue? = null
    }

    // --- Support & Offices & Feedback -----------------------------------------

    /** Support opened. */
    data object SupportOpened : AnalyticsEvent {
        override val flow = AnalyticsFlow.SUPPORT
        override val name = "support_opened"
        override val params: Map<String, ParamValue> = emptyMap()
        override val revenue: Revenue? = null
    }

    /** Offices viewed. */
    data object OfficesViewed : AnalyticsEvent {
        /**
         * This event is filed under NAVIGATION, not SUPPORT, although it sits in the support
         * section of the catalogue.
         */
        override val flow = AnalyticsFlow.NAVIGATION
        override val name = "offices_view"
        override val params: Map<String, ParamValue> = emptyMap()
        override val revenue: Revenue? = null
    }

    /**
     * User rates support; [rating] sent as a numeric param.
     */
    data class SupportRated(val rating: Int) : AnalyticsEvent {
        override val flow = AnalyticsFlow.FEEDBACK
        override val name = "support_rated"
        /**
         * The rating goes out unchanged. No range is enforced here.
         */
        override val params = mapOf("rating" to ParamValue.Num(rating))
        override val revenue: Revenue? = null
    }

    // --- In-app review prompt -------------------------------------------------

    /**
     * A review request was decided on; [trigger] identifies which case fired.
     */
    data class ReviewPromptRequested(val trigger: String) : AnalyticsEvent {
        override val flow = AnalyticsFlow.FEEDBACK
        override val name = "review_prompt_requested"
        /**
         * The trigger is free text, so request and shown events only pair up when callers pass
         * identical strings.
         */
        override val params = mapOf("trigger" to ParamValue.Str(trigger))
        override val revenue: Revenue? = null
    }

    /**
     * The review prompt was attempted to be shown, stamped with the [trigger].
     */
    data class ReviewPromptShown(val trigger: String) : AnalyticsEvent {
        override val flow = AnalyticsFlow.FEEDBACK
        override val name = "review_prompt_shown"
        override val params = mapOf("trigger" to ParamValue.Str(trigger))
        override val revenue: Revenue? = null
    }

    /**
     * The user was sent to a store listing to rate the app; [store] names the
     * destination.
     */
    data class RateAppOpened(val store: String) : AnalyticsEvent {
        override val flow = AnalyticsFlow.FEEDBACK
        override val name = "rate_app_opened"
        override val params = mapOf("store" to ParamValue.Str(store))
        override val revenue: Revenue? = null
    }
}
