/*
 * Holds the three screen callbacks: close and apply take no arguments, and reorder takes a list of
 * Long ids. The getters return the stored functions as they were passed in.
 */
package ru.taldebex.ui.sortaccounts;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SortAccountsActions {

    public static final int $stable = 0;

    public final Function0<Unit> closeAction;

    public final Function0<Unit> applyAction;

    /**
     * Takes the ids in their new order.
     */
    public final Function1<List<Long>, Unit> reorderAction;

    public SortAccountsActions(Function0<Unit> onClose, Function0<Unit> onApply, Function1<List<Long>, Unit> onReorder) {
        closeAction = onClose;
        applyAction = onApply;
        reorderAction = onReorder;
    }

    public final Function0<Unit> getOnApply() {
        return applyAction;
    }

    public final Function0<Unit> getOnClose() {
        return closeAction;
    }

    public final Function1<List<Long>, Unit> getOnReorder() {
        return reorderAction;
    }
}
