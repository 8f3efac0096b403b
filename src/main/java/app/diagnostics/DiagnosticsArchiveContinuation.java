/*
 * Resumes the diagnostics archive build. invokeSuspend stores the value it is resumed with and
 * calls DiagnosticsHeaderFactoryKt.buildWith again, passing itself as the continuation and null
 * for the other three arguments.
 */
package app.diagnostics;

import ru.taldebex.core.data.diagnostics.DiagnosticsArchiveTarget;
import ru.taldebex.core.domain.diagnostics.BuildDiagnosticsArchiveUseCase;
import ru.taldebex.diagnostics.DiagnosticsHeaderFactoryKt;

import we.d_2;

public final class DiagnosticsArchiveContinuation extends ye.c_2 {
    public BuildDiagnosticsArchiveUseCase useCase;
    public DiagnosticsArchiveTarget target;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of label and keeps its lower bits.
        label |= 0x80000000;
        return DiagnosticsHeaderFactoryKt.buildWith(null, null, null, this);
    }

    public DiagnosticsArchiveContinuation(d_2 continuation) {
        super(continuation);
    }
}
