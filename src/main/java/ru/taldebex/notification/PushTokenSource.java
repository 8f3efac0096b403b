package ru.taldebex.notification;

import we.d_2;

/**
 * Suspending contract: the returned Object is either the token or the suspension marker.
 */
public interface PushTokenSource {
    // The current push registration token. Suspends until it is available.
    Object current(d_2<? super String> $completion);
}
