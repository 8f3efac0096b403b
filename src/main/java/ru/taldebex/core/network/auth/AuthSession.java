package ru.taldebex.core.network.auth;

import kotlinx.coroutines.flow.Flow;

import java.io.IOException;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface AuthSession {

    /**
     * May throw IOException, which callers on the request path must handle.
     */
    AuthTokens current() throws IOException;

    /**
     * Callers must check the returned flag rather than assume the tokens were replaced.
     */
    boolean replaceIf(AuthTokens updated, String access, String refresh);

    Object signIn(String username, String password, Continuation<? super Unit> continuation);
    void clear();

    /** Spoils the stored access token, and the refresh token too when asked, so that the next call has to refresh. */
    void corruptTokens(String reason, boolean includeRefreshToken);

    Flow<Unit> getSessionLost();

    boolean hasSession();
}
