/*
 * Bundles fifteen callbacks into one immutable holder so they can be passed as a single object
 * instead of fifteen parameters. Thirteen take no argument; onNotificationRemove takes a String
 * and onPageSelected an Integer. Fields are public and final and each getter returns its field
 * unchanged, so the set of callbacks is fixed at construction and cannot be swapped later.
 */
package ru.taldebex.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainActions {

    public static final int $stable = 0;
    public final Function0<Unit> onAccountSettings;
    public final Function0<Unit> onAccountsList;
    public final Function0<Unit> onAddressClick;
    public final Function0<Unit> onDebugLongClick;
    public final Function0<Unit> onDebugMenuLongClick;
    public final Function0<Unit> onMenu;
    public final Function1<String, Unit> onNotificationRemove;
    /**
     * Takes a boxed Integer, so an int passed by a Java caller is autoboxed before the callback
     * runs.
     */
    public final Function1<Integer, Unit> onPageSelected;
    public final Function0<Unit> onPay;
    public final Function0<Unit> onProfile;
    public final Function0<Unit> onReceiptsClick;
    public final Function0<Unit> onRefresh;
    public final Function0<Unit> onRetryProfile;
    public final Function0<Unit> onRetryReadings;
    public final Function0<Unit> onTransferReadings;

    /**
     * Parameters follow a different order from the field declarations: profile, menu, the two
     * debug long clicks, page selection, and so on. Positional callers must follow this signature,
     * because swapping two no-argument callbacks still compiles and silently wires the wrong
     * action.
     */
    public MainActions(Function0<Unit> onProfile, Function0<Unit> onMenu, Function0<Unit> onDebugLongClick, Function0<Unit> onDebugMenuLongClick, Function1<Integer, Unit> onPageSelected, Function0<Unit> onAccountsList, Function0<Unit> onAddressClick, Function0<Unit> onPay, Function0<Unit> onAccountSettings, Function1<String, Unit> onNotificationRemove, Function0<Unit> onTransferReadings, Function0<Unit> onRetryReadings, Function0<Unit> onRetryProfile, Function0<Unit> onReceiptsClick, Function0<Unit> onRefresh) {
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

    /**
     * Each getter returns the same function object the constructor stored, so invoking it twice
     * runs that one callback twice.
     */
    public final Function0<Unit> getOnAccountSettings() {
        return this.onAccountSettings;
    }

    public final Function0<Unit> getOnAccountsList() {
        return this.onAccountsList;
    }

    public final Function0<Unit> getOnAddressClick() {
        return this.onAddressClick;
    }

    public final Function0<Unit> getOnDebugLongClick() {
        return this.onDebugLongClick;
    }

    public final Function0<Unit> getOnDebugMenuLongClick() {
        return this.onDebugMenuLongClick;
    }

    public final Function0<Unit> getOnMenu() {
        return this.onMenu;
    }

    public final Function1<String, Unit> getOnNotificationRemove() {
        return this.onNotificationRemove;
    }

    public final Function1<Integer, Unit> getOnPageSelected() {
        return this.onPageSelected;
    }

    public final Function0<Unit> getOnPay() {
        return this.onPay;
    }

    public final Function0<Unit> getOnProfile() {
        return this.onProfile;
    }

    public final Function0<Unit> getOnReceiptsClick() {
        return this.onReceiptsClick;
    }

    public final Function0<Unit> getOnRefresh() {
        return this.onRefresh;
    }

    public final Function0<Unit> getOnRetryProfile() {
        return this.onRetryProfile;
    }

    public final Function0<Unit> getOnRetryReadings() {
        return this.onRetryReadings;
    }

    public final Function0<Unit> getOnTransferReadings() {
        return this.onTransferReadings;
    }
}
