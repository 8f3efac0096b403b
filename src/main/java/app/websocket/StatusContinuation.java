/*
 * Suspension frame for WebSocketClient.emitStatus. invokeSuspend records the outcome, sets the
 * sign bit of resultLabel and calls emitStatus on the same machine with a null status and itself.
 */
package app.websocket;

public final class StatusContinuation extends ye.c_2 {
    public SocketStatus status;
    public final WebSocketClient machine;
    public Object result;
    public int resultLabel;

    public StatusContinuation(WebSocketClient machine, ye.c_2 continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.machine.emitStatus(null, this);
    }
}
