/*
 * Builds a ReceiptSettingsViewModel for a ReceiptSettingsBundle each time create runs. Get and set
 * delivery use cases are made new around the delivery repository. The profile use case comes from
 * the screen component and the error handler from the app component.
 */
package app.di2;

import ru.taldebex.core.data.delivery.repository.DeliveryRepository;
import ru.taldebex.core.domain.delivery.GetDeliveryUseCase;
import ru.taldebex.core.domain.delivery.SetDeliveryUseCase;
import ru.taldebex.ui.global.ErrorHandler;
import ru.taldebex.ui.receipt.ReceiptSettingsBundle;
import ru.taldebex.ui.receipt.ReceiptSettingsViewModel;

public final class ReceiptSettingsViewModelFactory implements ReceiptSettingsViewModel.Factory {
    public final SwitchingProvider component;

    public ReceiptSettingsViewModelFactory(SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public ReceiptSettingsViewModel create(ReceiptSettingsBundle bundle) {
        // The flow router comes before the bundle here, so the argument order differs from the
        // password factory, where the bundle leads.
        return new ReceiptSettingsViewModel(this.component.appComponent.flowRouter(), bundle, new GetDeliveryUseCase((DeliveryRepository) component.screenComponent.singletonCImpl.deliveryRepositoryProvider.get()), new SetDeliveryUseCase((DeliveryRepository) component.screenComponent.singletonCImpl.deliveryRepositoryProvider.get()), this.component.screenComponent.getProfileUseCase(), (ErrorHandler) component.appComponent.errorHandlerProvider.get());
    }
}
