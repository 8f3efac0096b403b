/*
 * Distributes analytics events and identity changes to a set of sinks. The constructor pushes the
 * collection-enabled flag to every sink once. After that, track, setProperty, setUserId_xZ8kHIQ
 * and reset each call the matching sink method in the set's iteration order. Each sink call runs
 * inside its own try/catch, so an exception from one sink is logged and never reaches the caller.
 */
package ru.taldebex.core.analytics;

import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import timber.log.Timber;

/**
 * Fans events and identity out to every installed [AnalyticsSink]. A sink that throws is logged
 * and the remaining sinks still receive the call.
 */
public final class CompositeAnalyticsTracker implements AnalyticsTracker, AnalyticsIdentity {

    /**
     * Sinks are called in whatever order this set iterates. The set is stored as given.
     */
    public final Set<AnalyticsSink> sinks;

    public CompositeAnalyticsTracker(Set<AnalyticsSink> sinks, AnalyticsConfig config) {
        super();
        sinks.getClass();
        config.getClass();
        this.sinks = sinks;
        for (AnalyticsSink sink : sinks) {
            Object result;
            try {
                // getCollectionEnabled() is read once per sink, here at construction only. Nothing
                // in this class pushes a later config change to the sinks.
                sink.setEnabled(config.getCollectionEnabled());
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            // The loop goes on after a failure, so the sinks after a throwing sink still get
            // setEnabled.
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                Timber.w(error, "analytics sink setEnabled failed");
            }
        }
    }

    @Override
    public void track(AnalyticsEvent event) {
        event.getClass();
        // The payload is built once and the same instance goes to every sink. If PayloadFactory
        // throws, the exception escapes before any sink is called, because this call is outside
        // the try.
        AnalyticsPayload payload = PayloadFactory.INSTANCE.create(event);
        for (AnalyticsSink sink : sinks) {
            Object result;
            try {
                sink.track(payload);
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                Timber.w(error, "analytics sink failed");
            }
        }
    }

    @Override
    public void setProperty(UserProperty property) {
        property.getClass();
        for (AnalyticsSink sink : sinks) {
            Object result;
            try {
                // The property is split into name and value; every sink receives the same pair.
                sink.setProperty(property.getName(), property.getValue());
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                Timber.w(error, "analytics sink %s failed", "setProperty");
            }
        }
    }

    @Override
    public void setUserId_xZ8kHIQ(String id) {
        for (AnalyticsSink sink : sinks) {
            Object result;
            try {
                // The id is forwarded as is, and a null id reaches every sink as null.
                sink.setUserId(id != null ? id : null);
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                Timber.w(error, "analytics sink %s failed", "setUserId");
            }
        }
    }

    @Override
    public void reset() {
        for (AnalyticsSink sink : sinks) {
            Object result;
            try {
                // A sink whose reset throws is logged by name "reset", and the remaining sinks are
                // still reset.
                sink.reset();
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                Timber.w(error, "analytics sink %s failed", "reset");
            }
        }
    }
}
