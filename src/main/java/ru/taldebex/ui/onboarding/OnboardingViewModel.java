package ru.taldebex.ui.onboarding;

import androidx.lifecycle.t0_2;

import coroutines.CoroutineBuilders;

import routing.ChainNavigator;

import ru.taldebex.core.mvvm.BaseViewModel;
import ru.taldebex.model.data.storage.OnboardingStorage;

import app.chat.flow.SuspendTask;

public final class OnboardingViewModel extends BaseViewModel {
    public static final int $stable = 8;
    public final ChainNavigator flowRouter;
    public final OnboardingStorage onboardingStorage;
    public boolean started;

    public OnboardingViewModel(OnboardingStorage onboardingStorage, ChainNavigator flowRouter) {
        // Mask 1 leaves the first state field at its default.
        super(new OnboardingUiState(null, 1, null));
        this.onboardingStorage = onboardingStorage;
        this.flowRouter = flowRouter;
    }

    /**
     * Guards against repeated calls, e.g. a double tap. The flag is set before launching and never
     * cleared, so the task launches at most once per ViewModel instance.
     */
    public final void onStart() {
        // The start action runs only once
        if (this.started) {
            return;
        }
        this.started = true;
        CoroutineBuilders.launch$default(t0_2.i(this), null, null, new SuspendTask(12, this, null), 3);
    }

    /**
     * Calls finishChain directly; nothing is saved first.
     */
    public final void onBackPressed() {
        this.flowRouter.finishChain();
    }
}
