/*
 * Holds the suspended state of BuildDiagnosticsArchiveUseCase.invoke: invokeSuspend saves the
 * resumed value in result, sets the sign bit of label and calls invoke again with two null
 * arguments and itself.
 */
package diagnostics;

import continuation.ContinuationImpl;

import coroutine.Continuation;

import ru.taldebex.core.domain.diagnostics.BuildDiagnosticsArchiveUseCase;

public final class BuildDiagnosticsArchiveContinuation extends ContinuationImpl {

    public final BuildDiagnosticsArchiveUseCase useCase;
    public Object result;
    public int label;

    public BuildDiagnosticsArchiveContinuation(BuildDiagnosticsArchiveUseCase buildDiagnosticsArchiveUseCase, Continuation continuation) {
        super(continuation);
        useCase = buildDiagnosticsArchiveUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return useCase.invoke(null, null, this);
    }
}
