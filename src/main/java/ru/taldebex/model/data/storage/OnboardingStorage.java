/*
 * Suspending read and write of a single onboarding-completed flag.
 */
package ru.taldebex.model.data.storage;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface OnboardingStorage {
    Object isCompleted(Continuation<? super Boolean> continuation);

    Object markCompleted(Continuation<? super Unit> continuation);
}
