/*
 * A resumable step for a suspending call on PaymentViewModel. invokeSuspend stores the value it is
 * resumed with, flags the label, then calls PaymentViewModel._access$onCheckoutStarted again with
 * itself as the last argument. The paymentType and pendingPayment fields keep state across that
 * re-entry.
 */
package app.payment.ui;

import ru.taldebex.core.model.pay.PaymentType;
import ru.taldebex.model.repository.pay.PendingPayment;
import ru.taldebex.ui.payment.PaymentViewModel;

import we.d_2;

import ye.c_2;

public final class CheckoutStartedContinuation extends c_2 {
    public PaymentType paymentType;
    public PendingPayment pendingPayment;
    public Object result;
    public int label;
    public final PaymentViewModel viewModel;

    public CheckoutStartedContinuation(PaymentViewModel paymentViewModel, d_2 continuation) {
        super(continuation);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept in result before re-entry so the called function can read it
        // from this object.
        this.result = obj;
        // sets the sign bit of the label before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The flag tells the re-entered call that it is resuming with this object rather than
        // starting fresh.
        return PaymentViewModel._access$onCheckoutStarted(this.viewModel, null, null, null, this);
    }
}
