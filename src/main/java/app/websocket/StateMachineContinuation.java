/*
 * Suspension frame for WebSocketClient.handleRequest. On resume it keeps the outcome, sets
 * resultLabel's top bit and calls handleRequest again with a null input and itself. The state
 * field holds a SocketInput.
 */
package app.websocket;

public final class StateMachineContinuation extends ye.c_2 {
    public final WebSocketClient machine;
    public SocketInput state;
    public Object result;
    public int resultLabel;

    public StateMachineContinuation(WebSocketClient machine, we.d_2 continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.resultLabel |= Integer.MIN_VALUE;
        return WebSocketClient.handleRequest(this.machine, null, this);
    }
}
