/*
 * Forwards an integer argument to state.i and returns Unit, in each of its three kinds. Kinds
 * other than 0 first read the CatalogControls singleton, which can trigger its initialisation.
 */
package app.minotro;

import ru.taldebex.core.designsystem.catalog.ComposableSingletons$CatalogControlsKt;

import gf.Function1;

import se.Unit;

import u0.y0_2;

public final class IntArgLambda implements Function1 {

    public final int kind;

    public final y0_2 state;

    public IntArgLambda(y0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result;
        // Unboxing throws ClassCastException for a non-Integer and NullPointerException for null,
        // before state.i is reached.
        int intValue = (Integer) arg;
        switch (this.kind) {
            case 0:
                this.state.i(intValue);
                return Unit.INSTANCE;
            case 1:
                ComposableSingletons$CatalogControlsKt.INSTANCE.getClass();
                this.state.i(intValue);
                return Unit.INSTANCE;
            default:
                ComposableSingletons$CatalogControlsKt.INSTANCE.getClass();
                this.state.i(intValue);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
