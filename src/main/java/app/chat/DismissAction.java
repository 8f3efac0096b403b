package app.chat;

import app.chat.ui.ClipboardController;

/**
 * Click callback that navigates to the captured target. Both modes make the same call, so mode
 * changes nothing today.
 */
public final class DismissAction implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public final ClipboardController callbacks;

    public final NavigationTarget target;

    public DismissAction(ClipboardController callbacks, NavigationTarget target, int mode) {
        this.mode = mode;
        this.callbacks = callbacks;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.callbacks.navigate(this.target);
                break;
            }
            default: {
                this.callbacks.navigate(this.target);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
