/*
 * Builds a PhoneInputViewModel for a PhoneInputBundle, giving it the flow router, a new
 * RequestPinUseCase over the auth repository and the app error handler.
 */
package app.di2;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.domain.auth.RequestPinUseCase;
import ru.taldebex.ui.global.ErrorHandler;
import ru.taldebex.ui.phoneinput.PhoneInputBundle;
import ru.taldebex.ui.phoneinput.PhoneInputViewModel;

public final class PhoneInputViewModelFactory implements PhoneInputViewModel.Factory {
    public final SwitchingProvider component;

    public PhoneInputViewModelFactory(SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public PhoneInputViewModel create(PhoneInputBundle bundle) {
        // RequestPinUseCase is also built by the code input factory, and each view model gets its
        // own instance.
        return new PhoneInputViewModel(bundle, component.appComponent.flowRouter(), new RequestPinUseCase((AuthRepository) this.component.screenComponent.singletonCImpl.authRepositoryProvider.get()), (ErrorHandler) component.appComponent.errorHandlerProvider.get());
    }
}
