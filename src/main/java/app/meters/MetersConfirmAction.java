/*
 * Click handler for the meters fragment that runs a stored callback and then notifies the view
 * model. The id chooses the notification: 0 reports an order-verification click, and any other
 * value confirms a successful send.
 */
package app.meters;

import ru.taldebex.ui.meters.MetersFragment;

import se.z_2;

public final class MetersConfirmAction implements gf.a_2 {
    public final int id;
    public final gf.a_2 callback;
    public final MetersFragment fragment;

    public MetersConfirmAction(gf.a_2 callback, MetersFragment metersFragment, int id) {
        this.id = id;
        this.callback = callback;
        this.fragment = metersFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                MetersFragment.Companion companion = MetersFragment.Companion;
                // In both branches the callback runs before the view model is told.
                this.callback.invoke();
                this.fragment.getViewModel().onOrderVerificationClick();
                return z_2.a;
            default:
                MetersFragment.Companion companion2 = MetersFragment.Companion;
                this.callback.invoke();
                this.fragment.getViewModel().onSendSuccessConfirmed();
                return z_2.a;
        }
    }
}
