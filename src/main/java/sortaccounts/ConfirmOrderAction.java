/*
 * Zero-argument callback that ends a reorder: it asks the shared SortAccountsState for the final
 * row order through consumeSelectedOids, which also clears the selection and the drag offset, and
 * passes any list it gets to onConfirm. Both branches of the kind switch run the same steps.
 */
package sortaccounts;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ConfirmOrderAction implements Function0<Unit> {
    public final int kind;
    public final SortAccountsState state;
    public final Function1<List<Long>, Unit> onConfirm;

    public ConfirmOrderAction(SortAccountsState sortAccountsState, Function1<List<Long>, Unit> valueHolder, int i) {
        this.kind = i;
        this.state = sortAccountsState;
        this.onConfirm = valueHolder;
    }

    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                ArrayList oids = this.state.consumeSelectedOids();
                // A null list means nothing was selected or rows was never set, and onConfirm is
                // then skipped.
                if (oids != null) {
                    this.onConfirm.invoke(oids);
                }
                return Unit.INSTANCE;
            default:
                ArrayList defaultOids = this.state.consumeSelectedOids();
                if (defaultOids != null) {
                    this.onConfirm.invoke(defaultOids);
                }
                return Unit.INSTANCE;
        }
    }
}
