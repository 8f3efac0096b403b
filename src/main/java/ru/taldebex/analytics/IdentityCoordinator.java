/*
 * Links the profile to the analytics identity and the crash reporter on a background coroutine.
 * The constructor stores the three collaborators and builds a private scope for them. start()
 * first clears the crash reporter's user id synchronously, then launches an IdentityCollectBlock
 * worker in that scope and hands it this coordinator so it can reach those fields. A failed reset
 * is only logged, so the worker still starts.
 */
package ru.taldebex.analytics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineStart;

import ru.taldebex.core.analytics.AnalyticsIdentity;
import ru.taldebex.core.crashreporting.CrashReporter;
import ru.taldebex.core.domain.profile.ObserveProfileUseCase;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import timber.log.Timber;

/**
 * Observes the profile (via [ObserveProfileUseCase]) and mirrors the session identity into the
 * shared [AnalyticsIdentity] and the crash reporter.
 */
public final class IdentityCoordinator {
    public static final int $stable = 8;

    public final ObserveProfileUseCase observeProfileUseCase;
    public final AnalyticsIdentity analyticsIdentity;
    public final CrashReporter crashReporter;
    /** Scope that runs the profile collector. */
    public final CoroutineScope scope;

    public IdentityCoordinator(ObserveProfileUseCase observeProfileUseCase, AnalyticsIdentity analyticsIdentity, CrashReporter crashReporter) {
        super();
        // Each getClass() call is a null check: a null argument throws NullPointerException before
        // any field is assigned.
        observeProfileUseCase.getClass();
        analyticsIdentity.getClass();
        crashReporter.getClass();
        this.observeProfileUseCase = observeProfileUseCase;
        this.analyticsIdentity = analyticsIdentity;
        this.crashReporter = crashReporter;
        // A SupervisorJob keeps one failing child coroutine from cancelling the scope or any other
        // child launched in it.
        Job job = SupervisorKt.SupervisorJob(null);
        // The collector runs on the shared Default dispatcher, not on the caller's thread.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(dispatcher));
    }

    /** Clears the crash reporter's user id, then launches the profile collector. */
    public final void start() {
        Object result;
        try {
            this.crashReporter.setUserId(null);
            result = Unit.INSTANCE;
        }
        catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Only a Result.Failure carries an exception here, so the warning is logged only when
        // setUserId threw.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            Timber.w(error, "Crash reporter user id reset failed");
        }
        IdentityCollectBlock worker = new IdentityCollectBlock(this);
        // Each call to start() launches one more collector coroutine in the same scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, worker);
    }
}
