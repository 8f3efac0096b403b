/*
 * Builds a CodeInputViewModel for a given CodeInputBundle, pulling its collaborators from the
 * shared SwitchingProvider. Each create call makes four new use cases around the auth repository
 * and one more around the profile repository. It also adds the flow router and error handler from
 * the app component.
 */
package app.di2;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.domain.auth.ConfirmSmsUseCase;
import ru.taldebex.core.domain.auth.RequestPinUseCase;
import ru.taldebex.core.domain.auth.RequestRecoveryCodeUseCase;
import ru.taldebex.core.domain.auth.SubmitRecoveryCodeUseCase;
import ru.taldebex.core.domain.profile.UpdatePhoneUseCase;
import ru.taldebex.ui.code.CodeInputBundle;
import ru.taldebex.ui.code.CodeInputViewModel;
import ru.taldebex.ui.global.ErrorHandler;

public final class CodeInputViewModelFactory implements CodeInputViewModel.Factory {
    /**
     * Source of every dependency: create reads both the app component and the screen component's
     * singleton component through it.
     */
    public final SwitchingProvider component;

    public CodeInputViewModelFactory(SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public CodeInputViewModel create(CodeInputBundle bundle) {
        // Arguments are positional and must follow the view model constructor's order, with the
        // bundle first.
        return new CodeInputViewModel(bundle, component.appComponent.flowRouter(), new ConfirmSmsUseCase((AuthRepository) component.screenComponent.singletonCImpl.authRepositoryProvider.get()), new SubmitRecoveryCodeUseCase((AuthRepository) component.screenComponent.singletonCImpl.authRepositoryProvider.get()), new RequestPinUseCase((AuthRepository) component.screenComponent.singletonCImpl.authRepositoryProvider.get()), new RequestRecoveryCodeUseCase((AuthRepository) component.screenComponent.singletonCImpl.authRepositoryProvider.get()), (ErrorHandler) component.appComponent.errorHandlerProvider.get(), new UpdatePhoneUseCase((ProfileRepository) component.screenComponent.singletonCImpl.profileRepositoryProvider.get()));
    }
}
