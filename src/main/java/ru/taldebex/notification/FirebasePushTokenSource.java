/*
 * Supplies the device's push token as a suspending call by awaiting the Task from
 * FirebaseMessaging.getToken(). current() returns either the token or the coroutine suspension
 * marker, and the awaiting caller resumes later.
 */
package ru.taldebex.notification;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.tasks.TasksKt;

// Suspends until Firebase Messaging delivers the current push token.
public final class FirebasePushTokenSource implements PushTokenSource {
    @Override
    public Object current(Continuation<? super String> $completion) {
        FirebaseMessaging fm = FirebaseMessaging.getInstance();
        // Throws NullPointerException here, before getToken, if getInstance returned null.
        fm.getClass();
        Task<String> token = fm.getToken();
        // Resumes with the task's result, or rethrows the task's exception if the token request
        // fails.
        return TasksKt.await(token, $completion);
    }

    public static final int $stable = 0;
}
