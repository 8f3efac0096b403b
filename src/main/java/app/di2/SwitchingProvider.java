/*
 * Builds, on each get() call, the object chosen by the integer id fixed at construction. Ids 0
 * through 8 build a view model, and ids 9 through 15 build a factory object that receives this
 * provider. Use cases, mappers and helpers are constructed inline, while longer-lived dependencies
 * come from provider fields or accessor methods on the two components. Nothing is cached here, so
 * each branch returns a newly created object, and any id outside 0–15 fails with an AssertionError
 * carrying that id.
 */
package app.di2;

import dagger.internal.Provider;

import ru.taldebex.core.analytics.ErrorInfoMapper;
import ru.taldebex.core.analytics.FailureReasonMapper;
import ru.taldebex.core.data.offices.mapper.OfficeCityMapper;
import ru.taldebex.core.data.offices.mapper.OfficeMapper;
import ru.taldebex.core.data.offices.repository.OfficesRepository;
import ru.taldebex.core.domain.auth.LoginSupportUseCase;
import ru.taldebex.core.domain.auth.RequestRecoveryCodeUseCase;
import ru.taldebex.core.domain.device.VibrateUseCase;
import ru.taldebex.core.domain.diagnostics.BuildDiagnosticsArchiveUseCase;
import ru.taldebex.core.domain.offices.GetOfficesUseCase;
import ru.taldebex.core.domain.pay.GetSbpStatusUseCase;
import ru.taldebex.core.domain.pay.ObserveAccountBalancesUseCase;
import ru.taldebex.core.domain.pay.RefreshAccountDebtsUseCase;
import ru.taldebex.core.domain.profile.AddAccountUseCase;
import ru.taldebex.core.domain.profile.DeleteAccountUseCase;
import ru.taldebex.core.domain.profile.RefreshAccountSummaryUseCase;
import ru.taldebex.core.domain.profile.RemoveAccountUseCase;
import ru.taldebex.core.domain.profile.RemoveNotificationUseCase;
import ru.taldebex.core.domain.profile.UpdateUserUseCase;
import ru.taldebex.core.network.error.DefaultErrorMapper;
import ru.taldebex.domain.receipt.DownloadPdfUseCase;
import ru.taldebex.review.PackageManagerInstallInfo;
import ru.taldebex.ui.addaccount.AddAccountViewModel;
import ru.taldebex.ui.app.LaunchViewModel;
import ru.taldebex.ui.authlaunch.AuthLaunchViewModel;
import ru.taldebex.ui.main.MainUiMapper;
import ru.taldebex.ui.main.MainViewModel;
import ru.taldebex.ui.main.ReceiptDownloader;
import ru.taldebex.ui.main.SbpPaymentChecker;
import ru.taldebex.ui.main.ServiceReadingMapper;
import ru.taldebex.ui.talranex.TalraNexViewModel;
import ru.taldebex.ui.onboarding.OnboardingViewModel;
import ru.taldebex.ui.profile.ProfileViewModel;
import ru.taldebex.ui.recovery.RecoveryViewModel;
import ru.taldebex.ui.sortaccounts.SortAccountsViewModel;

public final class SwitchingProvider implements Provider {
    /**
     * Supplies flowRouter(), router() and most provider-backed dependencies passed straight into
     * the view model constructors.
     */
    public final ru.taldebex.SingletonCImpl appComponent;

    /**
     * Supplies getProfileUseCase() and paymentOutcomeRecorder(). Its singletonCImpl field is a
     * second route to singleton-level providers, used mainly for the repositories behind
     * inline-built use cases.
     */
    public final ru.taldebex.ViewModelCImpl screenComponent;

    /**
     * Chooses the branch in get(). It is final, so an instance always builds the same kind of
     * object; only 0–15 are handled.
     */
    public final int id;

    /**
     * Nothing is checked here: an unknown id, or a null component that a branch dereferences, only
     * fails once get() runs.
     */
    public SwitchingProvider(ru.taldebex.SingletonCImpl appComponent, ru.taldebex.ViewModelCImpl screenComponent,
            int id) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
        this.id = id;
    }

    @Override
    public final Object get() {
        // Every case ends in return or throw, so no branch falls through into the next one.
        switch (id) {
            case 0: // ru.taldebex.ui.addaccount.AddAccountViewModel
            // Arguments are positional, so their order must match the AddAccountViewModel
            // constructor exactly. The AddAccountUseCase is new for each view model and wraps the
            // profile repository.
            return new AddAccountViewModel(appComponent.flowRouter(), appComponent.appLogoutCoordinatorProvider.get(), screenComponent.getProfileUseCase(), new AddAccountUseCase(screenComponent.singletonCImpl.profileRepositoryProvider.get()), appComponent.errorHandlerProvider.get(), appComponent.analyticsTrackerProvider.get());

            case 1: // ru.taldebex.ui.authlaunch.AuthLaunchViewModel
            // ErrorInfoMapper is built around its own new FailureReasonMapper. The diagnostics
            // archive use case reads the repository through appComponent, alongside the
            // diagnostics header factory.
            return new AuthLaunchViewModel(appComponent.flowRouter(), appComponent.router(), new LoginSupportUseCase(screenComponent.singletonCImpl.authRepositoryProvider.get()), screenComponent.getProfileUseCase(), appComponent.errorHandlerProvider.get(), appComponent.analyticsTrackerProvider.get(), new ErrorInfoMapper(new FailureReasonMapper()), appComponent.systemMessageNotifierProvider.get(), appComponent.serverConfigProvider.get(), appComponent.diagnosticsHeaderFactory(), new BuildDiagnosticsArchiveUseCase(appComponent.diagnosticsRepositoryProvider.get()));

            case 2: // ru.taldebex.ui.app.LaunchViewModel
            // Only appComponent is used in this branch; screenComponent goes unread.
            return new LaunchViewModel(appComponent.keyValueStorageProvider.get(), appComponent.onboardingStorageProvider.get(), appComponent.authRepositoryProvider.get(), appComponent.router());

            case 3: // ru.taldebex.ui.main.MainViewModel
            // ReceiptDownloader wraps DownloadPdfUseCase, which needs the application context, the
            // receipt repository and the dispatchers. SbpPaymentChecker gets a FailureReasonMapper
            // of its own, separate from the one inside the downloader's ErrorInfoMapper. Four use
            // cases here draw on profileRepositoryProvider, so whether they share one repository
            // depends on that provider's scope.
            return new MainViewModel(appComponent.flowRouter(), appComponent.router(), appComponent.observeAccountSummaryUseCaseProvider.get(), appComponent.observeProfileUseCaseProvider.get(), screenComponent.getProfileUseCase(), new RefreshAccountSummaryUseCase(screenComponent.singletonCImpl.accountSummaryRepositoryProvider.get()), new ObserveAccountBalancesUseCase(screenComponent.singletonCImpl.profileRepositoryProvider.get(), screenComponent.singletonCImpl.accountDebtRepositoryProvider.get(), screenComponent.singletonCImpl.dispatchersProvider.get()), new RefreshAccountDebtsUseCase(screenComponent.singletonCImpl.accountDebtRepositoryProvider.get()), new RemoveAccountUseCase(screenComponent.singletonCImpl.profileRepositoryProvider.get()), new RemoveNotificationUseCase(screenComponent.singletonCImpl.profileRepositoryProvider.get()), new ReceiptDownloader(new DownloadPdfUseCase(screenComponent.singletonCImpl.appContext(), screenComponent.singletonCImpl.receiptRepositoryProvider.get(), screenComponent.singletonCImpl.dispatchersProvider.get()), new ErrorInfoMapper(new FailureReasonMapper()), screenComponent.singletonCImpl.analyticsTrackerProvider.get()), appComponent.profileRepositoryProvider.get(), appComponent.authRepositoryProvider.get(), new VibrateUseCase(screenComponent.singletonCImpl.hapticFeedbackProvider.get()), new SbpPaymentChecker(new GetSbpStatusUseCase(screenComponent.singletonCImpl.payRepositoryProvider.get()), screenComponent.singletonCImpl.pendingPaymentStorageProvider.get(), screenComponent.paymentOutcomeRecorder(), new FailureReasonMapper()), new MainUiMapper(new ServiceReadingMapper()), appComponent.accountOrderStorageProvider.get(), appComponent.analyticsTrackerProvider.get(), appComponent.errorHandlerProvider.get(), appComponent.trackedSupportChat(), appComponent.reviewPromptProvider.get());

            case 4: // ru.taldebex.ui.talranex.TalraNexViewModel
            // OfficesRepository is created directly rather than fetched from a provider, so each
            // TalraNexViewModel gets its own repository instance; the API, cache and dispatchers
            // passed to it come from providers.
            return new TalraNexViewModel(appComponent.flowRouter(), appComponent.errorHandlerProvider.get(), new GetOfficesUseCase(new OfficesRepository(screenComponent.singletonCImpl.officesApiProvider.get(), new OfficeCityMapper(new OfficeMapper()), new DefaultErrorMapper()), screenComponent.singletonCImpl.officesCacheProvider.get(), screenComponent.singletonCImpl.dispatchersProvider.get()), appComponent.analyticsTrackerProvider.get());

            case 5: // ru.taldebex.ui.onboarding.OnboardingViewModel
            // Shares onboardingStorageProvider with case 2, which also receives onboarding storage
            // when building LaunchViewModel.
            return new OnboardingViewModel(appComponent.onboardingStorageProvider.get(), appComponent.router());

            case 6: // ru.taldebex.ui.profile.ProfileViewModel
            // DeleteAccountUseCase takes both the profile and the diagnostics repositories.
            // PackageManagerInstallInfo is built from appComponent's application context.
            return new ProfileViewModel(appComponent.flowRouter(), appComponent.router(), appComponent.appLogoutCoordinatorProvider.get(), appComponent.settingsRepositoryProvider.get(), appComponent.networkInspectorProvider.get(), appComponent.observeProfileUseCaseProvider.get(), screenComponent.getProfileUseCase(), new UpdateUserUseCase(screenComponent.singletonCImpl.profileRepositoryProvider.get()), new DeleteAccountUseCase(screenComponent.singletonCImpl.profileRepositoryProvider.get(), screenComponent.singletonCImpl.diagnosticsRepositoryProvider.get()), appComponent.errorHandlerProvider.get(), appComponent.systemMessageNotifierProvider.get(), appComponent.analyticsTrackerProvider.get(), appComponent.diagnosticsHeaderFactory(), new BuildDiagnosticsArchiveUseCase(appComponent.diagnosticsRepositoryProvider.get()), new PackageManagerInstallInfo(appComponent.appContext()), appComponent.reviewPromptProvider.get());

            case 7: // ru.taldebex.ui.recovery.RecoveryViewModel
            // The recovery use case reads the auth repository through
            // screenComponent.singletonCImpl, while both routers come from appComponent.
            return new RecoveryViewModel(appComponent.flowRouter(), new RequestRecoveryCodeUseCase(screenComponent.singletonCImpl.authRepositoryProvider.get()), appComponent.errorHandlerProvider.get(), appComponent.router());

            case 8: // ru.taldebex.ui.sortaccounts.SortAccountsViewModel
            // Receives accountOrderStorageProvider, the same provider that case 3 passes to
            // MainViewModel, alongside both the one-shot and the observable profile use cases.
            return new SortAccountsViewModel(appComponent.flowRouter(), screenComponent.getProfileUseCase(), appComponent.observeProfileUseCaseProvider.get(), appComponent.accountOrderStorageProvider.get());

            case 9:
            // Each factory receives this provider itself, whose public fields expose both
            // components.
            return new CodeInputViewModelFactory(this);

            case 10:
            return new MetersViewModelFactory(this);

            case 11:
            return new PasswordViewModelFactory(this);

            case 12:
            return new PaymentGateViewModelFactory(this);

            case 13:
            return new PaymentViewModelFactory(this);

            case 14:
            return new PhoneInputViewModelFactory(this);

            case 15:
            return new ReceiptSettingsViewModelFactory(this);

            // Reached only for ids outside 0–15; the id is put in the error so the bad value shows
            // up in the failure.
            default: throw new AssertionError(id);
        }
    }
}
