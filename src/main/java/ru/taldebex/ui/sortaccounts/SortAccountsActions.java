package ru.taldebex.ui.sortaccounts;

import functions.Function0;
import functions.Function1;

/**
 * Holds the screen's three callbacks: close and apply take no argument, reorder takes one. None
 * are checked for null.
 */
public final class SortAccountsActions {

    public static final int $stable = 0;

    public final Function0 closeAction;

    public final Function0 applyAction;

    public final Function1 reorderAction;

    public SortAccountsActions(Function0 onClose, Function0 onApply, Function1 onReorder) {
        closeAction = onClose;
        applyAction = onApply;
        reorderAction = onReorder;
    }

    public final Function0 getOnApply() {
        return applyAction;
    }

    public final Function0 getOnClose() {
        return closeAction;
    }

    public final Function1 getOnReorder() {
        return reorderAction;
    }
}
