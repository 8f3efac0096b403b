/*
 * Builds a PaymentGateViewModel from a PaymentGateBundle, the flow router and the screen
 * component's payment outcome recorder; no repository or use case is involved.
 */
package app.di2;

import ru.taldebex.ui.paymentgate.PaymentGateBundle;
import ru.taldebex.ui.paymentgate.PaymentGateViewModel;

public final class PaymentGateViewModelFactory implements PaymentGateViewModel.Factory {
    public final SwitchingProvider component;

    public PaymentGateViewModelFactory(SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public PaymentGateViewModel create(PaymentGateBundle bundle) {
        return new PaymentGateViewModel(bundle, component.appComponent.flowRouter(), this.component.screenComponent.paymentOutcomeRecorder());
    }
}
