package ru.taldebex.review;

import dagger.Lazy;

import app.chat.flow.i;
import app.chat.flow.t_2;
import app.chat.flow.y0_2;

import app.chat.attach.o0;

import ru.taldebex.supportchat.SupportChat;

import app.review.SupportRatedTrackingLambda;

import zf.y_2;

public final class SupportRatingCollector {
    @Deprecated
    public static final int SATISFIED_MIN_RATING = 4;

    public static final int $stable = 8;
    public final SupportChat chat;
    public final Lazy analytics;
    public final Lazy reviewPrompt;

    public SupportRatingCollector(SupportChat chat, Lazy reviewPrompt, Lazy analytics) {
        this.chat = chat;
        this.reviewPrompt = reviewPrompt;
        this.analytics = analytics;
    }

    // Collects the support chat's ratings in the given scope.
    public final void start(y_2 $this$start) {
        // The ratings flow is wrapped twice: first in a stage bound to this collector, then in a
        // handler stage. The result is launched in the scope passed to start, and each call starts
        // a new collection.
        i supportRatings = this.chat.getSupportRatings();
        t_2 filter = new t_2(supportRatings, new SupportRatedTrackingLambda(this, null), 2);
        o0 catchHandler = new o0(3, null, 2);
        y0_2.r(new t_2(filter, catchHandler), $this$start);
    }
}
