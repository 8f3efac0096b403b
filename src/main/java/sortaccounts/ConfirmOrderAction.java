package sortaccounts;

import java.util.ArrayList;

import functions.Function0;

import ru.taldebex.ui.sortaccounts.SortAccountsScreenKt;

import base.Unit;

import runtime.ValueHolder;

/**
 * Both kinds do the same thing: end the drag and pass the new oid order to the confirm callback.
 */
public final class ConfirmOrderAction implements Function0 {
    public final int kind;
    public final SortAccountsState state;
    public final ValueHolder onConfirm;

    public ConfirmOrderAction(SortAccountsState sortAccountsState, ValueHolder valueHolder, int i) {
        this.kind = i;
        this.state = sortAccountsState;
        this.onConfirm = valueHolder;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ArrayList oids = this.state.consumeSelectedOids();
                // Null means no drag was active or no rows were captured, and then the callback is
                // not called.
                if (oids != null) {
                    SortAccountsScreenKt._access$SortList$lambda$8(this.onConfirm).invoke(oids);
                }
                return Unit.INSTANCE;
            default:
                ArrayList defaultOids = this.state.consumeSelectedOids();
                if (defaultOids != null) {
                    SortAccountsScreenKt._access$SortList$lambda$8(this.onConfirm).invoke(defaultOids);
                }
                return Unit.INSTANCE;
        }
    }
}
