package ru.taldebex.core.analytics;

import java.util.Map;

import ru.taldebex.core.model.pay.BalanceStatus;
import ru.taldebex.core.model.pay.PaymentType;

import app.navigation.a_2;

import ue.e_2;

/** Param maps and wire names shared by the analytics events. */
public final class AnalyticsEventKt {

    /**
     * Only non-null inputs are added, so the map is empty when both are null.
     */
    public static final Map _access$checkoutAttribution(BalanceStatus status, SwitchState state) {
        e_2 params = new e_2();
        if (status != null) {
            params.put("balance_status", new ParamValue.Str(status.getWire()));
        }
        if (state != null) {
            params.put("penalties_default", new ParamValue.Str(state.getWire()));
        }
        return params.b();
    }

    /**
     * receipt_type is always present, so type must be non-null. months_ago is added only when
     * given; for example, 3 becomes Num(3).
     */
    public static final Map _access$receiptParams(ReceiptType type, Integer monthsAgo) {
        e_2 params = new e_2();
        params.put("receipt_type", new ParamValue.Str(type.getWire()));
        if (monthsAgo != null) {
            int months = monthsAgo.intValue();
            params.put("months_ago", new ParamValue.Num(months));
        }
        return params.b();
    }

    /**
     * Only SBP and CARD have wire names. Any other value goes to a_2.c() and then returns null.
     */
    public static final String _access$wire(PaymentType type) {
        switch (type) {
            case SBP:
                return "sbp";
            case CARD:
                return "card";
            default:
                a_2.c();
                return null;
        }
    }
}
