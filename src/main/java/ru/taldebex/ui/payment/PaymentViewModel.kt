/*
 * Drives a payment screen for one debt, identified by the bundle's oid. It loads the debt, keeps
 * the amount and penalties input text in UI state, and starts a card or SBP checkout. Every input
 * handler updates state through recompute, which rebuilds the totals, statuses and canPay from
 * PaymentSummary. A successful checkout saves a PendingPayment and tracks an analytics event
 * before the payment page opens; at creation, restorePendingPayment checks the status of a saved
 * SBP order. Payment results pushed by PaymentNotifier are recorded and shown as side effects, and
 * the loading flag blocks paying, opening the method list and going back.
 */
package ru.taldebex.ui.payment

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.either.Left
import app.either.Success
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.UUID
import timber.log.Timber
import ru.taldebex.core.analytics.AnalyticsEvent
import ru.taldebex.core.analytics.AnalyticsTracker
import ru.taldebex.core.analytics.FailureReason
import ru.taldebex.core.analytics.FailureReasonMapper
import ru.taldebex.core.analytics.SwitchState
import ru.taldebex.core.domain.pay.GetDebtUrlUseCase
import ru.taldebex.core.domain.pay.GetDebtUseCase
import ru.taldebex.core.domain.pay.GetSbpStatusUseCase
import ru.taldebex.core.domain.pay.GetSbpUrlUseCase
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.pay.PaymentType
import ru.taldebex.core.mvvm.BaseViewModel
import ru.taldebex.core.text.TextResource
import ru.taldebex.model.repository.pay.PaymentOutcome
import ru.taldebex.model.repository.pay.PaymentOutcomeRecorder
import ru.taldebex.model.repository.pay.PendingPayment
import ru.taldebex.model.repository.pay.PendingPaymentStorage
import ru.taldebex.model.system.flow.FlowRouter
import ru.taldebex.model.system.message.payment.PaymentNotifier
import ru.taldebex.navigation.Screens
import ru.taldebex.ui.global.ErrorHandler
import ru.taldebex.ui.paymentgate.PaymentGateBundle

/**
 * Created through Factory, so the PaymentBundle is passed in at creation while the other
 * dependencies are injected; the empty initial PaymentUiState is filled in by init.
 */
class PaymentViewModel @AssistedInject constructor(
    private val flowRouter: FlowRouter,
    private val errorHandler: ErrorHandler,
    private val getDebtUseCase: GetDebtUseCase,
    private val getDebtUrlUseCase: GetDebtUrlUseCase,
    private val getSbpUrlUseCase: GetSbpUrlUseCase,
    private val getSbpStatusUseCase: GetSbpStatusUseCase,
    private val pendingPaymentStorage: PendingPaymentStorage,
    private val paymentOutcomeRecorder: PaymentOutcomeRecorder,
    private val analyticsTracker: AnalyticsTracker,
    private val failureReasonMapper: FailureReasonMapper,
    private val paymentNotifier: PaymentNotifier,
    @Assisted private val paymentBundle: PaymentBundle
) : BaseViewModel<PaymentUiState, PaymentSideEffect>(PaymentUiState()) {

    /**
     * Set once the debt request succeeds; from then on onPenaltiesInput caps penalties at the
     * loaded amount.
     */
    private var debtLoaded = false
    /**
     * These two flags record user edits, so a late loadDebt result keeps the typed text instead of
     * replacing it.
     */
    private var amountEdited = false
    private var penaltiesEdited = false
    private var penaltiesToggled = false
    /**
     * Starts from the bundle's duty with negatives clamped to zero, so -3.5 becomes 0; loadDebt
     * replaces it with the loaded debt amount.
     */
    private var dutyAmount = PaymentMoney.fromDouble(paymentBundle.duty).max(BigDecimal.ZERO)
    /**
     * Stays zero until loadDebt succeeds.
     */
    private var penaltiesAmount = BigDecimal.ZERO
    /**
     * Reported as penaltiesDefault in checkout analytics; it becomes ON only when the loaded
     * penalties are above zero and stays OFF if loading fails.
     */
    private var penaltiesSwitchState = SwitchState.OFF

    init {
        // Seeds the fields from the bundle so the screen shows the duty before the network
        // answers.
        setState {
            copy(
                amountText = PaymentMoney.formatInput(dutyAmount),
                penaltiesText = PaymentMoney.formatInput(penaltiesAmount),
                address = TextResource.Raw(paymentBundle.address)
            ).recompute()
        }
        // Loading is raised before loadDebt starts, so paying and going back stay disabled until
        // loadDebt clears it on success or through the error handler.
        setState { copy(loading = true) }
        viewModelScope.launch { loadDebt() }
        viewModelScope.launch {
            // Runs as long as the view model scope; each notification both records the outcome for
            // the oid and shows the result.
            paymentNotifier.flow.collect { data ->
                val outcome = if (data.result) PaymentOutcome.Success
                else PaymentOutcome.Failure(FailureReason.UNKNOWN)
                paymentOutcomeRecorder.record(paymentBundle.oid, outcome)
                sendEffect(
                    if (data.result) PaymentSideEffect.ShowPaymentAccepted
                    else PaymentSideEffect.ShowPaymentFailed,
                )
            }
        }
        // Runs after both coroutines are launched; it starts its own status request only when an
        // SBP payment with an order id is stored.
        restorePendingPayment()
    }

    fun onAmountInput(value: String) {
        // Invalid text is dropped without changing state, so the field keeps its last accepted
        // value.
        if (!PaymentMoney.isValidInput(value)) return
        amountEdited = true
        setState { copy(amountText = value).recompute() }
    }

    fun onPenaltiesInput(value: String) {
        val decimal = PaymentMoney.parse(value) ?: return
        penaltiesEdited = true
        // Once the debt is known, a value above the loaded penalties is replaced by them: with 5
        // loaded, typing 8 shows 5. Before that, debtLoaded is false and any parsable value is
        // kept.
        val safe = if (debtLoaded && decimal > penaltiesAmount) PaymentMoney.formatInput(penaltiesAmount) else value
        setState { copy(penaltiesText = safe).recompute() }
    }

    fun onPenaltiesSwitchChecked(checked: Boolean) {
        penaltiesToggled = true
        // The switch change is tracked before the state changes.
        analyticsTracker.track(AnalyticsEvent.PaymentPenaltiesToggled(SwitchState.of(checked)))
        setState { copy(payPenalties = checked).recompute() }
    }

    fun onPaymentMethodClick() {
        // Ignored while a request runs.
        if (currentState.loading) return
        sendEffect(PaymentSideEffect.ShowPaymentMethods)
    }

    fun onPaymentMethodSelected(paymentType: PaymentType) {
        setState { copy(paymentMethod = paymentType) }
    }

    fun onPayClick() {
        val state = currentState
        // Both guards are checked on the state at the moment of the click, and the summary is
        // built from that same snapshot.
        if (state.loading || !state.canPay) return
        val summary = PaymentSummary.of(dutyAmount, penaltiesAmount, state.amountText, state.penaltiesText, state.payPenalties)
        // SBP and card share the loading and error handling but differ in what they open and
        // whether the flow is left.
        if (state.paymentMethod == PaymentType.SBP) {
            viewModelScope.launch {
                setState { copy(loading = true) }
                // payPenalties is read from the current state inside the coroutine, after loading
                // has been set.
                when (val result = getSbpUrlUseCase(
                    paymentBundle.oid,
                    summary.amount,
                    summary.penalties,
                    currentState.payPenalties
                )) {
                    is Success -> {
                        val payment = result.value
                        // The SBP order id is saved with the pending payment so
                        // restorePendingPayment can query its status later.
                        onCheckoutStarted(summary, PaymentType.SBP, payment.orderId.toString())
                        // Opens the payload with empty success and fail strings, then leaves this
                        // flow at once.
                        sendEffect(PaymentSideEffect.OpenCustomTabs(payment.payload, "", ""))
                        flowRouter.exit()
                    }
                    is Left -> onPayError(result.value, PaymentType.SBP)
                }
            }
            return
        }
        viewModelScope.launch {
            setState { copy(loading = true) }
            when (val result = getDebtUrlUseCase(paymentBundle.oid, summary.amount, summary.penalties, currentState.payPenalties)) {
                is Success -> {
                    val paymentUrl = result.value
                    // Card checkouts store no order id, so restorePendingPayment skips them.
                    onCheckoutStarted(summary, PaymentType.CARD, null)
                    // Sberbank pages are opened in the in-app payment gate instead of custom tabs
                    if (paymentUrl.pageUrl.contains(SBERBANK)) {
                        flowRouter.navigateTo(Screens.getPaymentGateScreen(PaymentGateBundle(paymentBundle.oid, paymentUrl.pageUrl, paymentUrl.success, paymentUrl.fail)))
                    } else {
                        sendEffect(PaymentSideEffect.OpenCustomTabs(paymentUrl.pageUrl, paymentUrl.success, paymentUrl.fail))
                    }
                }
                is Left -> onPayError(result.value, PaymentType.CARD)
            }
        }
    }

    fun onBackPressed() {
        // Back does nothing while loading is set.
        if (!currentState.loading) flowRouter.exit()
    }

    fun onPaymentAcceptedOk() {
        // Returns to the main screen, dropping the screens above it.
        flowRouter.backTo(Screens.mainScreen)
    }

    fun onCustomTabsFailed(pageUrl: String, success: String, fail: String) {
        // When custom tabs cannot open, the same page and result URLs are shown in the in-app
        // payment gate.
        flowRouter.navigateTo(Screens.getPaymentGateScreen(
            PaymentGateBundle(oid = paymentBundle.oid, url = pageUrl, success = success, fail = fail)
        ))
    }

    private suspend fun loadDebt() {
        when (val result = getDebtUseCase(paymentBundle.oid)) {
            is Success -> {
                val debt = result.value
                debtLoaded = true
                // Negative amounts from the server are clamped to zero, as in the constructor.
                dutyAmount = PaymentMoney.fromDouble(debt.amount).max(BigDecimal.ZERO)
                penaltiesAmount = PaymentMoney.fromDouble(debt.penalties).max(BigDecimal.ZERO)
                // For example, penalties of 0 give OFF and 12.5 gives ON.
                penaltiesSwitchState = SwitchState.of(penaltiesAmount.signum() > 0)
                // Texts the user already edited are kept; only untouched fields take the loaded
                // values.
                setState {
                    copy(
                        amountText = if (amountEdited) amountText else PaymentMoney.formatInput(dutyAmount),
                        penaltiesText = if (penaltiesEdited) penaltiesText else PaymentMoney.formatInput(penaltiesAmount),
                        loading = false
                    ).recompute()
                }
            }
            is Left -> errorHandler.proceed(result.value) { setState { copy(loading = false) } }
        }
    }

    // Resumes the status check of an SBP payment left unfinished earlier
    private fun restorePendingPayment() {
        // peek reads the stored entry for this oid; nothing here removes it.
        val pendingPayment = pendingPaymentStorage.peek(paymentBundle.oid) ?: return
        if (pendingPayment.method != PaymentType.SBP) return
        val sbpOrderId = pendingPayment.sbpOrderId ?: return
        viewModelScope.launch {
            when (val result = getSbpStatusUseCase(paymentBundle.oid, sbpOrderId)) {
                is Success -> {
                    val status = result.value
                    // Only these three statuses are acted on; any other value, or a success that
                    // is not yet closed, records nothing and shows nothing.
                    when {
                        status.status == "success" && status.closed -> {
                            paymentOutcomeRecorder.record(paymentBundle.oid, PaymentOutcome.Success)
                            sendEffect(PaymentSideEffect.ShowPaymentAccepted)
                        }
                        status.status == "declined" -> {
                            val reason = failureReasonMapper.fromSbpStatus(status.status)
                            paymentOutcomeRecorder.record(paymentBundle.oid, PaymentOutcome.Failure(reason))
                            sendEffect(PaymentSideEffect.ShowPaymentFailed)
                        }
                        // Expired orders are recorded as Abandoned, and no side effect is shown.
                        status.status == "expired" ->
                            paymentOutcomeRecorder.record(
                                paymentBundle.oid,
                                PaymentOutcome.Abandoned(failureReasonMapper.fromSbpStatus(status.status))
                            )
                    }
                }
                is Left -> Timber.e("getSbpStatus failed: %s", result.value::class.simpleName)
            }
        }
    }

    private fun onPayError(error: DefaultError, paymentType: PaymentType) {
        // Loading is cleared first, then the failure is tracked with the mapped reason before the
        // error handler runs; its callback clears loading again.
        setState { copy(loading = false) }
        analyticsTracker.track(AnalyticsEvent.CheckoutFailed(paymentType, failureReasonMapper.map(error)))
        errorHandler.proceed(error) { setState { copy(loading = false) } }
    }

    /**
     * Shared by both branches once a checkout URL is received. It clears loading, saves the
     * pending payment under the oid and tracks CheckoutStarted with the same transaction id and
     * amounts.
     */
    private suspend fun onCheckoutStarted(summary: PaymentSummary, paymentType: PaymentType, sbpOrderId: String?) {
        setState { copy(loading = false) }
        val pendingPayment = PendingPayment(
            transactionId = UUID.randomUUID().toString(),
            amount = summary.total.toDouble(),
            penalties = summary.chargedPenalties.toDouble(),
            method = paymentType,
            sbpOrderId = sbpOrderId,
            balanceStatus = paymentBundle.balanceStatus,
            penaltiesDefault = penaltiesSwitchState
        )
        // put stores the entry for this oid that a later restorePendingPayment reads.
        pendingPaymentStorage.put(paymentBundle.oid, pendingPayment)
        analyticsTracker.track(
            AnalyticsEvent.CheckoutStarted(
                transactionId = pendingPayment.transactionId,
                amount = pendingPayment.amount,
                penalties = pendingPayment.penalties,
                method = paymentType,
                balanceStatus = paymentBundle.balanceStatus,
                penaltiesDefault = penaltiesSwitchState
            )
        )
    }

    /**
     * Called inside setState after every text or switch change, so the derived fields match the
     * latest texts, switch and loaded amounts.
     */
    private fun PaymentUiState.recompute(): PaymentUiState {
        val summary = PaymentSummary.of(dutyAmount, penaltiesAmount, amountText, penaltiesText, payPenalties)
        // Penalties join the total only when paying them is switched on. For example, amount 100
        // with 5 penalties gives 105; with the switch off it shows just 100.
        return copy(debtStatus = summary.debtStatus, debtStatusTone = summary.debtStatusTone, penaltiesStatus = summary.penaltiesStatus, penaltiesStatusTone = summary.penaltiesStatusTone, totalText = PaymentMoney.formatCurrency(summary.total), canPay = summary.canPay)
    }

    /**
     * Lets the screen supply its PaymentBundle while Dagger injects the rest.
     */
    @AssistedFactory
    interface Factory { fun create(paymentBundle: PaymentBundle): PaymentViewModel }

    /**
     * Looked for as a substring of pageUrl; contains is case-sensitive here.
     */
    private companion object { const val SBERBANK = "sberbank" }
}
