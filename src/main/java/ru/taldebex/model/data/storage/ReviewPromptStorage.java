/*
 * Suspending load and save of a ReviewPromptState, so review prompt state can be kept across
 * sessions.
 */
package ru.taldebex.model.data.storage;

import ru.taldebex.review.ReviewPromptState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ReviewPromptStorage {
    Object load(Continuation<? super ReviewPromptState> continuation);

    Object save(ReviewPromptState reviewPromptState, Continuation<? super Unit> continuation);
}
