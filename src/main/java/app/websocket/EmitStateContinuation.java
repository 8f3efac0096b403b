/*
 * Suspension frame for the emit of the flow field. invokeSuspend records the result, sets the top
 * bit of resultLabel and re-enters emit with a null value and itself.
 */
package app.websocket;

public final class EmitStateContinuation extends ye.c_2 {
    public final cg.l0_2 flow;
    public Object result;
    public int resultLabel;

    public EmitStateContinuation(cg.l0_2 flow, we.d_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultLabel |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
