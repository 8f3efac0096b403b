package ru.taldebex.ui.main;

import navigation.ChainNavigator;

import di.e_2;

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

/**
 * Every get() builds a new MainViewModel and calls each of the 21 providers once.
 */
public final class MainViewModel_Factory implements e_2 {
    public final e_2 accountOrderStorageProvider;
    public final e_2 analyticsTrackerProvider;
    public final e_2 authRepositoryProvider;
    public final e_2 errorHandlerProvider;
    public final e_2 flowRouterProvider;
    public final e_2 getProfileUseCaseProvider;
    public final e_2 mainUiMapperProvider;
    public final e_2 observeAccountBalancesUseCaseProvider;
    public final e_2 observeAccountSummaryUseCaseProvider;
    public final e_2 observeProfileUseCaseProvider;
    public final e_2 profileRepositoryProvider;
    public final e_2 receiptDownloaderProvider;
    public final e_2 refreshAccountDebtsUseCaseProvider;
    public final e_2 refreshAccountSummaryUseCaseProvider;
    public final e_2 removeAccountUseCaseProvider;
    public final e_2 removeNotificationUseCaseProvider;
    public final e_2 reviewPromptProvider;
    public final e_2 sbpPaymentCheckerProvider;
    public final e_2 scopeProvider;
    public final e_2 supportChatProvider;
    public final e_2 vibrateUseCaseProvider;

    /**
     * The parameter order must match MainViewModel's constructor. Providers are untyped, so a
     * swapped pair still compiles and only fails with ClassCastException in get().
     */
    public MainViewModel_Factory(e_2 flowRouterProvider, e_2 scopeProvider, e_2 observeAccountSummaryUseCaseProvider, e_2 observeProfileUseCaseProvider, e_2 getProfileUseCaseProvider, e_2 refreshAccountSummaryUseCaseProvider, e_2 observeAccountBalancesUseCaseProvider, e_2 refreshAccountDebtsUseCaseProvider, e_2 removeAccountUseCaseProvider, e_2 removeNotificationUseCaseProvider, e_2 receiptDownloaderProvider, e_2 profileRepositoryProvider, e_2 authRepositoryProvider, e_2 vibrateUseCaseProvider, e_2 sbpPaymentCheckerProvider, e_2 mainUiMapperProvider, e_2 accountOrderStorageProvider, e_2 analyticsTrackerProvider, e_2 errorHandlerProvider, e_2 supportChatProvider, e_2 reviewPromptProvider) {
        this.flowRouterProvider = flowRouterProvider;
        // scopeProvider supplies the ChainNavigator argument.
        this.scopeProvider = scopeProvider;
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

    public static MainViewModel_Factory create(e_2 flowRouterProvider, e_2 scopeProvider, e_2 observeAccountSummaryUseCaseProvider, e_2 observeProfileUseCaseProvider, e_2 getProfileUseCaseProvider, e_2 refreshAccountSummaryUseCaseProvider, e_2 observeAccountBalancesUseCaseProvider, e_2 refreshAccountDebtsUseCaseProvider, e_2 removeAccountUseCaseProvider, e_2 removeNotificationUseCaseProvider, e_2 receiptDownloaderProvider, e_2 profileRepositoryProvider, e_2 authRepositoryProvider, e_2 vibrateUseCaseProvider, e_2 sbpPaymentCheckerProvider, e_2 mainUiMapperProvider, e_2 accountOrderStorageProvider, e_2 analyticsTrackerProvider, e_2 errorHandlerProvider, e_2 supportChatProvider, e_2 reviewPromptProvider) {
        return new MainViewModel_Factory(flowRouterProvider, scopeProvider, observeAccountSummaryUseCaseProvider, observeProfileUseCaseProvider, getProfileUseCaseProvider, refreshAccountSummaryUseCaseProvider, observeAccountBalancesUseCaseProvider, refreshAccountDebtsUseCaseProvider, removeAccountUseCaseProvider, removeNotificationUseCaseProvider, receiptDownloaderProvider, profileRepositoryProvider, authRepositoryProvider, vibrateUseCaseProvider, sbpPaymentCheckerProvider, mainUiMapperProvider, accountOrderStorageProvider, analyticsTrackerProvider, errorHandlerProvider, supportChatProvider, reviewPromptProvider);
    }

    /**
     * Takes resolved instances directly and bypasses the providers.
     */
    public static MainViewModel newInstance(FlowRouter flowRouter, ChainNavigator chainNavigator, ObserveAccountSummaryUseCase observeAccountSummaryUseCase, ObserveProfileUseCase observeProfileUseCase, GetProfileUseCase getProfileUseCase, RefreshAccountSummaryUseCase refreshAccountSummaryUseCase, ObserveAccountBalancesUseCase observeAccountBalancesUseCase, RefreshAccountDebtsUseCase refreshAccountDebtsUseCase, RemoveAccountUseCase removeAccountUseCase, RemoveNotificationUseCase removeNotificationUseCase, ReceiptDownloader receiptDownloader, ProfileRepository profileRepository, AuthRepository authRepository, VibrateUseCase vibrateUseCase, SbpPaymentChecker sbpPaymentChecker, MainUiMapper mainUiMapper, AccountOrderStorage accountOrderStorage, AnalyticsTracker analyticsTracker, ErrorHandler errorHandler, SupportChat supportChat, ReviewPrompt reviewPrompt) {
        return new MainViewModel(flowRouter, chainNavigator, observeAccountSummaryUseCase, observeProfileUseCase, getProfileUseCase, refreshAccountSummaryUseCase, observeAccountBalancesUseCase, refreshAccountDebtsUseCase, removeAccountUseCase, removeNotificationUseCase, receiptDownloader, profileRepository, authRepository, vibrateUseCase, sbpPaymentChecker, mainUiMapper, accountOrderStorage, analyticsTracker, errorHandler, supportChat, reviewPrompt);
    }

    @Override
    public MainViewModel get() {
        // Java evaluates arguments left to right, so the providers are asked in constructor order.
        // Each cast must match the type in that position.
        return newInstance((FlowRouter) this.flowRouterProvider.get(), (ChainNavigator) this.scopeProvider.get(),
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
