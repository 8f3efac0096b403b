/*
 * Adapts a Play ReviewManager to PlayReviewApi by awaiting the Tasks that requestReviewFlow and
 * launchReviewFlow return. Callers are expected to call request first and pass the ReviewInfo it
 * returns into launch.
 */
package ru.taldebex.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.tasks.TasksKt;

// PlayReviewApi over the Play In-App Review manager.

public final class ManagerPlayReviewApi implements PlayReviewApi {
    @Override
    public Object request(Continuation<? super ReviewInfo> $completion) {
        // Returns the awaited ReviewInfo, the suspension marker, or throws if the request task
        // fails.
        return TasksKt.await(this.manager.requestReviewFlow(), $completion);
    }

    @Override
    public Object launch(Activity activity, ReviewInfo reviewInfo, Continuation<? super Unit> $completion) {
        Task<Void> f = null;
        // Review info that is already used completes at once; otherwise Play's dialog activity is started.
        f = this.manager.launchReviewFlow(activity, reviewInfo);
        f.getClass();
        // The task's Void result is dropped; only completion or failure matters.
        Object result = TasksKt.await(f, (Continuation) $completion);
        Unit unit = Unit.INSTANCE;
        // The suspension marker has to be passed back unchanged so the coroutine machinery resumes
        // the caller later; every other outcome becomes Unit.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    public static final int $stable = 8;

    public final ReviewManager manager;

    public ManagerPlayReviewApi(ReviewManager manager) {
        this.manager = manager;
    }
}
