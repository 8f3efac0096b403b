/*
 * Bundles the four callbacks the password screen works with. Two take no argument (back and save)
 * and two take one argument each (the password and its repeat). All are final and set once in the
 * constructor, so changing any of them needs a new instance.
 */
package ru.taldebex.ui.password;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PasswordActions {
    public static final int $stable = 0;
    public final Function0 onBack;
    public final Function1 onPass;
    public final Function1 onPassRepeat;
    public final Function0 onSave;

    public PasswordActions(Function0 onBack, Function1 onPass, Function1 onPassRepeat, Function0 onSave) {
        this.onBack = onBack;
        this.onPass = onPass;
        this.onPassRepeat = onPassRepeat;
        this.onSave = onSave;
    }

    public final Function0 getOnBack() {
        return this.onBack;
    }

    public final Function1 getOnPass() {
        return this.onPass;
    }

    public final Function1 getOnPassRepeat() {
        return this.onPassRepeat;
    }

    public final Function0 getOnSave() {
        return this.onSave;
    }
}
