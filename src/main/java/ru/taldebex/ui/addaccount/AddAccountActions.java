package ru.taldebex.ui.addaccount;

/**
 * Bundles the add-account screen callbacks. The constructor takes onClose, onAccount, onAdd, which
 * is not the field order, so positional callers must follow the constructor.
 */
public final class AddAccountActions {

    public final functions.Function0 onClose;
    public final functions.Function0 onAdd;
    public final functions.Function1 onAccount;

    public AddAccountActions(functions.Function0 onClose, functions.Function1 onAccount, functions.Function0 onAdd) {

        this.onClose = onClose;
        this.onAccount = onAccount;
        this.onAdd = onAdd;
    }

    public functions.Function1 getOnAccount() {
        return onAccount;
    }

    public functions.Function0 getOnAdd() {
        return onAdd;
    }

    public functions.Function0 getOnClose() {
        return onClose;
    }
}
