/*
 * A two-step suspending review API: request fetches a ReviewInfo, and launch shows the review flow
 * with that info on the given activity.
 */
package ru.taldebex.review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface PlayReviewApi {
    Object request(Continuation<? super ReviewInfo> $completion);

    Object launch(Activity activity, ReviewInfo reviewInfo, Continuation<? super Unit> $completion);
}
