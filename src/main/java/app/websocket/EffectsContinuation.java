/*
 * Suspension frame for WebSocketClient.dispatchInput. On resume it stores the outcome, flags
 * resultLabel and calls dispatchInput again with a null input and itself as the continuation.
 */
package app.websocket;

import java.util.Iterator;

public final class EffectsContinuation extends ye.c_2 {
    public int index;
    public String text;
    public SocketEvent event;
    public SocketTransition transition;
    public final WebSocketClient machine;
    public Iterator iterator;
    public Object result;
    public int resultLabel;

    public EffectsContinuation(WebSocketClient machine, ye.c_2 continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // OR-ing with Integer.MIN_VALUE sets only the top bit and keeps the lower 31 bits; for
        // example, 2 becomes 0x80000002.
        this.resultLabel |= Integer.MIN_VALUE;
        return WebSocketClient.dispatchInput(this.machine, null, this);
    }
}
