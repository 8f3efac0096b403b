/*
 * Each kind performs one fixed operation on the single u0_2 holder. The operations are clearing it
 * to null, setting TRUE or FALSE, setting an empty string, flipping a Boolean, rewriting a String
 * through qf.m_2.s0, and invoking a stored gf.a_2. Most kinds clear to null, and kinds outside 0
 * to 22 also land on the clearing default.
 */
package app.actions;

import se.z_2;

import u0.u0_2;

/**
 * Zero-argument callbacks that set, toggle or invoke the value held by a state
 * holder; the branch is chosen by kind.
 */
public final class StateSetterAction implements gf.a_2 {
    public final int kind;
    public final u0_2 state;

    public StateSetterAction(u0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                state.setValue(null);
                return z_2.a;
            }
            case 1: {
                state.setValue(null);
                return z_2.a;
            }
            case 2: {
                state.setValue(null);
                return z_2.a;
            }
            case 3: {
                state.setValue(Boolean.TRUE);
                return z_2.a;
            }
            case 4: {
                state.setValue(Boolean.FALSE);
                return z_2.a;
            }
            case 5: {
                state.setValue(null);
                return z_2.a;
            }
            case 6: {
                state.setValue(null);
                return z_2.a;
            }
            case 7: {
                // The current value must be a String; the result of s0 replaces it.
                state.setValue(qf.m_2.s0((String)state.getValue()));
                return z_2.a;
            }
            case 8: {
                // Leaves an empty string rather than null.
                state.setValue("");
                return z_2.a;
            }
            case 9: {
                // Unboxes the current value, so a null here throws NullPointerException; true
                // becomes false, and false becomes true.
                state.setValue(!(Boolean)state.getValue());
                return z_2.a;
            }
            case 10: {
                state.setValue(null);
                return z_2.a;
            }
            case 11: {
                state.setValue(null);
                return z_2.a;
            }
            case 12: {
                state.setValue(null);
                return z_2.a;
            }
            case 13: {
                // The stored callback is read but not cleared, and a null is skipped. This branch
                // and kind 14 return Boolean true instead of z_2.a.
                gf.a_2 cb = (gf.a_2) state.getValue();
                if (cb != null) cb.invoke();
                return true;
            }
            case 14: {
                gf.a_2 cb = (gf.a_2) state.getValue();
                if (cb != null) cb.invoke();
                return true;
            }
            case 15: {
                state.setValue(Boolean.TRUE);
                return z_2.a;
            }
            case 16: {
                state.setValue(Boolean.FALSE);
                return z_2.a;
            }
            case 17: {
                // Writes through a_2.b with the holder and true instead of calling setValue
                // directly.
                io.github.galvador.bridatec.ui.chat.cells.a_2.b(state, true);
                return z_2.a;
            }
            case 18: {
                state.setValue(Boolean.FALSE);
                return z_2.a;
            }
            case 19: {
                state.setValue(null);
                return z_2.a;
            }
            case 20: {
                state.setValue(null);
                return z_2.a;
            }
            case 21: {
                state.setValue(null);
                return z_2.a;
            }
            case 22: {
                state.setValue(null);
                return z_2.a;
            }
            // Also reached by any kind above 22 or below 0.
            default: {
                state.setValue(null);
                return z_2.a;
            }
        }
    }
}
