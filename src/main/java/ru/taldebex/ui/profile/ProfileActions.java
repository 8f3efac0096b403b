package ru.taldebex.ui.profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds the twelve profile screen callbacks. Every field is final, so a set cannot change after
 * construction.
 */
public final class ProfileActions {
    public static final int $stable = 0;
    public final Function0 onClose;
    public final Function0 onDelete;
    public final Function1 onEmail;
    public final Function1 onFirstName;
    public final Function1 onLastName;
    public final Function0 onLogout;
    public final Function0 onPhone;
    public final Function0 onRateApp;
    public final Function0 onSave;
    public final Function0 onSendReport;
    public final Function0 onVersionClick;
    public final Function0 onVersionLongClick;

    /**
     * The parameter order differs from the field order: onSave comes second and the three
     * Function1 callbacks follow it. Positional callers must match this order, not the field list.
     */
    public ProfileActions(Function0 onClose, Function0 onSave, Function1 onFirstName, Function1 onLastName, Function1 onEmail, Function0 onPhone, Function0 onLogout, Function0 onDelete, Function0 onSendReport, Function0 onRateApp, Function0 onVersionClick, Function0 onVersionLongClick) {
        // Each getClass call throws NullPointerException on a null callback. A partial set is
        // rejected before any field is assigned.
        onClose.getClass();
        onSave.getClass();
        onFirstName.getClass();
        onLastName.getClass();
        onEmail.getClass();
        onPhone.getClass();
        onLogout.getClass();
        onDelete.getClass();
        onSendReport.getClass();
        onRateApp.getClass();
        onVersionClick.getClass();
        onVersionLongClick.getClass();
        this.onClose = onClose;
        this.onSave = onSave;
        this.onFirstName = onFirstName;
        this.onLastName = onLastName;
        this.onEmail = onEmail;
        this.onPhone = onPhone;
        this.onLogout = onLogout;
        this.onDelete = onDelete;
        this.onSendReport = onSendReport;
        this.onRateApp = onRateApp;
        this.onVersionClick = onVersionClick;
        this.onVersionLongClick = onVersionLongClick;
    }

    public final Function0 getOnClose() {
        return this.onClose;
    }

    public final Function0 getOnDelete() {
        return this.onDelete;
    }

    public final Function1 getOnEmail() {
        return this.onEmail;
    }

    public final Function1 getOnFirstName() {
        return this.onFirstName;
    }

    public final Function1 getOnLastName() {
        return this.onLastName;
    }

    public final Function0 getOnLogout() {
        return this.onLogout;
    }

    public final Function0 getOnPhone() {
        return this.onPhone;
    }

    public final Function0 getOnRateApp() {
        return this.onRateApp;
    }

    public final Function0 getOnSave() {
        return this.onSave;
    }

    public final Function0 getOnSendReport() {
        return this.onSendReport;
    }

    public final Function0 getOnVersionClick() {
        return this.onVersionClick;
    }

    public final Function0 getOnVersionLongClick() {
        return this.onVersionLongClick;
    }
}
