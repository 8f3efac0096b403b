/*
 * Bundles the three callbacks the add-account screen invokes: closing, editing the account text
 * (receiving the new String) and adding. Fields are final and public, and each getter returns the
 * same reference held in its field.
 */
package ru.taldebex.ui.addaccount;

import kotlin.Unit;

public final class AddAccountActions {

    public final kotlin.jvm.functions.Function0<Unit> onClose;
    public final kotlin.jvm.functions.Function0<Unit> onAdd;
    public final kotlin.jvm.functions.Function1<String, Unit> onAccount;

    /**
     * Parameter order is onClose, onAccount, onAdd, which differs from the field order, so
     * positional callers must follow this order.
     */
    public AddAccountActions(kotlin.jvm.functions.Function0<Unit> onClose, kotlin.jvm.functions.Function1<String, Unit> onAccount, kotlin.jvm.functions.Function0<Unit> onAdd) {

        this.onClose = onClose;
        this.onAccount = onAccount;
        this.onAdd = onAdd;
    }

    public kotlin.jvm.functions.Function1<String, Unit> getOnAccount() {
        return onAccount;
    }

    public kotlin.jvm.functions.Function0<Unit> getOnAdd() {
        return onAdd;
    }

    public kotlin.jvm.functions.Function0<Unit> getOnClose() {
        return onClose;
    }
}
