/*
 * Resumes a suspended LoginSupportUseCase.invoke call: invokeSuspend stores the delivered result,
 * flags the label, and re-enters invoke with this continuation so the use case continues from its
 * saved label.
 */
package app.login;

import ru.taldebex.core.domain.auth.LoginSupportUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginSupportContinuation extends ContinuationImpl {
    /**
     * Holds the value handed to invokeSuspend so the re-entered invoke can read it.
     */
    public Object result;
    public int label;
    public final LoginSupportUseCase useCase;

    public LoginSupportContinuation(LoginSupportUseCase useCase, Continuation continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended invoke.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(null, null, null, this);
    }
}
