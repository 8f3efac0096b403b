/*
 * Resumes LaunchViewModel's suspended route call: invokeSuspend records the delivered result,
 * flags the label, and re-enters route through its synthetic accessor with false and this
 * continuation, so route picks up from its saved state.
 */
package app.ui.handlers;

import ru.taldebex.ui.app.LaunchViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchRouteContinuation extends ContinuationImpl {
    public boolean done;
    public boolean loaded;
    public int label;
    public Object result;
    public final LaunchViewModel viewModel;

    public LaunchRouteContinuation(LaunchViewModel launchViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = launchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended route.
        this.label |= Integer.MIN_VALUE;
        return LaunchViewModel.access$route(this.viewModel, false, this);
    }
}
