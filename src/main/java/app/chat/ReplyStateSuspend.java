package app.chat;

import app.cable.DeliveryState;
import app.websocket.Connected;
import app.websocket.SocketEvent;

import java.util.List;

/**
 * Suspend lambda with two shapes chosen by kind. Kind 0 bundles chat state, a flag and a list into
 * one se.p_2. Any other kind computes a boolean from the socket event, the delivery state and the
 * flag.
 */
public final class ReplyStateSuspend extends ye.i implements gf.g_2 {

    public Object list;

    public boolean flag;

    public Object state;

    public final int kind;

    public ReplyStateSuspend(int arity, kotlin.coroutines.Continuation completion,
            int kind) {
        this.kind = kind;
        super(arity, completion);
    }

    /**
     * Each call builds a fresh instance, so the arguments of separate calls never share fields.
     */
    @Override
    public final Object invoke(Object first, Object second,
            Object third, Object fourth) {
        switch (this.kind) {
            case 0: {
                ChatState2 chatState = (ChatState2) first;
                boolean booleanValue = (Boolean) second;
                List list = (List) third;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) fourth;
                ReplyStateSuspend lambda = new ReplyStateSuspend(4, completion, 0);
                lambda.state = chatState;
                lambda.flag = booleanValue;
                lambda.list = list;
                return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
            }
            default: {
                SocketEvent socketEvent = (SocketEvent) first;
                DeliveryState deliveryState = (DeliveryState) second;
                boolean booleanValue = (Boolean) third;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) fourth;
                ReplyStateSuspend lambda = new ReplyStateSuspend(4, completion, 1);
                lambda.state = socketEvent;
                // The list field carries the DeliveryState here, and invokeSuspend reads it back
                // from the same slot.
                lambda.list = deliveryState;
                lambda.flag = booleanValue;
                return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                se.a_2.e(obj);
                ChatState2 chatState = (ChatState2) this.state;
                boolean booleanValue = this.flag;
                List list = (List) this.list;
                // Field order here is state, flag, list. EffectHandler kind 0 reads the triple in
                // that order.
                return new se.p_2(chatState, booleanValue, list);
            }
            default: {
                se.a_2.e(obj);
                SocketEvent socketEvent = (SocketEvent) this.state;
                DeliveryState deliveryState = (DeliveryState) this.list;
                // True when the flag is off, or when the socket is Connected and delivery is
                // Confirmed. For example, flag on with Connected but not Confirmed gives false.
                return Boolean.valueOf(!this.flag || socketEvent instanceof Connected && deliveryState == DeliveryState.Confirmed);
            }
        }
    }
}
