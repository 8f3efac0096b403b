/*
 * Two actions on a MainFragment, chosen by constructor argument order: (callback, fragment) gives
 * kind 0 and (fragment, callback) gives kind 1. Kind 0 returns unit, while kind 1 returns a
 * Boolean.
 */
package app.main;

import ru.taldebex.ui.main.MainFragment;
import ru.taldebex.ui.main.MainUiState;
import ru.taldebex.ui.main.ReceiptsSheet;

public final class RemoveConfirmAction implements gf.a_2 {

    /** 0: runs the callback and confirms removal, 1: reports whether the callback, the overlay, the receipts sheet or the accounts list is active */
    public final int kind;

    public final gf.a_2 predicate;

    public final MainFragment fragment;

    public RemoveConfirmAction(gf.a_2 function0, MainFragment mainFragment) {
        this.kind = 0;
        this.predicate = function0;
        this.fragment = mainFragment;
    }

    public RemoveConfirmAction(MainFragment mainFragment, gf.a_2 function0) {
        this.kind = 1;
        this.fragment = mainFragment;
        this.predicate = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = MainFragment.$stable;
                // The callback runs first; if it throws, onRemoveConfirmed is not reached.
                this.predicate.invoke();
                this.fragment.getViewModel().onRemoveConfirmed();
                return se.z_2.a;

            default:
                int i2 = MainFragment.$stable;
                MainUiState value = (MainUiState) this.fragment.getViewModel().getState().getValue();
                // The view model state is read before the callback runs; || stops at the first
                // true, so overlayShown and the state fields are checked only when the callback
                // returns false.
                return (Boolean) this.predicate.invoke()
                        || (Boolean) this.fragment.overlayShown.getValue()
                        || value.getReceiptsSheet() != ReceiptsSheet.Closed
                        || value.getAccountsListOpen();

        }
    }
}
