/*
 * Tracks whether any observed lifecycle is started and whether any is resumed, publishing each as
 * a Boolean state that starts false and is wrapped in a Flow2. Start and resume bump counters and
 * set the matching state true; pause and stop decrement them, clamped at zero. Resumed drops to
 * false only when its count reaches zero. The last stop launches a task in scope instead of
 * touching the started state, and a later start cancels that task. All four callbacks are
 * synchronized, so counter updates and job swaps do not interleave.
 */
package app.lifecycle2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.chat.flow.AtomicRef;
import app.chat.flow.SuspendTask;
import app.chat.flow.Flow2;
import app.chat.flow.FlowCollector2;

import context.WorkScope;

import coroutines.CoroutineBuilders;
import coroutines.RunningTask;
import coroutines.Task;

public final class VisibilityTracker implements DefaultLifecycleObserver {

    public final WorkScope scope;

    public final AtomicRef resumedState;

    public final Flow2 resumed;

    public final AtomicRef startedState;

    public final Flow2 started;

    /**
     * Number of onStart calls not yet matched by onStop; kept at zero or above.
     */
    public int startCount;

    public int resumeCount;

    /**
     * Task launched by the last onStop. The next onStart cancels and clears it, and another onStop
     * cancels and replaces it.
     */
    public RunningTask stopJob;

    public VisibilityTracker(WorkScope lifecycleScope) {
        this.scope = lifecycleScope;
        Boolean bool = Boolean.FALSE;
        AtomicRef startedRef = FlowCollector2.stateOf(bool);
        this.startedState = startedRef;
        this.started = new Flow2(startedRef);
        AtomicRef resumedRef = FlowCollector2.stateOf(bool);
        this.resumedState = resumedRef;
        this.resumed = new Flow2(resumedRef);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final synchronized void onPause(LifecycleOwner owner) {
        // Clamping keeps an unmatched pause from driving the count negative.
        this.resumeCount = Math.max(0, this.resumeCount - 1);
        if (this.resumeCount == 0) {
            this.resumedState.updateState(null, Boolean.FALSE);
        }
    }

    @Override
    public final synchronized void onResume(LifecycleOwner owner) {
        this.resumeCount++;
        this.resumedState.updateState(null, Boolean.TRUE);
    }

    @Override
    public final synchronized void onStart(LifecycleOwner owner) {
        this.startCount++;
        Task job = this.stopJob;
        // Cancelling here stops the task launched by an earlier onStop once a new start arrives.
        if (job != null) {
            job.cancel(null);
        }
        this.stopJob = null;
        this.startedState.updateState(null, Boolean.TRUE);
    }

    @Override
    public final synchronized void onStop(LifecycleOwner owner) {
        this.startCount = Math.max(0, this.startCount - 1);
        // While other starts remain unmatched, nothing else happens.
        if (this.startCount > 0) {
            return;
        }
        Task job = this.stopJob;
        // Any earlier stop task is cancelled first, so stopJob holds only the newest one.
        if (job != null) {
            job.cancel(null);
        }
        this.stopJob = CoroutineBuilders.launch(this.scope, null, null, new SuspendTask(19, this, null), 3);
    }
}
