/*
 * Assembles a MainViewModel from twenty-one providers, one for each constructor dependency. The
 * constructor and create only store the providers; nothing is resolved until get() runs. get()
 * takes a value from every provider and passes them by position to newInstance, which forwards
 * them unchanged to the MainViewModel constructor. The parameter order in the constructor, create,
 * newInstance and get must therefore stay in step. Each provider result is cast to its expected
 * type, so a provider bound to the wrong type fails only when get() is called, not when the
 * factory is built.
 */
package ru.taldebex.ui.main;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.domain.device.VibrateUseCase;
import ru.taldebex.core.domain.pay.ObserveAccountBalancesUseCase;
import ru.taldebex.core.domain.pay.RefreshAccountDebtsUseCase;
import ru.taldebex.core.domain.profile.GetProfileUseCase;
import ru.taldebex.core.domain.profile.ObserveAccountSummaryUseCase;
import ru.taldebex.core.domain.profile.ObserveProfileUseCase;
import ru.taldebex.core.domain.profile.RefreshAccountSummaryUseCase;
import ru.taldebex.core.domain.profile.RemoveAccountUseCase;
import ru.taldebex.core.domain.profile.RemoveNotificationUseCase;
import ru.taldebex.model.repository.accounts.AccountOrderStorage;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.review.ReviewPrompt;
import ru.taldebex.supportchat.SupportChat;
import ru.taldebex.ui.global.ErrorHandler;

public final class MainViewModel_Factory implements Factory {
    /**
     * Fields are declared alphabetically, unlike the constructor and get() order. When editing,
     * match them by name, not by position.
     */
    public final Provider accountOrderStorageProvider;
    public final Provider analyticsTrackerProvider;
    public final Provider authRepositoryProvider;
    public final Provider errorHandlerProvider;
    public final Provider flowRouterProvider;
    public final Provider getProfileUseCaseProvider;
    public final Provider mainUiMapperProvider;
    public final Provider observeAccountBalancesUseCaseProvider;
    public final Provider observeAccountSummaryUseCaseProvider;
    public final Provider observeProfileUseCaseProvider;
    public final Provider profileRepositoryProvider;
    public final Provider receiptDownloaderProvider;
    public final Provider refreshAccountDebtsUseCaseProvider;
    public final Provider refreshAccountSummaryUseCaseProvider;
    public final Provider removeAccountUseCaseProvider;
    public final Provider removeNotificationUseCaseProvider;
    public final Provider reviewPromptProvider;
    public final Provider sbpPaymentCheckerProvider;
    /**
     * Its value becomes the second constructor argument, right after the flow router, and is named
     * chainNavigator in newInstance.
     */
    public final Provider scopeProvider;
    public final Provider supportChatProvider;
    public final Provider vibrateUseCaseProvider;

    /**
     * Providers arrive in the same order the view model's constructor takes its arguments. No
     * provider is called here, so building the factory has no side effects on its dependencies.
     */
    public MainViewModel_Factory(Provider flowRouterProvider, Provider scopeProvider, Provider observeAccountSummaryUseCaseProvider, Provider observeProfileUseCaseProvider, Provider getProfileUseCaseProvider, Provider refreshAccountSummaryUseCaseProvider, Provider observeAccountBalancesUseCaseProvider, Provider refreshAccountDebtsUseCaseProvider, Provider removeAccountUseCaseProvider, Provider removeNotificationUseCaseProvider, Provider receiptDownloaderProvider, Provider profileRepositoryProvider, Provider authRepositoryProvider, Provider vibrateUseCaseProvider, Provider sbpPaymentCheckerProvider, Provider mainUiMapperProvider, Provider accountOrderStorageProvider, Provider analyticsTrackerProvider, Provider errorHandlerProvider, Provider supportChatProvider, Provider reviewPromptProvider) {
        this.flowRouterProvider = flowRouterProvider;
        // scopeProvider supplies the Router argument.
        this.scopeProvider = scopeProvider;
        // Every field is final and must be assigned here. Adding a dependency therefore means
        // adding a field, a constructor parameter, an assignment, and matching entries in create,
        // newInstance and get.
        this.observeAccountSummaryUseCaseProvider = observeAccountSummaryUseCaseProvider;
        this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
        this.getProfileUseCaseProvider = getProfileUseCaseProvider;
        this.refreshAccountSummaryUseCaseProvider = refreshAccountSummaryUseCaseProvider;
        this.observeAccountBalancesUseCaseProvider = observeAccountBalancesUseCaseProvider;
        this.refreshAccountDebtsUseCaseProvider = refreshAccountDebtsUseCaseProvider;
        this.removeAccountUseCaseProvider = removeAccountUseCaseProvider;
        this.removeNotificationUseCaseProvider = removeNotificationUseCaseProvider;
        this.receiptDownloaderProvider = receiptDownloaderProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.vibrateUseCaseProvider = vibrateUseCaseProvider;
        this.sbpPaymentCheckerProvider = sbpPaymentCheckerProvider;
        this.mainUiMapperProvider = mainUiMapperProvider;
        this.accountOrderStorageProvider = accountOrderStorageProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.supportChatProvider = supportChatProvider;
        this.reviewPromptProvider = reviewPromptProvider;
    }

    /**
     * The parameter order is identical to the constructor. Nothing is cached, so each call returns
     * a separate factory over the same providers.
     */
    public static MainViewModel_Factory create(Provider flowRouterProvider, Provider scopeProvider, Provider observeAccountSummaryUseCaseProvider, Provider observeProfileUseCaseProvider, Provider getProfileUseCaseProvider, Provider refreshAccountSummaryUseCaseProvider, Provider observeAccountBalancesUseCaseProvider, Provider refreshAccountDebtsUseCaseProvider, Provider removeAccountUseCaseProvider, Provider removeNotificationUseCaseProvider, Provider receiptDownloaderProvider, Provider profileRepositoryProvider, Provider authRepositoryProvider, Provider vibrateUseCaseProvider, Provider sbpPaymentCheckerProvider, Provider mainUiMapperProvider, Provider accountOrderStorageProvider, Provider analyticsTrackerProvider, Provider errorHandlerProvider, Provider supportChatProvider, Provider reviewPromptProvider) {
        return new MainViewModel_Factory(flowRouterProvider, scopeProvider, observeAccountSummaryUseCaseProvider, observeProfileUseCaseProvider, getProfileUseCaseProvider, refreshAccountSummaryUseCaseProvider, observeAccountBalancesUseCaseProvider, refreshAccountDebtsUseCaseProvider, removeAccountUseCaseProvider, removeNotificationUseCaseProvider, receiptDownloaderProvider, profileRepositoryProvider, authRepositoryProvider, vibrateUseCaseProvider, sbpPaymentCheckerProvider, mainUiMapperProvider, accountOrderStorageProvider, analyticsTrackerProvider, errorHandlerProvider, supportChatProvider, reviewPromptProvider);
    }

    /**
     * Builds a view model from ready instances without going through any provider. This is useful
     * where dependencies are already at hand, as in the parameter list here.
     */
    public static MainViewModel newInstance(FlowRouter flowRouter, Router chainNavigator, ObserveAccountSummaryUseCase observeAccountSummaryUseCase, ObserveProfileUseCase observeProfileUseCase, GetProfileUseCase getProfileUseCase, RefreshAccountSummaryUseCase refreshAccountSummaryUseCase, ObserveAccountBalancesUseCase observeAccountBalancesUseCase, RefreshAccountDebtsUseCase refreshAccountDebtsUseCase, RemoveAccountUseCase removeAccountUseCase, RemoveNotificationUseCase removeNotificationUseCase, ReceiptDownloader receiptDownloader, ProfileRepository profileRepository, AuthRepository authRepository, VibrateUseCase vibrateUseCase, SbpPaymentChecker sbpPaymentChecker, MainUiMapper mainUiMapper, AccountOrderStorage accountOrderStorage, AnalyticsTracker analyticsTracker, ErrorHandler errorHandler, SupportChat supportChat, ReviewPrompt reviewPrompt) {
        // A plain pass-through with no null checks: null arguments reach the MainViewModel
        // constructor as given.
        return new MainViewModel(flowRouter, chainNavigator, observeAccountSummaryUseCase, observeProfileUseCase, getProfileUseCase, refreshAccountSummaryUseCase, observeAccountBalancesUseCase, refreshAccountDebtsUseCase, removeAccountUseCase, removeNotificationUseCase, receiptDownloader, profileRepository, authRepository, vibrateUseCase, sbpPaymentChecker, mainUiMapper, accountOrderStorage, analyticsTracker, errorHandler, supportChat, reviewPrompt);
    }

    /**
     * Each call resolves all providers and builds a new MainViewModel. Whether dependencies are
     * shared between view models or created fresh is decided by each provider's own scoping, not
     * here.
     */
    @Override
    public MainViewModel get() {
        // Java evaluates arguments left to right, so providers run starting with
        // flowRouterProvider. If one throws, the later providers are not called and no view model
        // is built. Example: the fifteenth argument comes from sbpPaymentCheckerProvider, and if
        // that value is not a SbpPaymentChecker the cast throws ClassCastException before
        // newInstance runs.
        return newInstance((FlowRouter) this.flowRouterProvider.get(), (Router) this.scopeProvider.get(),
                (ObserveAccountSummaryUseCase) this.observeAccountSummaryUseCaseProvider.get(),
                (ObserveProfileUseCase) this.observeProfileUseCaseProvider.get(),
                (GetProfileUseCase) this.getProfileUseCaseProvider.get(),
                (RefreshAccountSummaryUseCase) this.refreshAccountSummaryUseCaseProvider.get(),
                (ObserveAccountBalancesUseCase) this.observeAccountBalancesUseCaseProvider.get(),
                (RefreshAccountDebtsUseCase) this.refreshAccountDebtsUseCaseProvider.get(),
                (RemoveAccountUseCase) this.removeAccountUseCaseProvider.get(),
                (RemoveNotificationUseCase) this.removeNotificationUseCaseProvider.get(),
                (ReceiptDownloader) this.receiptDownloaderProvider.get(),
                (ProfileRepository) this.profileRepositoryProvider.get(),
                (AuthRepository) this.authRepositoryProvider.get(),
                (VibrateUseCase) this.vibrateUseCaseProvider.get(),
                (SbpPaymentChecker) this.sbpPaymentCheckerProvider.get(),
                (MainUiMapper) this.mainUiMapperProvider.get(),
                (AccountOrderStorage) this.accountOrderStorageProvider.get(),
                (AnalyticsTracker) this.analyticsTrackerProvider.get(),
                (ErrorHandler) this.errorHandlerProvider.get(),
                (SupportChat) this.supportChatProvider.get(),
                (ReviewPrompt) this.reviewPromptProvider.get());
    }
}
