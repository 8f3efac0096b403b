/*
 * Static helpers that build analytics parameter maps and wire names. Optional inputs are added
 * only when they are present, and the result of each builder is the map produced by
 * MapBuilder.build().
 */
package ru.taldebex.core.analytics;

import java.util.Map;

import ru.taldebex.core.model.pay.BalanceStatus;
import ru.taldebex.core.model.pay.PaymentType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.builders.MapBuilder;

/** Param maps and wire names shared by the analytics events. */
public final class AnalyticsEventKt {

    /**
     * If both arguments are null, the map is empty. With a status and a null state, the map holds
     * only "balance_status".
     */
    public static final Map<String, ParamValue> checkoutAttribution(BalanceStatus status, SwitchState state) {
        MapBuilder<String, ParamValue> params = new MapBuilder<>();
        if (status != null) {
            params.put("balance_status", new ParamValue.Str(status.getWire()));
        }
        if (state != null) {
            params.put("penalties_default", new ParamValue.Str(state.getWire()));
        }
        return params.build();
    }

    /**
     * "receipt_type" is always present, so a null type throws NullPointerException at getWire().
     * With monthsAgo = 3, the map also gets "months_ago" as Num(3).
     */
    public static final Map<String, ParamValue> receiptParams(ReceiptType type, Integer monthsAgo) {
        MapBuilder<String, ParamValue> params = new MapBuilder<>();
        params.put("receipt_type", new ParamValue.Str(type.getWire()));
        if (monthsAgo != null) {
            int months = monthsAgo.intValue();
            params.put("months_ago", new ParamValue.Num(months));
        }
        return params.build();
    }

    /**
     * Only SBP and CARD have wire names. Any other value throws NoWhenBranchMatchedException.
     */
    public static final String wire(PaymentType type) {
        // A null type throws NullPointerException from the switch itself.
        switch (type) {
            case SBP:
                return "sbp";
            case CARD:
                return "card";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
