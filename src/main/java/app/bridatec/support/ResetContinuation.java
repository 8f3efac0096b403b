/*
 * Holds the resume state for a suspended reset call on BridatecSupportChat. The mutex and savedInt
 * fields carry reset's locals across suspension. Resuming stores the result, sets label's sign bit
 * and re-enters reset with itself.
 */
package app.bridatec.support;

import ru.taldebex.supportchat.bridatec.BridatecSupportChat;

/** Состояние приостановленного вызова reset у BridatecSupportChat. */
public final class ResetContinuation extends ye.c_2 {
    public int label;
    public hg.a_2 mutex;
    public int savedInt;
    public Object result;
    public final BridatecSupportChat chat;

    public ResetContinuation(BridatecSupportChat bridatecSupportChat, we.d_2 continuation) {
        this.chat = bridatecSupportChat;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object reset = this.chat.reset(this);
        return reset;
    }
}
