/*
 * Declares abstract methods that map analytics parts to their roles: a set of sinks, a tracker and
 * an identity from a composite tracker, and the logcat and diagnostic-log sinks each as a sink.
 */
package ru.taldebex.core.analytics.di;

import java.util.Set;

import ru.taldebex.core.analytics.AnalyticsIdentity;
import ru.taldebex.core.analytics.AnalyticsSink;
import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.analytics.CompositeAnalyticsTracker;
import ru.taldebex.core.analytics.DiagnosticLogSink;
import ru.taldebex.core.analytics.LogcatSink;

public abstract class AnalyticsModule {
    public abstract Set<AnalyticsSink> sinks();

    /**
     * Takes the same composite parameter type as identity, so both roles are drawn from one
     * composite class.
     */
    public abstract AnalyticsTracker tracker(CompositeAnalyticsTracker compositeAnalyticsTracker);

    public abstract AnalyticsIdentity identity(CompositeAnalyticsTracker compositeAnalyticsTracker);

    public abstract AnalyticsSink logcatSink(LogcatSink logcatSink);

    public abstract AnalyticsSink diagnosticLogSink(DiagnosticLogSink diagnosticLogSink);
}
