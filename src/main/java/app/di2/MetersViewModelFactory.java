/*
 * Builds a MetersViewModel for a MetersBundle on each create call. Both counter use cases are made
 * new around the counters repository from the singleton component. The draft storage, error
 * handler, analytics tracker and review prompt come from app component providers.
 */
package app.di2;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.data.counters.repository.CountersRepository;
import ru.taldebex.core.domain.counters.GetCountersUseCase;
import ru.taldebex.core.domain.counters.SendMeterReadingsUseCase;
import ru.taldebex.model.repository.meters.MeterDraftsStorage;
import ru.taldebex.review.ReviewPrompt;
import ru.taldebex.ui.global.ErrorHandler;
import ru.taldebex.ui.meters.MetersBundle;
import ru.taldebex.ui.meters.MetersViewModel;

public final class MetersViewModelFactory implements MetersViewModel.Factory {
    public final SwitchingProvider component;

    public MetersViewModelFactory(SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public MetersViewModel create(MetersBundle bundle) {
        int i = MetersViewModel.$stable;
        // The bundle is the second argument here, after the flow router. Each use case calls the
        // counters provider's get() separately, so whether they share one repository depends on
        // that provider.
        return new MetersViewModel(component.appComponent.flowRouter(), bundle, new GetCountersUseCase((CountersRepository) component.screenComponent.singletonCImpl.countersRepositoryProvider.get()), new SendMeterReadingsUseCase((CountersRepository) component.screenComponent.singletonCImpl.countersRepositoryProvider.get()), (MeterDraftsStorage) component.appComponent.meterDraftsStorageProvider.get(), (ErrorHandler) component.appComponent.errorHandlerProvider.get(), (AnalyticsTracker) component.appComponent.analyticsTrackerProvider.get(), (ReviewPrompt) component.appComponent.reviewPromptProvider.get());
    }
}
