/*
 * An immutable bundle of the profile screen's callbacks. Nine of them take no argument: close,
 * save, delete, logout, phone, rate app, send report, version click and version long click. The
 * first name, last name and email callbacks each take a String. The constructor rejects any null
 * callback, and each getter returns the stored reference unchanged, so one instance can be passed
 * down and read anywhere.
 */
package ru.taldebex.ui.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileActions {
    public static final int $stable = 0;
    public final Function0<Unit> onClose;
    public final Function0<Unit> onDelete;
    public final Function1<String, Unit> onEmail;
    public final Function1<String, Unit> onFirstName;
    public final Function1<String, Unit> onLastName;
    public final Function0<Unit> onLogout;
    public final Function0<Unit> onPhone;
    public final Function0<Unit> onRateApp;
    public final Function0<Unit> onSave;
    public final Function0<Unit> onSendReport;
    /**
     * onVersionClick and onVersionLongClick are separate fields, so a click and a long click on
     * the same element can be handled differently.
     */
    public final Function0<Unit> onVersionClick;
    public final Function0<Unit> onVersionLongClick;

    /**
     * The parameter order differs from the field order: onSave comes second and the three
     * Function1<String, Unit> callbacks follow it. Positional callers must match this order, not the field list.
     */
    public ProfileActions(Function0<Unit> onClose, Function0<Unit> onSave, Function1<String, Unit> onFirstName, Function1<String, Unit> onLastName, Function1<String, Unit> onEmail, Function0<Unit> onPhone, Function0<Unit> onLogout, Function0<Unit> onDelete, Function0<Unit> onSendReport, Function0<Unit> onRateApp, Function0<Unit> onVersionClick, Function0<Unit> onVersionLongClick) {
        // Each getClass() call dereferences its argument and throws NullPointerException on a null
        // callback. All checks run before any field is assigned, so no partly filled instance is
        // ever produced.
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

    /**
     * Every getter is a plain read of a final field, so repeated calls always return the same
     * callback object.
     */
    public final Function0<Unit> getOnClose() {
        return this.onClose;
    }

    public final Function0<Unit> getOnDelete() {
        return this.onDelete;
    }

    public final Function1<String, Unit> getOnEmail() {
        return this.onEmail;
    }

    public final Function1<String, Unit> getOnFirstName() {
        return this.onFirstName;
    }

    public final Function1<String, Unit> getOnLastName() {
        return this.onLastName;
    }

    public final Function0<Unit> getOnLogout() {
        return this.onLogout;
    }

    public final Function0<Unit> getOnPhone() {
        return this.onPhone;
    }

    public final Function0<Unit> getOnRateApp() {
        return this.onRateApp;
    }

    public final Function0<Unit> getOnSave() {
        return this.onSave;
    }

    public final Function0<Unit> getOnSendReport() {
        return this.onSendReport;
    }

    public final Function0<Unit> getOnVersionClick() {
        return this.onVersionClick;
    }

    public final Function0<Unit> getOnVersionLongClick() {
        return this.onVersionLongClick;
    }
}
