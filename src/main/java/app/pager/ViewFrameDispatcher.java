/*
 * Runs queued PrefetchRequest work in the spare time of each frame. schedule queues a request and,
 * once per batch, posts this Runnable to the view. run executes requests against a deadline set
 * one frame interval after the last Choreographer frame time. When work remains, run asks for the
 * next frame, whose doFrame records the new frame time and posts run again. The running flag
 * follows the remember lifecycle, so work stops once the owner is forgotten.
 */
package app.pager;

import android.view.Choreographer;
import android.view.Display;
import android.view.View;

import collections.MutableNodeList;

import runtime.RememberCallbacks;

public final class ViewFrameDispatcher implements PrefetchScheduler, RememberCallbacks, Runnable, Choreographer.FrameCallback {
    /**
     * Static, so the first dispatcher constructed computes it and all later ones share it.
     */
    public static long frameIntervalNanos;
    public final Choreographer choreographer;
    public long lastFrameTime;
    public final MutableNodeList pending;
    public boolean running;
    public boolean scheduled;
    public final View view;

    @Override
    public void onRemembered() {
        this.running = true;
    }

    @Override
    public void onAbandoned() {
    }

    @Override
    public void onForgotten() {
        this.running = false;
        // Both a posted run and a pending frame callback are removed, so no queued request
        // executes after this.
        this.view.removeCallbacks(this);
        this.choreographer.removeFrameCallback(this);
    }

    @Override
    public void schedule(PrefetchRequest request) {
        this.pending.add(request);
        if (!this.scheduled) {
            this.scheduled = true;
            this.view.post(this);
        }
    }

    @Override
    public void doFrame(long j) {
        if (this.running) {
            this.lastFrameTime = j;
            this.view.post(this);
        }
    }

    public ViewFrameDispatcher(View view) {
        this.view = view;
        this.pending = new MutableNodeList(new PrefetchRequest[16]);
        this.choreographer = Choreographer.getInstance();
        if (frameIntervalNanos == 0) {
            Display display = view.getDisplay();
            // Falls back to 60 Hz in edit mode, without a display, or below 30 Hz; at 90 Hz this
            // gives 1e9 / 90 = 11111111 ns per frame.
            float refreshRate = ((view.isInEditMode() || display == null) || !((refreshRate = display.getRefreshRate()) >= 30.0f)) ? 60.0f : refreshRate;
            frameIntervalNanos = (long) (1000000000 / refreshRate);
        }
    }

    @Override
    public void run() {
        MutableNodeList mutableNodeList = this.pending;
        // Visibility 0 is View.VISIBLE; with an empty queue, a hidden window or a stopped
        // dispatcher, scheduled is cleared so the next schedule call posts again.
        if (!mutableNodeList.isEmpty() && this.scheduled && this.running && this.view.getWindowVisibility() == 0) {
            long j = this.lastFrameTime + frameIntervalNanos;
            FrameDeadline deadline = new FrameDeadline(j);
            boolean z = false;
            // finished requests are dropped; one with work left or an expired frame waits for the next frame
            while (mutableNodeList.isNotEmpty() && !z) {
                if (deadline.timeLeftNanos() > 0L && !((PrefetchRequest) mutableNodeList.content[0]).execute(deadline)) {
                    mutableNodeList.removeAt(0);
                    continue;
                }
                z = true;
            }
            if (z) {
                this.choreographer.postFrameCallback(this);
            } else {
                this.scheduled = false;
            }
        } else {
            this.scheduled = false;
        }
    }
}
