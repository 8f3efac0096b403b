/*
 * Handles a button press in a PaymentGateFragment dialog. The dialog is dismissed first, and then
 * the fragment's view model is told that the success dialog (variant 0) or the error dialog (any
 * other variant) was acknowledged.
 */
package app.paymentgate;

import android.content.DialogInterface;

import ru.taldebex.ui.paymentgate.PaymentGateFragment;

public final class PaymentGateDialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final PaymentGateFragment fragment;

    public PaymentGateDialogClickListener(PaymentGateFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int variant = this.variant;
        PaymentGateFragment fragment = this.fragment;
        // The which argument is never read, so every button of the dialog triggers the same
        // action.
        switch (variant) {
            case 0:
                {
                    PaymentGateFragment.Companion companion = PaymentGateFragment.Companion;
                    dialogInterface.dismiss();
                    fragment.getViewModel().onSuccessDialogOk();
                    return;
                }
            default:
                {
                    PaymentGateFragment.Companion companion = PaymentGateFragment.Companion;
                    dialogInterface.dismiss();
                    fragment.getViewModel().onErrorDialogOK();
                    return;
                }
        }
    }
}
