/*
 * Carries the state used to resume the profile reload. invokeSuspend stores the incoming result,
 * sets the sign bit of label, and re-enters MainViewModel._access$reloadProfile with the stored
 * view model and this object.
 */
package app.main;

import ru.taldebex.ui.main.MainViewModel;

/** Continuation of {@code MainViewModel}'s profile reload. */
public final class ReloadProfileContinuation extends ye.c_2 {
    public final MainViewModel viewModel;
    public int label;
    public Object result;

    public ReloadProfileContinuation(MainViewModel mainViewModel, we.d_2 continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainViewModel._access$reloadProfile(this.viewModel, this);
    }
}
