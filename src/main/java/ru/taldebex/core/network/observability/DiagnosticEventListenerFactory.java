/*
 * OkHttp factory that builds a new DiagnosticEventListener for every call. Each listener gets the
 * same HttpDiagnostics object.
 */
package ru.taldebex.core.network.observability;

import okhttp3.Call;
import okhttp3.EventListener;


/**
 * Создаёт DiagnosticEventListener: при variant 0 с флагом true, иначе с флагом false.
 */
public final class DiagnosticEventListenerFactory implements EventListener.Factory {
    public final int variant;
    public final HttpDiagnostics diagnostics;

    public DiagnosticEventListenerFactory(HttpDiagnostics diagnostics, int variant) {
        this.variant = variant;
        this.diagnostics = diagnostics;
    }

    @Override
    public final EventListener create(Call call) {
        // The boolean depends only on variant, so negative values also fall to the default branch.
        switch (variant) {
            case 0:
                return new DiagnosticEventListener(diagnostics, true);
            default:
                return new DiagnosticEventListener(diagnostics, false);
        }
    }
}
