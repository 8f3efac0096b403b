package app.actions;

import ru.taldebex.ui.addaccount.AddAccountFragment;

import se.z_2;

/**
 * Runs the given action, then either confirms success or logs out through the
 * fragment's view model, depending on kind.
 */
public final class SuccessOrLogoutAction implements gf.a_2 {
    public final int kind;
    public final gf.a_2 action;
    public final AddAccountFragment fragment;

    public SuccessOrLogoutAction(gf.a_2 action, AddAccountFragment fragment, int kind) {
        this.action = action;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The wrapped action always runs first, so if it throws, the view model is not called.
        // Kind 0 confirms success and any other value logs out.
        switch (kind) {
            case 0:
                this.action.invoke();
                this.fragment.getViewModel().onSuccessConfirmed();
                return z_2.a;
            default:
                this.action.invoke();
                this.fragment.getViewModel().logout();
                return z_2.a;
        }
    }
}
