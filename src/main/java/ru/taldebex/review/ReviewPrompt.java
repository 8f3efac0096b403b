package ru.taldebex.review;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

// Gates and tracks the in-app review prompt.

public interface ReviewPrompt {
    // Returns the trigger to show the prompt for, or null when it should not show.
    Object claim(boolean forced, Continuation<? super ReviewTrigger> $completion);

    Object markShown(Continuation<? super Unit> $completion);

    Object markStoreOpened(Continuation<? super Unit> $completion);

    Object clearPending(Continuation<? super Unit> $completion);

    Object onSuccess(ReviewTrigger trigger, Continuation<? super Unit> $completion);

    /**
     * onFailure and onUpdateStarted return at once, unlike the suspending methods above.
     */
    void onFailure();

    void onUpdateStarted();

    /**
     * The Boolean result arrives through the completion, not the return value.
     */
    Object confirmRequested(ReviewTrigger trigger, Continuation<? super Boolean> $completion);
}
