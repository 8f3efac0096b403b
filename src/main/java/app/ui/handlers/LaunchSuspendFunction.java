/*
 * Packs five small two-argument suspend lambdas into one class, selected by kind. Each takes one
 * value and a continuation, stores the value in state through create, and evaluates it in
 * invokeSuspend without suspending. Kinds 0, 1, 2 and 4 turn the value into a Boolean test, while
 * kind 3 logs a remote-config fetch error and yields Unit.
 */
package app.ui.handlers;

import android.util.Log;

import androidx.compose.runtime.Recomposer;

import app.config.RemoteConfigFailure;
import app.config.RemoteConfigResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.SharingCommand;

import ru.taldebex.ui.app.LaunchPhase;
import ru.taldebex.ui.app.LaunchUiState;

public final class LaunchSuspendFunction extends SuspendLambda implements Function2 {
    public final int kind;
    /**
     * create sets this on the fresh copy it builds, and invokeSuspend of that copy reads it.
     */
    public Object state;

    public LaunchSuspendFunction(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.kind;
        // Every copy is built with arity 2, matching Function2, and keeps the caller's kind; codes
        // above 3 all map to kind 4.
        Integer num = 2;
        switch (i) {
            case 0:
                LaunchSuspendFunction launchSuspendFunction = new LaunchSuspendFunction(num.intValue(), continuation, 0);
                launchSuspendFunction.state = obj;
                return launchSuspendFunction;
            case 1:
                LaunchSuspendFunction launchSuspendFunction2 = new LaunchSuspendFunction(num.intValue(), continuation, 1);
                launchSuspendFunction2.state = obj;
                return launchSuspendFunction2;
            case 2:
                LaunchSuspendFunction launchSuspendFunction3 = new LaunchSuspendFunction(num.intValue(), continuation, 2);
                launchSuspendFunction3.state = obj;
                return launchSuspendFunction3;
            case 3:
                LaunchSuspendFunction launchSuspendFunction4 = new LaunchSuspendFunction(num.intValue(), continuation, 3);
                launchSuspendFunction4.state = obj;
                return launchSuspendFunction4;
            default:
                LaunchSuspendFunction launchSuspendFunction5 = new LaunchSuspendFunction(num.intValue(), continuation, 4);
                launchSuspendFunction5.state = obj;
                return launchSuspendFunction5;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((LaunchSuspendFunction) create((LaunchUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((LaunchSuspendFunction) create((SharingCommand) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((LaunchSuspendFunction) create((RemoteConfigResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                LaunchSuspendFunction launchSuspendFunction = (LaunchSuspendFunction) create((String) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // Kind 3 discards invokeSuspend's result and returns Unit itself.
                launchSuspendFunction.invokeSuspend(unit);
                return unit;
            default:
                return ((LaunchSuspendFunction) create((Recomposer.State) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = false;
        int i = this.kind;
        switch (i) {
            case 0:
                LaunchUiState launchUiState = (LaunchUiState) this.state;
                // throwOnFailure rethrows when the resumed value is a failed Result, so each
                // branch runs only on a normal resume.
                ResultKt.throwOnFailure(obj);
                LaunchPhase launchPhase = launchUiState.getPhase();
                // Example: a state whose phase is Done gives true; any other phase gives false.
                if (launchPhase == LaunchPhase.Done) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                ResultKt.throwOnFailure(obj);
                SharingCommand command = (SharingCommand) this.state;
                // Any command other than START gives true; START gives false.
                if (command != SharingCommand.START) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                ResultKt.throwOnFailure(obj);
                // True for any result that is not a RemoteConfigFailure, including null.
                return Boolean.valueOf(!(((RemoteConfigResult) this.state) instanceof RemoteConfigFailure));
            case 3:
                ResultKt.throwOnFailure(obj);
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + ((String) this.state));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                Recomposer.State recomposerState = (Recomposer.State) this.state;
                // Only the ShutDown recomposer state gives true.
                if (recomposerState == Recomposer.State.ShutDown) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
