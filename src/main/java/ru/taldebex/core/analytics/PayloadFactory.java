package ru.taldebex.core.analytics;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import se.k_2;

/** Builds the routing [AnalyticsPayload] from a typed [AnalyticsEvent], adding the `flow` param. */
  public final class PayloadFactory {
      public static final PayloadFactory INSTANCE = new PayloadFactory();

      private PayloadFactory() {
      }

      public final AnalyticsPayload create(AnalyticsEvent event) {
          event.getClass();
          String str = event.getName();
          Map params = event.getParams();
          k_2 flow = new k_2("flow", new ParamValue.Str(event.getFlow().getWire()));
          Map finalParams;
          // Empty params get an immutable single-entry map. Otherwise the params are copied, so
          // the event's own map is never modified.
          if (params.isEmpty()) {
              finalParams = Collections.singletonMap(flow.t, flow.u);
          } else {
              AbstractMap merged = new LinkedHashMap(params);
              // This put overwrites any 'flow' the event set itself. An existing key keeps its
              // original position in the LinkedHashMap.
              merged.put(flow.t, flow.u);
              finalParams = merged;
          }
          AnalyticsPayload payload = new AnalyticsPayload(str, finalParams, event.getRevenue());
          return payload;
      }
  }
