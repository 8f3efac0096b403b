/*
 * Callback told why a session ended, with a boxed code that may be null.
 */
package ru.taldebex.core.network.auth;

public interface AuthFailureNotifier {
    void onSessionTerminated(SessionEndTrigger trigger, Integer code);
}
