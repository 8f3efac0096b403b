package ru.taldebex.core.analytics;

import java.util.Set;

import se.l_2;
import se.m_2;
import se.z_2;

import tk.d_2;

/**
 * Fans events and identity out to every installed [AnalyticsSink]. A sink that throws is logged
 * and the remaining sinks still receive the call.
 */
public final class CompositeAnalyticsTracker implements AnalyticsTracker, AnalyticsIdentity {

    /**
     * Iterated on every call, so sinks are called in this Set's iteration order. An empty set
     * makes every call a no-op.
     */
    public final Set<AnalyticsSink> sinks;

    public CompositeAnalyticsTracker(Set<AnalyticsSink> sinks, AnalyticsConfig config) {
        super();
        sinks.getClass();
        config.getClass();
        this.sinks = sinks;
        // The collection flag is pushed only once, at construction. Later config changes are not
        // re-sent to the sinks.
        for (AnalyticsSink sink : sinks) {
            Object result;
            try {
                sink.setEnabled(config.getCollectionEnabled());
                result = z_2.a;
            } catch (Throwable e) {
                result = new l_2(e);
            }
            Throwable error = m_2.a(result);
            if (error != null) {
                d_2.a.w(error, "analytics sink setEnabled failed");
            }
        }
    }

    @Override
    public void track(AnalyticsEvent event) {
        event.getClass();
        // The payload is built once and shared by all sinks. It is built outside the try, so an
        // exception from PayloadFactory reaches the caller.
        AnalyticsPayload payload = PayloadFactory.INSTANCE.create(event);
        for (AnalyticsSink sink : sinks) {
            Object result;
            try {
                sink.track(payload);
                result = z_2.a;
            } catch (Throwable e) {
                result = new l_2(e);
            }
            // A failing sink is logged and the loop continues, so one sink cannot stop the others
            // from receiving the call.
            Throwable error = m_2.a(result);
            if (error != null) {
                d_2.a.w(error, "analytics sink failed");
            }
        }
    }

    @Override
    public void setProperty(UserProperty property) {
        // property must be non-null. Its value is forwarded as returned, null included.
        property.getClass();
        for (AnalyticsSink sink : sinks) {
            Object result;
            try {
                sink.setProperty(property.getName(), property.getValue());
                result = z_2.a;
            } catch (Throwable e) {
                result = new l_2(e);
            }
            Throwable error = m_2.a(result);
            if (error != null) {
                d_2.a.w(error, "analytics sink %s failed", "setProperty");
            }
        }
    }

    @Override
    public void setUserId_xZ8kHIQ(String id) {
        for (AnalyticsSink sink : sinks) {
            Object result;
            try {
                // The id is forwarded unchanged, including null.
                sink.setUserId(id != null ? id : null);
                result = z_2.a;
            } catch (Throwable e) {
                result = new l_2(e);
            }
            Throwable error = m_2.a(result);
            if (error != null) {
                d_2.a.w(error, "analytics sink %s failed", "setUserId");
            }
        }
    }

    @Override
    public void reset() {
        // Each sink is reset independently, and a failure in one is only logged.
        for (AnalyticsSink sink : sinks) {
            Object result;
            try {
                sink.reset();
                result = z_2.a;
            } catch (Throwable e) {
                result = new l_2(e);
            }
            Throwable error = m_2.a(result);
            if (error != null) {
                d_2.a.w(error, "analytics sink %s failed", "reset");
            }
        }
    }
}
