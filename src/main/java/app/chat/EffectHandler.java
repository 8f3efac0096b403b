package app.chat;

import java.util.List;

/**
 * Suspend handler for three flows chosen by kind. Kind 0 applies attachment state, kind 1 reacts
 * to send results, and any other kind applies connection status.
 */
public final class EffectHandler extends ye.i implements kotlin.jvm.functions.Function2 {

    public Object value;

    public final int kind;

    public final ChatViewModel state;

    public EffectHandler(ChatViewModel viewModel,
            kotlin.coroutines.Continuation completion, int kind) {
        this.kind = kind;
        this.state = viewModel;
        super(2, completion);
    }

    /**
     * A copy keeps kind and view model and stores the new value, so each emitted value gets its
     * own instance.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj,
            kotlin.coroutines.Continuation completion) {
        switch (this.kind) {
            case 0: {
                EffectHandler handler = new EffectHandler(this.state, completion, 0);
                handler.value = obj;
                return handler;
            }
            case 1: {
                EffectHandler handler = new EffectHandler(this.state, completion, 1);
                handler.value = obj;
                return handler;
            }
            default: {
                EffectHandler handler = new EffectHandler(this.state, completion, 2);
                handler.value = obj;
                return handler;
            }
        }
    }

    /**
     * Runs the body at once on a fresh instance. The caller always gets unit back, whatever the
     * body returns.
     */
    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                EffectHandler handler =
                        (EffectHandler) create((se.p_2) obj,
                                (kotlin.coroutines.Continuation) obj2);
                se.z_2 unit = kotlin.Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                EffectHandler handler =
                        (EffectHandler) create((SendResult) obj,
                                (kotlin.coroutines.Continuation) obj2);
                se.z_2 unit = kotlin.Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
            default: {
                EffectHandler handler =
                        (EffectHandler) create((ConnectionStatus) obj,
                                (kotlin.coroutines.Continuation) obj2);
                se.z_2 unit = kotlin.Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                se.a_2.e(obj);
                se.p_2 triple = (se.p_2) this.value;
                // The triple is read as chat state, history flag, job list. This matches the order
                // ReplyStateSuspend kind 0 builds.
                ChatState2 chatState = (ChatState2) triple.t;
                boolean booleanValue = (Boolean) triple.u;
                List list = (List) triple.v;
                ChatViewModel viewModel = this.state;
                // AttachmentStateUpdate takes the list before the flag, so its argument order
                // differs from the triple's.
                viewModel.setState(new AttachmentStateUpdate(viewModel, chatState, list, booleanValue));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                se.a_2.e(obj);
                SendResult result = (SendResult) this.value;
                boolean queued = result instanceof QueuedResult;
                ChatViewModel viewModel = this.state;
                if (queued) {
                    // When te.m_2.B0 gives null for the echo ids, the state is left untouched.
                    String affectedEchoId =
                            (String) te.m_2.B0(((QueuedResult) result).echoIds);
                    if (affectedEchoId != null) {
                        cg.j1_2 stateFlow = viewModel.uiState;
                        // Retries until stateFlow.i accepts a copy built from the value just read.
                        // A concurrent update therefore forces a rebuild rather than being
                        // overwritten.
                        while (true) {
                            Object current = stateFlow.getValue();
                            ChatUiState currentState = (ChatUiState) current;
                            if (!stateFlow.i(current,
                                    ChatUiState.copy(
                                            currentState,
                                            null, null, false, false, null, false, false, false, null, null,
                                            affectedEchoId,
                                            8191)
                            )) {
                                continue;
                            }
                            break;
                        }
                    }
                } else {
                    // A result that is neither Queued nor Failed ends here with null instead of
                    // unit.
                    if (!(result instanceof FailedResult)) {
                        t5.a_2.c();
                        return null;
                    }
                    int message = ((FailedResult) result).message;
                    // A failed send is surfaced as a ShowHostError effect carrying the int
                    // message.
                    viewModel.sendEffect(new ShowHostError(message));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                se.a_2.e(obj);
                ConnectionStatus connectionStatus = (ConnectionStatus) this.value;
                cg.j1_2 stateFlow = this.state.uiState;
                // The same read-copy-retry loop, applied to connection status. It returns unit
                // only after the write is accepted.
                while (true) {
                    Object current = stateFlow.getValue();
                    ChatUiState currentState = (ChatUiState) current;
                    if (!stateFlow.i(current,
                            ChatUiState.copy(
                                    currentState,
                                    null, null, false, false, connectionStatus, false, false, false, null, null, null, 16367)
                    )) {
                        continue;
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
        }
    }
}
