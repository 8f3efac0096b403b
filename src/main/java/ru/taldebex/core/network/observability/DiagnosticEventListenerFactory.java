package ru.taldebex.core.network.observability;

import rg.s_2;
import rg.t_2;

import vg.m_2;

/**
 * Создаёт DiagnosticEventListener: при variant 0 с флагом true, иначе с флагом false.
 */
public final class DiagnosticEventListenerFactory implements s_2 {
    public final int variant;
    public final HttpDiagnostics diagnostics;

    public DiagnosticEventListenerFactory(HttpDiagnostics diagnostics, int variant) {
        this.variant = variant;
        this.diagnostics = diagnostics;
    }

    @Override
    public final t_2 a(m_2 call) {
        // Every variant other than 0, negatives included, takes the false branch.
        switch (variant) {
            case 0:
                return new DiagnosticEventListener(diagnostics, true);
            default:
                return new DiagnosticEventListener(diagnostics, false);
        }
    }
}
