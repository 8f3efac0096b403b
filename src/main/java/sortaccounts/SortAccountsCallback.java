/*
 * Two-role object typed loosely through owner and payload. With kind 0 it is a graphics-layer
 * block for a dragged row, with owner holding SortAccountsState and payload the row. Any other
 * kind cancels the RealCall held in owner. As an HTTP Callback it resumes the continuation in
 * payload with the response, or with a Failure unless the call was canceled.
 */
package sortaccounts;

import app.ui.actions.ListItemInfo;

import java.io.IOException;

import graphics.LayerScope;

import http.Call;
import http.Callback;
import http.Response;

import ru.taldebex.ui.sortaccounts.SortAccountRow;

import base.Failure;
import base.Unit;

import runtime.FloatState;

import connection.RealCall;

import coroutines.CancellableContinuation;

import functions.Function1;

public final class SortAccountsCallback implements Function1, Callback {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SortAccountsCallback(Object owner, int i, Object payload) {
        this.kind = i;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        if (((RealCall) call).canceled) {
            return;
        }
        ((CancellableContinuation) this.payload).resumeWith(new Failure(iOException));
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LayerScope layer = (LayerScope) obj;
                SortAccountsState sortAccountsState = (SortAccountsState) this.owner;
                ListItemInfo item = sortAccountsState.findItemByOid(((SortAccountRow) this.payload).getOid());
                float f = 0.0f;
                if (item != null) {
                    float itemTop = sortAccountsState.itemTopOffset.floatValue();
                    FloatState floatState = sortAccountsState.dragOffset;
                    // Uses the same formula as offsetOf: a top of 40, a drag of -10 and a layout
                    // offset of 20 give 10, while a row out of view keeps 0.
                    f = (itemTop + floatState.floatValue()) - item.offset;
                }
                layer.setTranslationY(f);
                // Elevation 8 is scaled by the layer's density, so a density of 2.5 gives 20.
                layer.setShadowElevation(8 * layer.density.getDensity());
                return Unit.INSTANCE;
            default:
                Throwable it = (Throwable) obj;
                // Any throwable from cancel is swallowed, so this branch always returns Unit.
                try {
                    ((RealCall) this.owner).cancel();
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((CancellableContinuation) this.payload).resumeWith(response);
    }
}
