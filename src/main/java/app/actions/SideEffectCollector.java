/*
 * Receives each emitted value and casts it to the side-effect type of one of four screens, chosen
 * by kind. It then writes the value into the shared state through that fragment's static helper.
 * Before the write, every branch calls a() on the stored controller if one is present. The
 * continuation is never read, so emit completes without suspending and returns z_2.a.
 */
package app.actions;

import g2.o1_2;
import g2.q2_2;

import ru.taldebex.ui.addaccount.AddAccountFragment;
import ru.taldebex.ui.addaccount.AddAccountSideEffect;
import ru.taldebex.ui.code.CodeInputFragment;
import ru.taldebex.ui.code.CodeInputSideEffect;
import ru.taldebex.ui.password.PasswordFragment;
import ru.taldebex.ui.password.PasswordSideEffect;
import ru.taldebex.ui.recovery.RecoveryFragment;
import ru.taldebex.ui.recovery.RecoverySideEffect;

import se.z_2;

import u0.u0_2;

/**
 * Collects a screen's side effects: calls a() on the given controller if there
 * is one, then stores the effect in the screen state.
 */
public final class SideEffectCollector implements cg.j_2 {
    public final int kind;
    /**
     * May be null, in which case a() is skipped; when present it must be an o1_2 or the cast
     * throws.
     */
    public final q2_2 cancelable;
    /**
     * The same holder is passed to the fragment helper in every branch.
     */
    public final u0_2 state;

    public SideEffectCollector(q2_2 cancelable, u0_2 state, int kind) {
        this.kind = kind;
        this.cancelable = cancelable;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, we.d_2 continuation) {
        switch (kind) {
            case 0: {
                AddAccountSideEffect effect = (AddAccountSideEffect) value;
                q2_2 controller = this.cancelable;
                if (controller != null) {
                    o1_2 controllerImpl = (o1_2) controller;
                    // Runs before the state write, so the controller acts before the new effect
                    // lands in state.
                    controllerImpl.a();
                }
                AddAccountFragment._access$Content$lambda$3(state, effect);
                return z_2.a;
            }
            case 1: {
                CodeInputSideEffect effect = (CodeInputSideEffect) value;
                q2_2 controller = this.cancelable;
                if (controller != null) {
                    o1_2 controllerImpl = (o1_2) controller;
                    controllerImpl.a();
                }
                CodeInputFragment._access$Content$lambda$4(state, effect);
                return z_2.a;
            }
            case 2: {
                PasswordSideEffect effect = (PasswordSideEffect) value;
                q2_2 controller = this.cancelable;
                if (controller != null) {
                    o1_2 controllerImpl = (o1_2) controller;
                    controllerImpl.a();
                }
                PasswordFragment._access$Content$lambda$4(state, effect);
                return z_2.a;
            }
            // Catches 3 and any other unlisted kind as a recovery effect.
            default: {
                RecoverySideEffect effect = (RecoverySideEffect) value;
                q2_2 controller = this.cancelable;
                if (controller != null) {
                    o1_2 controllerImpl = (o1_2) controller;
                    controllerImpl.a();
                }
                RecoveryFragment._access$Content$lambda$3(state, effect);
                return z_2.a;
            }
        }
    }
}
