/*
 * Runs the payment screen for one account. It loads the account's debt, tracks the typed amount
 * and optional penalties, and starts a payment through SBP or a debt page URL. onFirstViewAttach
 * shows the account, starts loadDebt, and subscribes to payment results. It also checks a stored
 * SBP order left by an earlier visit. The input handlers pass text through formatSumm, store the
 * parsed values in summ and penalties, and refresh the after-pay figures, button text and button
 * state. onPayClick reads that shared state, together with payPenalties and selectedPaymentType,
 * to decide which request to make.
 */
package ru.taldebex.ui.payment

import javax.inject.Inject
import moxy.InjectViewState
import ru.taldebex.R
import ru.taldebex.entity.PaymentType
import ru.taldebex.entity.accountdetail.AccountDebt
import ru.taldebex.entity.statistic.UserEvent
import ru.taldebex.extension.toMoney
import ru.taldebex.model.interactor.pay.PayInteractor
import ru.taldebex.model.system.ResourceManager
import ru.taldebex.model.system.SchedulersProvider
import ru.taldebex.model.system.flow.FlowRouter
import ru.taldebex.model.system.message.payment.PaymentNotifier
import ru.taldebex.navigation.Screens
import ru.taldebex.ui.global.BasePresenter
import ru.taldebex.ui.global.ErrorHandler
import ru.taldebex.ui.paymentgate.PaymentGateBundle
import ru.taldebex.utils.StatisticUtil
import timber.log.Timber

@InjectViewState
class PaymentPresenter @Inject constructor(
    private val router: FlowRouter,
    private val errorHandler: ErrorHandler,
    private val interactor: PayInteractor,
    private val statisticUtil: StatisticUtil,
    private val resourceManager: ResourceManager,
    private val paymentNotifier: PaymentNotifier,
    private val bundle: PaymentBundle,
    private val schedulersProvider: SchedulersProvider
) : BasePresenter<PaymentView>() {


    /**
     * Null until loadDebt succeeds. While it is null, the input handlers skip the after-pay
     * figures and the penalty cap falls back to 0.0.
     */
    private var debt: AccountDebt? = null

    /**
     * Set only by the penalties switch. It decides whether penalties count toward the button total
     * and the enabled state, and it is passed as-is to both pay requests.
     */
    private var payPenalties = false

    /**
     * Parsed penalty amount, capped at the penalties owed. It becomes 0.0 when the text does not
     * parse.
     */
    private var penalties = 0.0

    /**
     * Parsed main amount, 0.0 when the text does not parse.
     */
    private var summ = 0.0

    /**
     * Decides which interactor request onPayClick makes.
     */
    private var selectedPaymentType = PaymentType.SBP

    companion object {
        const val PAYMENT = "payment"
        private const val SBERBANK = "sberbank"
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showAccount(bundle.account)
        loadDebt()
        viewState.showPaymentMethodType(selectedPaymentType)
        // The statistics event carries the bundle account's duty, or 0.0 when duty is null, rather
        // than the amount typed on this screen.
        paymentNotifier.notifier.subscribe {
            if (it.result) {
                Timber.d("success pay")
                statisticUtil.sendEvent(UserEvent.PAY_SUCCEES, "${bundle.account.duty ?: 0.0}")
                viewState.showSuccessPay()
            } else {
                statisticUtil.sendEvent(UserEvent.PAY_FAIL, "${bundle.account.duty ?: 0.0}")
                Timber.d("fail pay")
                viewState.showErrorPay()
            }
        }.connect()

        // A stored SBP order id means a payment was started earlier; check how it ended
        if (interactor.hasSbpOrderId(bundle.account)) {
            interactor.getSbpStatus(bundle.account)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({
                    // Only a closed "success", a "declined" or an "expired" status clears the
                    // stored order id by writing "". Any other status keeps the id, so the check
                    // runs again on the next first attach.
                    if (it.status == "success" && it.closed) {
                        interactor.setSpbOrderId(bundle.account, "")
                        viewState.showSuccessSbpPayment()
                        // The amount saved at pay time is reported only when one was stored.
                        interactor.getSbpAmount()?.let {
                            statisticUtil.sendEvent(UserEvent.PAY_SUCCEES, it)
                        }
                    } else if (it.status == "declined" || it.status == "expired") {
                        interactor.setSpbOrderId(bundle.account, "")
                        viewState.showFailedSbpPayment()
                        interactor.getSbpAmount()?.let {
                            statisticUtil.sendEvent(UserEvent.PAY_FAIL, it)
                        }
                    }
                    Timber.d(it.toString())
                }, {
                    Timber.e(it)
                }).connect()
        }
    }

    private fun loadDebt() {
        val account = bundle.account
        viewState.showProgress()
        interactor.getDebt(account)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                debt = it
                viewState.showAccount(account)

                // Example: with summ 0.0 and a debt amount of 1500.0, resultSum is -1500.0.
                val resultSum = summ - it.amount

                // A debt amount of exactly 0.0 skips the after-pay line.
                if (it.amount != 0.0) {
                    viewState.showDutyAfterPay(summ, resultSum, it.hasDuty())
                }

                // Penalties are shown as money text only when they are positive. Null or zero
                // passes null to the view.
                val penaties = if ((it.penalties ?: 0.0) > 0.0)
                    it.penalties?.toMoney()
                else
                    null

                viewState.showPenalties(penaties)
                viewState.setPayPenalties(payPenalties)
                viewState.hideProgress()
            }, {
                viewState.hideProgress()
                errorHandler.proceed(it) { viewState.showMessage(it) }
            }).connect()
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onPayClick() {
        val account = bundle.account
        // A local copy, so the lambdas below capture the amount at click time. The statistics
        // event and setSbpAmount then report that value even if the input changes later.
        val summ = this.summ
        // Nothing is requested when both amounts are zero.
        if (summ == 0.0 && penalties == 0.0) {
            return
        }

        if (selectedPaymentType == PaymentType.SBP) {
            interactor.getSBPUrl(account, summ, penalties, payPenalties)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .doOnSubscribe {
                    viewState.showProgress()
                }.doAfterTerminate {
                    viewState.hideProgress()
                }.subscribe({
                    statisticUtil.sendEvent(UserEvent.START_PAY, "$summ")
                    // The saved order id and amount are what onFirstViewAttach reads on a later
                    // visit to learn how this payment ended.
                    interactor.setSpbOrderId(account, "${it.order}")
                    interactor.setSbpAmount("$summ")
                    viewState.showCustomTabsUrl(it.payload, "", "")
                    router.exit()
                }, {
                    errorHandler.proceed(it) { viewState.showMessage(it) }
                }).connect()
        } else {
            interactor.getDebtUrl(account, summ, penalties, payPenalties)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .doOnSubscribe {
                    viewState.showProgress()
                }.doAfterTerminate {
                    viewState.hideProgress()
                }.subscribe(
                    {
                        statisticUtil.sendEvent(UserEvent.START_PAY, "$summ")
                        // A page URL containing "sberbank" opens the in-app gate screen with the
                        // success and fail URLs. Any other URL opens in custom tabs.
                        if (it.pageUrl.contains(SBERBANK)) {
                            router.navigateTo(
                                Screens.getPaymentGateScreen(
                                    PaymentGateBundle(
                                        it.pageUrl,
                                        it.success,
                                        it.fail
                                    )
                                )
                            )
                        } else {
                            viewState.showCustomTabsUrl(it.pageUrl, it.success, it.fail)
                        }
                    },
                    { errorHandler.proceed(it) { viewState.showMessage(it) } }).connect()
        }
    }

    /**
     * Commas become dots before parsing. Example: "12,5" gives 12.5, and with a debt amount of
     * 20.0 the after-pay value is -7.5.
     */
    fun onInputSummChanged(toString: String) {
        this.summ = try {
            toString.replace(",", ".").toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
        debt?.let {
            val resultSum = this.summ - it.amount
            viewState.showDutyAfterPay(this.summ, resultSum, it.hasDuty())
        }
        setPayButtonText()
    }

    fun onSummInput(toString: String) {
        formatSumm(toString, ::onInputSummChanged)
        setButtonState()
    }

    /**
     * Example: "100," becomes "100,0", then "100.0", which parses to 100.0, and "100.0" is passed
     * on. Empty input passes "0.00". When parsing fails the callback is skipped, so the previous
     * value stays in place.
     */
    private fun formatSumm(input: String, onSumChanged: (String) -> Unit) {
        try {
            if (input.isNotEmpty()) {
                var sum = input.toString()
                // A trailing decimal separator is completed so the value still parses
                if (sum.endsWith(",") || sum.endsWith(".")) {
                    sum += "0"
                }

                sum = sum.replace(",", ".")


                val summDouble = sum.toDouble()
                onSumChanged(summDouble.toString())
            } else {
                onSumChanged("0.00")
            }
        } catch (e: NumberFormatException) {
            Timber.d(e)
        }
    }

    fun onErrorDialogOK() {

    }

    fun onSuccessDialogOk() {
        // Returns to the main screen rather than only leaving this one.
        router.backTo(Screens.getMainScreen())
    }

    fun onPenatiesSwitchChecked(checked: Boolean) {
        payPenalties = checked
        viewState.setPayPenalties(checked)
        setPayButtonText()
        setButtonState()
    }

    private fun setPayButtonText() {
        // Example: summ 100.0, penalties 25.5 and payPenalties true give 125.5. That total is
        // formatted with toMoney and followed by the currency string.
        val sum = if (payPenalties) summ + penalties else summ
        val text =
            "${resourceManager.getString(R.string.pay_button_title)} - ${sum.toMoney()}${resourceManager.getString(
                R.string.currency
            )}"
        viewState.setPayButtonText(text)
    }

    /**
     * Opens the same page, success and fail URLs in the in-app gate screen instead of custom tabs.
     */
    fun onFailShowCustomTabs(pageUrl: String, success: String, fail: String) {
        router.navigateTo(
            Screens.getPaymentGateScreen(
                PaymentGateBundle(pageUrl = pageUrl, success = success, fail = fail)
            )
        )
    }


    private fun onPenaltiesInputChanged(penalties: String) {
        // Entered penalties are capped at the penalties owed
        this.penalties = try {
            // Example: with 300.0 owed, typing 500 resets the field to 300.0 and stores 300.0.
            // With no debt loaded the cap is 0.0, so any positive entry becomes 0.0.
            if (penalties.toDouble() <= (debt?.penalties ?: 0.0)) {
                penalties.toDouble()
            } else {
                viewState.setPenatiesSumm(debt?.penalties ?: 0.0)
                debt?.penalties ?: 0.0
            }
        } catch (e: java.lang.NumberFormatException) {
            0.0
        }
        debt?.let {
            // Entered minus owed, so zero or negative under the cap. Example: paying 100.0 of
            // 300.0 gives -200.0.
            val resultSum = this.penalties - (it.penalties ?: 0.0)
            viewState.showPenaltiesAfterPay(this.penalties, resultSum)
        }
        setPayButtonText()
    }

    fun onPenaltiesInput(toString: String) {
        formatSumm(toString, ::onPenaltiesInputChanged)
        setButtonState()
    }

    private fun setButtonState() {
        // The button is enabled by a positive main amount on its own, or by positive penalties
        // only when penalties are included.
        viewState.setPayButtonEnabled(summ > 0.0 || (payPenalties && penalties > 0.0))
    }

    fun onPaymentMethodClick() {
        viewState.showPaymentMethodDialog(selectedPaymentType)
    }

    /**
     * Changes only the route of the next onPayClick and the label the view shows.
     */
    fun onPaymentMethodSelected(paymentType: PaymentType) {
        selectedPaymentType = paymentType
        viewState.showPaymentMethodType(selectedPaymentType)
    }
}
