/*
 * Suspending block whose kind chooses one of three updates driven by flag. e always goes through
 * create, which builds a fresh instance, and then runs that instance's invokeSuspend with unit.
 * create copies receiver and flag for kinds 0 and 1, but for kind 2 it takes the new flag from its
 * first argument.
 */
package app.main;

import app.chat.ChatUiState;
import app.chat.ChatViewModel;
import ru.taldebex.ui.main.MainFragment;
import ru.taldebex.ui.talranex.OfficesMapKt;

public final class MainSuspendLambda extends ye.i implements gf.e_2 {

    /** 0: reports the overlay to the fragment's view model, 1: updates the map location, 2: updates the chat state */
    public final int kind;
    public final Object receiver;
    /**
     * Set by the constructor for kinds 0 and 1; the kind-2 constructor leaves it false until
     * create copies in the Boolean argument.
     */
    public boolean flag;

public MainSuspendLambda(Object receiver, boolean flagNow, we.d_2 continuation, int kind) {
    super(2, continuation);
    this.kind = kind;
    this.receiver = receiver;
    this.flag = flagNow;
    }

    public MainSuspendLambda(ChatViewModel chatViewModel, we.d_2 continuation) {
    super(2, continuation);
    this.kind = 2;
    this.receiver = chatViewModel;
    }

    @Override
    public final we.d_2 create(Object obj, we.d_2 continuation) {
        switch (this.kind) {
            case 0:
                MainSuspendLambda mainSuspendLambda = new MainSuspendLambda((MainFragment) this.receiver, this.flag, continuation, 0);
                return mainSuspendLambda;
            case 1:
                MainSuspendLambda mainSuspendLambda2 = new MainSuspendLambda((n8.b_2) this.receiver, this.flag, continuation, 1);
                return mainSuspendLambda2;
            default:
                MainSuspendLambda mainSuspendLambda3 = new MainSuspendLambda((ChatViewModel) this.receiver, continuation);
                // obj must be a Boolean here; kinds 0 and 1 ignore obj and reuse their own flag.
                mainSuspendLambda3.flag = (Boolean) obj;
                return mainSuspendLambda3;
        }
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        se.z_2 unit = se.z_2.a;
        // The invokeSuspend result is discarded, and unit is returned in every branch.
        switch (this.kind) {
            case 0:
                ((MainSuspendLambda) create((zf.y_2) obj, (we.d_2) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((MainSuspendLambda) create((zf.y_2) obj, (we.d_2) obj2)).invokeSuspend(unit);
                return unit;
            default:
                Boolean value = (Boolean) obj;
                ((MainSuspendLambda) create(value, (we.d_2) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                se.a_2.e(obj);
                ((MainFragment) this.receiver).getViewModel().onOverlayChanged(this.flag);
                return se.z_2.a;
            case 1:
                se.a_2.e(obj);
                OfficesMapKt._access$setMyLocation((n8.b_2) this.receiver, this.flag);
                return se.z_2.a;
            default:
                se.a_2.e(obj);
                boolean z = this.flag;
                cg.j1_2 atomicRef = ((ChatViewModel) this.receiver).state;
                ChatUiState chatUiState;
                // Reads the current state, builds a copy with z as its fourth argument and repeats
                // both steps until atomicRef.i(old, copy) returns true; each retry copies the
                // newly read state, not the first one.
                do {
                    chatUiState = (ChatUiState) atomicRef.getValue();
                } while (!atomicRef.i(chatUiState, ChatUiState.copy$default(chatUiState, null, null, false, z, null, false, false, false, null, null, null, 16375)));
                return se.z_2.a;
        }
    }
}
