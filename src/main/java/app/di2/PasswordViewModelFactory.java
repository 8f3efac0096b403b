/*
 * Builds a PasswordViewModel for a PasswordBundle each time create is called. Login, new-password
 * and auth-clearing use cases are made fresh around the auth repository, and the profile use case
 * comes from the screen component. The view model gets both the flow router and the app-level
 * router.
 */
package app.di2;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.analytics.ErrorInfoMapper;
import ru.taldebex.core.analytics.FailureReasonMapper;
import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.domain.auth.ClearAuthUseCase;
import ru.taldebex.core.domain.auth.LoginUseCase;
import ru.taldebex.core.domain.auth.SetNewPasswordUseCase;
import ru.taldebex.ui.global.ErrorHandler;
import ru.taldebex.ui.password.PasswordBundle;
import ru.taldebex.ui.password.PasswordViewModel;

public final class PasswordViewModelFactory implements PasswordViewModel.Factory {
    public final SwitchingProvider component;

    public PasswordViewModelFactory(SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public PasswordViewModel create(PasswordBundle bundle) {
        // ErrorInfoMapper is built new on every call around its own new FailureReasonMapper, so no
        // mapper instance is shared between view models.
        return new PasswordViewModel(bundle, component.appComponent.flowRouter(), new LoginUseCase((AuthRepository) component.screenComponent.singletonCImpl.authRepositoryProvider.get()), new SetNewPasswordUseCase((AuthRepository) component.screenComponent.singletonCImpl.authRepositoryProvider.get()), new ClearAuthUseCase((AuthRepository) component.screenComponent.singletonCImpl.authRepositoryProvider.get()), this.component.screenComponent.getProfileUseCase(), (ErrorHandler) component.appComponent.errorHandlerProvider.get(), (AnalyticsTracker) component.appComponent.analyticsTrackerProvider.get(), new ErrorInfoMapper(new FailureReasonMapper()), component.appComponent.router());
    }
}
