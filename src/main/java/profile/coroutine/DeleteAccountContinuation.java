/*
 * Continuation object for DeleteAccountUseCase.invoke that keeps label, result and a spilled
 * e6.c_2 value between calls. On resumption it stores the incoming value and calls invoke again,
 * passing itself.
 */
package profile.coroutine;

import ru.taldebex.core.domain.profile.DeleteAccountUseCase;

import ye.c_2;

public final class DeleteAccountContinuation extends c_2 {
    public e6.c_2 spilledLocal;
    public int label;
    public Object result;
    public final DeleteAccountUseCase useCase;

    public DeleteAccountContinuation(DeleteAccountUseCase deleteAccountUseCase, we.d_2 continuation) {
        super(continuation);
        this.useCase = deleteAccountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // invoke gets this same object back, so it can read label and result as set above.
        return this.useCase.invoke(this);
    }
}
