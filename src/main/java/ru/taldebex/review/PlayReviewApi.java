package ru.taldebex.review;

import android.app.Activity;

import ea.a_2;

import se.z_2;

import we.d_2;

public interface PlayReviewApi {
    Object request(d_2<? super a_2> $completion);

    /**
     * The implementation casts reviewInfo, so pass the value returned by request.
     */
    Object launch(Activity activity, a_2 reviewInfo, d_2<? super z_2> $completion);
}
