/*
 * Transition helpers for the socket machine. Each transition method returns a SocketTransition
 * that pairs the next SocketState with the effects to run, and none runs those effects itself.
 * initialTransition moves to IdleState with one ConnectEffect. retryTransition turns a supplied
 * RetryPlan into a WaitingToRetry state plus a matching ScheduleRetry. desiredEffects maps the
 * desired target to effects, and transition keeps the current state while reporting the event as
 * invalid.
 */
package app.websocket;

import app.navigation.FragmentScreenFactory;
import app.systemstate.FormatArgs;
import app.util.MathUtils;

import java.util.List;

public final class SocketMachine {
    public static final SocketStatus openedStatus;
    public static final SocketStatus closedStatus;
    public static final SocketStatus failedStatus;
    public SocketState state;
    public DesiredState desired;

    static {
        openedStatus = SocketStatus.OPENED;
        closedStatus = SocketStatus.CLOSED;
        failedStatus = SocketStatus.FAILED;
    }

    public static SocketTransition initialTransition() {
        List effects = FormatArgs.listOf(ConnectEffect.INSTANCE);
        return new SocketTransition(IdleState.INSTANCE, effects);
    }

    /**
     * The plan supplier is invoked only once, so the state and the effect always carry the same
     * attempt and delay.
     */
    public static SocketTransition retryTransition(gf.a_2 planSource) {
        RetryPlan plan = (RetryPlan)planSource.invoke();
        int attempt = plan.attempt;
        long delay = plan.delayMs;
        return new SocketTransition(
                new WaitingToRetry(delay, attempt),
                FormatArgs.listOf(new ScheduleRetry(delay, attempt)));
    }

    public final List desiredEffects() {
        // Started (ordinal 0) yields te.r_2.t, and Stopped (ordinal 1) yields a single
        // PublishStatus with CLOSED; any other ordinal reaches
        // FragmentScreenFactory.throwIllegalIndex.
        int ordinal = this.desired.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                FragmentScreenFactory.throwIllegalIndex();
                return null;
            } else {
                return FormatArgs.listOf(new PublishStatus(closedStatus));
            }
        } else {
            return te.r_2.t;
        }
    }

    /**
     * Whatever the event, the state stays unchanged and a single InvalidTransition effect carries
     * the state and event names produced by MathUtils.
     */
    public final SocketTransition transition(SocketEvent event) {
        SocketState state = this.state;

        String stateName = MathUtils.stateName(state);
        String eventName = MathUtils.eventName(event);
        return new SocketTransition(
                state,
                FormatArgs.listOf(
                        new InvalidTransition(stateName, eventName)));
    }
}
