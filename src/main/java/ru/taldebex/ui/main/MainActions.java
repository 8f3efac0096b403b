package ru.taldebex.ui.main;

import gf.a_2;
import gf.c_2;

/**
 * Holds the main screen callbacks; all of them are fixed at construction and none is checked for
 * null.
 */
public final class MainActions {

    public static final int $stable = 0;
    public final a_2 onAccountSettings;
    public final a_2 onAccountsList;
    public final a_2 onAddressClick;
    public final a_2 onDebugLongClick;
    public final a_2 onDebugMenuLongClick;
    public final a_2 onMenu;
    /**
     * onNotificationRemove and onPageSelected take one argument; the other callbacks take none.
     */
    public final c_2 onNotificationRemove;
    public final c_2 onPageSelected;
    public final a_2 onPay;
    public final a_2 onProfile;
    public final a_2 onReceiptsClick;
    public final a_2 onRefresh;
    public final a_2 onRetryProfile;
    public final a_2 onRetryReadings;
    public final a_2 onTransferReadings;

    /**
     * Parameter order differs from field order: callers pass onProfile first, then onMenu, and
     * onRefresh last, so swapped arguments compile but wire the wrong action.
     */
    public MainActions(a_2 onProfile, a_2 onMenu, a_2 onDebugLongClick, a_2 onDebugMenuLongClick, c_2 onPageSelected, a_2 onAccountsList, a_2 onAddressClick, a_2 onPay, a_2 onAccountSettings, c_2 onNotificationRemove, a_2 onTransferReadings, a_2 onRetryReadings, a_2 onRetryProfile, a_2 onReceiptsClick, a_2 onRefresh) {
        this.onProfile = onProfile;
        this.onMenu = onMenu;
        this.onDebugLongClick = onDebugLongClick;
        this.onDebugMenuLongClick = onDebugMenuLongClick;
        this.onPageSelected = onPageSelected;
        this.onAccountsList = onAccountsList;
        this.onAddressClick = onAddressClick;
        this.onPay = onPay;
        this.onAccountSettings = onAccountSettings;
        this.onNotificationRemove = onNotificationRemove;
        this.onTransferReadings = onTransferReadings;
        this.onRetryReadings = onRetryReadings;
        this.onRetryProfile = onRetryProfile;
        this.onReceiptsClick = onReceiptsClick;
        this.onRefresh = onRefresh;
    }

    public final a_2 getOnAccountSettings() {
        return this.onAccountSettings;
    }

    public final a_2 getOnAccountsList() {
        return this.onAccountsList;
    }

    public final a_2 getOnAddressClick() {
        return this.onAddressClick;
    }

    public final a_2 getOnDebugLongClick() {
        return this.onDebugLongClick;
    }

    public final a_2 getOnDebugMenuLongClick() {
        return this.onDebugMenuLongClick;
    }

    public final a_2 getOnMenu() {
        return this.onMenu;
    }

    public final c_2 getOnNotificationRemove() {
        return this.onNotificationRemove;
    }

    public final c_2 getOnPageSelected() {
        return this.onPageSelected;
    }

    public final a_2 getOnPay() {
        return this.onPay;
    }

    public final a_2 getOnProfile() {
        return this.onProfile;
    }

    public final a_2 getOnReceiptsClick() {
        return this.onReceiptsClick;
    }

    public final a_2 getOnRefresh() {
        return this.onRefresh;
    }

    public final a_2 getOnRetryProfile() {
        return this.onRetryProfile;
    }

    public final a_2 getOnRetryReadings() {
        return this.onRetryReadings;
    }

    public final a_2 getOnTransferReadings() {
        return this.onTransferReadings;
    }
}
