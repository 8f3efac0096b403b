package ru.taldebex.core.designsystem.components.sheet;

import app.ui.compose3.u3_2;

import se.z_2;

import we.d_2;

import app.coroutine.a_2;

public final class AppSheetState {
    public static final int $stable = 0;
    public final u3_2 sheetState;

    public AppSheetState(u3_2 sheetState) {
        this.sheetState = sheetState;
    }

    public final u3_2 getSheetState$designsystem_release() {
        return this.sheetState;
    }

    /**
     * Returns the suspension marker when hiding has not yet finished; otherwise returns the unit
     * value.
     */
    public final Object hide(d_2<? super z_2> continuation) {
        Object result = this.sheetState.c(continuation);
        return result == a_2.COROUTINE_SUSPENDED ? result : z_2.a;
    }
}
