/*
 * Singleton that converts an event into a payload holding the same name and revenue. The event's
 * params get one extra "flow" entry, built from the event's flow wire name. The event's own map is
 * never modified: an empty map is replaced and any other map is copied.
 */
package ru.taldebex.core.analytics;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/** Builds the routing [AnalyticsPayload] from a typed [AnalyticsEvent], adding the `flow` param. */
  public final class PayloadFactory {
      /**
       * There is only one instance; the private constructor keeps others from being created.
       */
      public static final PayloadFactory INSTANCE = new PayloadFactory();

      private PayloadFactory() {
      }

      public final AnalyticsPayload create(AnalyticsEvent event) {
          event.getClass();
          String str = event.getName();
          Map params = event.getParams();
          Pair flow = new Pair("flow", new ParamValue.Str(event.getFlow().getWire()));
          Map finalParams;
          if (params.isEmpty()) {
              // When the event has no params, the payload gets an immutable map holding only
              // "flow".
              finalParams = Collections.singletonMap(flow.getFirst(), flow.getSecond());
          } else {
              // The LinkedHashMap copy keeps the event's key order and adds "flow" last. If the
              // params already contain "flow", its value is replaced but its original position is
              // kept.
              AbstractMap merged = new LinkedHashMap(params);
              merged.put(flow.getFirst(), flow.getSecond());
              finalParams = merged;
          }
          AnalyticsPayload payload = new AnalyticsPayload(str, finalParams, event.getRevenue());
          return payload;
      }
  }
