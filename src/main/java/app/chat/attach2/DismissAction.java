/*
 * A click callback that closes a sheet and then runs a given action. It writes false into the
 * shared ComposeMutableState and then invokes $onClick. All four branches of invoke perform these
 * same two steps.
 */
package app.chat.attach2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.ComposeMutableState;

public final class DismissAction implements Function0 {
    public final int kind;
    public final Function0 $onClick;
    public final ComposeMutableState $isSheetOpen$delegate;

    public DismissAction(Function0 onClick, ComposeMutableState completion, int l) {
        this.kind = l;
        this.$onClick = onClick;
        this.$isSheetOpen$delegate = completion;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The state is cleared before the callback runs, so the callback already sees the
                // sheet flag as false and can set it again without it being overwritten here.
                this.$isSheetOpen$delegate.setValue(Boolean.FALSE);
                this.$onClick.invoke();
                break;
            }
            case 1: {
                this.$isSheetOpen$delegate.setValue(Boolean.FALSE);
                this.$onClick.invoke();
                break;
            }
            case 2: {
                this.$isSheetOpen$delegate.setValue(Boolean.FALSE);
                this.$onClick.invoke();
                break;
            }
            default: {
                this.$isSheetOpen$delegate.setValue(Boolean.FALSE);
                this.$onClick.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
