/*
 * Resume state for the repository's probe call: invokeSuspend records the incoming value, sets the
 * top bit of label (2 becomes -2147483646) and re-enters _access$probe with a null second argument
 * and this object. The state field holds a y_2 value alongside.
 */
package app.lambdas;

import rg.y_2;

import ru.taldebex.core.data.diagnostics.DiagnosticsRepository;

public final class ProbeContinuation extends ye.c_2 {
    public y_2 state;
    public Object result;
    public int label;

    public final DiagnosticsRepository repository;

    public ProbeContinuation(DiagnosticsRepository diagnosticsRepository, we.d_2 completion) {
        super(completion);
        repository = diagnosticsRepository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= -2147483648;
        return DiagnosticsRepository._access$probe(repository, null, this);
    }
}
