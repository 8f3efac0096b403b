/*
 * Resume state for the repository's read call, with a path field kept alongside: invokeSuspend
 * saves the incoming value, ORs Integer.MIN_VALUE into label and calls _access$read again with two
 * null arguments and this object, returning its result unchanged.
 */
package app.lambdas;

import ru.taldebex.core.data.diagnostics.DiagnosticsRepository;

public final class ReadContinuation extends ye.c_2 {
    public Object result;
    public int label;
    public String path;

    public final DiagnosticsRepository repository;

    public ReadContinuation(DiagnosticsRepository diagnosticsRepository, we.d_2 completion) {
        super(completion);
        repository = diagnosticsRepository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= -2147483648;
        final Object read = DiagnosticsRepository._access$read(repository, null, null, this);
        return read;
    }
}
