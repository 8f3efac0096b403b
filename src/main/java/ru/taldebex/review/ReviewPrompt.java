package ru.taldebex.review;

import se.z_2;

import we.d_2;

// Gates and tracks the in-app review prompt.

public interface ReviewPrompt {
    // Returns the trigger to show the prompt for, or null when it should not show.
    Object claim(boolean forced, d_2<? super ReviewTrigger> $completion);

    Object markShown(d_2<? super z_2> $completion);

    Object markStoreOpened(d_2<? super z_2> $completion);

    Object clearPending(d_2<? super z_2> $completion);

    Object onSuccess(ReviewTrigger trigger, d_2<? super z_2> $completion);

    /**
     * onFailure and onUpdateStarted return at once, unlike the suspending methods above.
     */
    void onFailure();

    void onUpdateStarted();

    /**
     * The Boolean result arrives through the completion, not the return value.
     */
    Object confirmRequested(ReviewTrigger trigger, d_2<? super Boolean> $completion);
}
