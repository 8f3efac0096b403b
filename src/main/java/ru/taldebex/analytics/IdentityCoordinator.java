package ru.taldebex.analytics;

import com.google.android.gms.internal.measurement.k4_2;

import context.d_2;
import context.n_2;

import gg.e_2;

import app.paymentgate.SuspendWorker;

import ru.taldebex.core.analytics.AnalyticsIdentity;
import ru.taldebex.core.crashreporting.CrashReporter;
import ru.taldebex.core.domain.profile.ObserveProfileUseCase;

import se.l_2;
import se.m_2;
import se.z_2;

import zf.b0_2;
import zf.l0_2;
import zf.s1_2;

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
    public final d_2 scope;

    public IdentityCoordinator(ObserveProfileUseCase observeProfileUseCase, AnalyticsIdentity analyticsIdentity, CrashReporter crashReporter) {
        super();
        // A null dependency throws NullPointerException here, at construction, instead of later
        // inside the collector.
        observeProfileUseCase.getClass();
        analyticsIdentity.getClass();
        crashReporter.getClass();
        this.observeProfileUseCase = observeProfileUseCase;
        this.analyticsIdentity = analyticsIdentity;
        this.crashReporter = crashReporter;
        s1_2 job = b0_2.c();
        e_2 dispatcher = l0_2.a;
        // The scope is built once per instance, and every start() launches into this same scope.
        this.scope = b0_2.b(k4_2.w(job, n_2.a.y));
    }

    /** Clears the crash reporter's user id, then launches the profile collector. */
    public final void start() {
        Object result;
        try {
            // The old id is cleared before the collector launches. A failure is only logged, so
            // start() still goes on to launch the collector.
            this.crashReporter.setUserId(null);
            result = z_2.a;
        }
        catch (Throwable e) {
            result = new l_2(e);
        }
        Throwable error = m_2.a(result);
        if (error != null) {
            tk.d_2.a.w(error, "Crash reporter user id reset failed");
        }
        // Each call creates a new worker, so calling start() twice launches two collectors.
        SuspendWorker worker = new SuspendWorker(6, this, null);
        b0_2.u(this.scope, null, null, worker, 3);
    }
}
