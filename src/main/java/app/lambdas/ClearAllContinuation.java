/*
 * Keeps the resume state for a suspended DiagnosticsRepository.clearAll call: invokeSuspend stores
 * the incoming value in result, sets the sign bit of label (0 becomes -2147483648) and calls
 * clearAll again with this object, returning its value unchanged.
 */
package app.lambdas;

import ru.taldebex.core.data.diagnostics.DiagnosticsRepository;

public final class ClearAllContinuation extends ye.c_2 {
    public Object result;
    public int label;

    public final DiagnosticsRepository repository;

    public ClearAllContinuation(DiagnosticsRepository diagnosticsRepository, we.d_2 completion) {
        super(completion);
        repository = diagnosticsRepository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= -2147483648;
        final Object clearAll = repository.clearAll(this);
        return clearAll;
    }
}
