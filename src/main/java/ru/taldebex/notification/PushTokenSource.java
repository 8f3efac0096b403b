package ru.taldebex.notification;

import kotlin.coroutines.Continuation;

/**
 * Suspending contract: the returned Object is either the token or the suspension marker.
 */
public interface PushTokenSource {
    // The current push registration token. Suspends until it is available.
    Object current(Continuation<? super String> $completion);
}
