/*
 * Builds ProfileViewModel instances from sixteen dependency providers. The constructor and create
 * only store the providers. get resolves each provider once per call and hands the results to
 * newInstance, which calls the view model constructor. The constructor, create and newInstance
 * share one parameter order, which differs from the field order. Adding or moving a dependency
 * means changing all three lists and the get call together.
 */
package ru.taldebex.ui.profile;

import dagger.internal.Provider;

import com.github.terrakok.cicerone.Router;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.domain.diagnostics.BuildDiagnosticsArchiveUseCase;
import ru.taldebex.core.domain.profile.DeleteAccountUseCase;
import ru.taldebex.core.domain.profile.GetProfileUseCase;
import ru.taldebex.core.domain.profile.ObserveProfileUseCase;
import ru.taldebex.core.domain.profile.UpdateUserUseCase;
import ru.taldebex.core.network.debug.NetworkInspector;
import ru.taldebex.diagnostics.DiagnosticsHeaderFactory;
import ru.taldebex.model.coordinator.AppLogoutCoordinator;
import ru.taldebex.model.repository.settings.SettingsRepository;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.model.system.message.SystemMessageNotifier;
import ru.taldebex.review.AppInstallInfo;
import ru.taldebex.review.ReviewPrompt;
import ru.taldebex.ui.global.ErrorHandler;

/**
 * Implements Provider with no type argument, so code holding this as a plain Provider gets an
 * Object from get and must cast it.
 */
public final class ProfileViewModel_Factory implements Provider {
    /**
     * Fields are sorted by name, while the parameter lists start with the FlowRouter; match
     * providers to arguments by name, not by position.
     */
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<AppInstallInfo> appInstallInfoProvider;
    public final Provider<BuildDiagnosticsArchiveUseCase> buildDiagnosticsArchiveUseCaseProvider;
    public final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;
    public final Provider<DiagnosticsHeaderFactory> diagnosticsHeaderFactoryProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;
    public final Provider<GetProfileUseCase> getProfileUseCaseProvider;
    public final Provider<AppLogoutCoordinator> logoutCoordinatorProvider;
    /**
     * Supplies the same NetworkInspector type that ProfileFragment_MembersInjector injects into
     * the fragment; whether both receive one shared instance depends on how it is bound.
     */
    public final Provider<NetworkInspector> networkInspectorProvider;
    public final Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;
    public final Provider<ReviewPrompt> reviewPromptProvider;
    /**
     * Supplies the FlowRouter that get passes as the first argument to newInstance.
     */
    public final Provider<FlowRouter> routerProvider;
    public final Provider<SettingsRepository> settingsRepositoryProvider;
    /**
     * Despite its name, this provides a Router, which get() passes as the second
     * ProfileViewModel argument.
     */
    public final Provider<Router> stateHandleProvider;
    public final Provider<SystemMessageNotifier> systemMessageNotifierProvider;
    public final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

    /**
     * Only stores the providers and calls no get here, so building the factory resolves nothing
     * and each dependency is produced later, when get runs.
     */
    public ProfileViewModel_Factory(Provider<FlowRouter> routerProvider, Provider<Router> stateHandleProvider, Provider<AppLogoutCoordinator> logoutCoordinatorProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<NetworkInspector> networkInspectorProvider, Provider<ObserveProfileUseCase> observeProfileUseCaseProvider, Provider<GetProfileUseCase> getProfileUseCaseProvider, Provider<UpdateUserUseCase> updateUserUseCaseProvider, Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<SystemMessageNotifier> systemMessageNotifierProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DiagnosticsHeaderFactory> diagnosticsHeaderFactoryProvider, Provider<BuildDiagnosticsArchiveUseCase> buildDiagnosticsArchiveUseCaseProvider, Provider<AppInstallInfo> appInstallInfoProvider, Provider<ReviewPrompt> reviewPromptProvider) {
        this.routerProvider = routerProvider;
        this.stateHandleProvider = stateHandleProvider;
        this.logoutCoordinatorProvider = logoutCoordinatorProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.networkInspectorProvider = networkInspectorProvider;
        this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
        this.getProfileUseCaseProvider = getProfileUseCaseProvider;
        this.updateUserUseCaseProvider = updateUserUseCaseProvider;
        this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.systemMessageNotifierProvider = systemMessageNotifierProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.diagnosticsHeaderFactoryProvider = diagnosticsHeaderFactoryProvider;
        this.buildDiagnosticsArchiveUseCaseProvider = buildDiagnosticsArchiveUseCaseProvider;
        this.appInstallInfoProvider = appInstallInfoProvider;
        this.reviewPromptProvider = reviewPromptProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor; each call returns a new
     * factory, with no caching.
     */
    public static ProfileViewModel_Factory create(Provider<FlowRouter> routerProvider, Provider<Router> stateHandleProvider, Provider<AppLogoutCoordinator> logoutCoordinatorProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<NetworkInspector> networkInspectorProvider, Provider<ObserveProfileUseCase> observeProfileUseCaseProvider, Provider<GetProfileUseCase> getProfileUseCaseProvider, Provider<UpdateUserUseCase> updateUserUseCaseProvider, Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<SystemMessageNotifier> systemMessageNotifierProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DiagnosticsHeaderFactory> diagnosticsHeaderFactoryProvider, Provider<BuildDiagnosticsArchiveUseCase> buildDiagnosticsArchiveUseCaseProvider, Provider<AppInstallInfo> appInstallInfoProvider, Provider<ReviewPrompt> reviewPromptProvider) {
        return new ProfileViewModel_Factory(routerProvider, stateHandleProvider, logoutCoordinatorProvider, settingsRepositoryProvider, networkInspectorProvider, observeProfileUseCaseProvider, getProfileUseCaseProvider, updateUserUseCaseProvider, deleteAccountUseCaseProvider, errorHandlerProvider, systemMessageNotifierProvider, analyticsTrackerProvider, diagnosticsHeaderFactoryProvider, buildDiagnosticsArchiveUseCaseProvider, appInstallInfoProvider, reviewPromptProvider);
    }

    /**
     * Constructs the view model from values that are already resolved, with no providers involved,
     * so it can be called directly with instances built elsewhere. The Router taken second is the
     * one get obtains from stateHandleProvider.
     */
    public static ProfileViewModel newInstance(FlowRouter flowRouter, Router navigatorPayloadHandle, AppLogoutCoordinator appLogoutCoordinator, SettingsRepository settingsRepository, NetworkInspector networkInspector, ObserveProfileUseCase observeProfileUseCase, GetProfileUseCase getProfileUseCase, UpdateUserUseCase updateUserUseCase, DeleteAccountUseCase deleteAccountUseCase, ErrorHandler errorHandler, SystemMessageNotifier systemMessageNotifier, AnalyticsTracker analyticsTracker, DiagnosticsHeaderFactory diagnosticsHeaderFactory, BuildDiagnosticsArchiveUseCase buildDiagnosticsArchiveUseCase, AppInstallInfo appInstallInfo, ReviewPrompt reviewPrompt) {
        return new ProfileViewModel(flowRouter, navigatorPayloadHandle, appLogoutCoordinator, settingsRepository, networkInspector, observeProfileUseCase, getProfileUseCase, updateUserUseCase, deleteAccountUseCase, errorHandler, systemMessageNotifier, analyticsTracker, diagnosticsHeaderFactory, buildDiagnosticsArchiveUseCase, appInstallInfo, reviewPrompt);
    }

    @Override
    public ProfileViewModel get() {
        // Java evaluates the arguments left to right, so the providers are asked in parameter
        // order. A provider that throws stops the rest and skips newInstance. Each call asks every
        // provider again, so whether two view models share a dependency depends on how each
        // provider is scoped.
        return newInstance(this.routerProvider.get(), this.stateHandleProvider.get(), this.logoutCoordinatorProvider.get(), this.settingsRepositoryProvider.get(), this.networkInspectorProvider.get(), this.observeProfileUseCaseProvider.get(), this.getProfileUseCaseProvider.get(), this.updateUserUseCaseProvider.get(), this.deleteAccountUseCaseProvider.get(), this.errorHandlerProvider.get(), this.systemMessageNotifierProvider.get(), this.analyticsTrackerProvider.get(), this.diagnosticsHeaderFactoryProvider.get(), this.buildDiagnosticsArchiveUseCaseProvider.get(), this.appInstallInfoProvider.get(), this.reviewPromptProvider.get());
    }
}
