package ru.taldebex.core.network.auth;

import app.chat.flow.i;

import java.io.IOException;

import se.z_2;

import we.d_2;

public interface AuthSession {

    /**
     * May throw IOException, which callers on the request path must handle.
     */
    AuthTokens current() throws IOException;

    /**
     * Callers must check the returned flag rather than assume the tokens were replaced.
     */
    boolean replaceIf(AuthTokens updated, String access, String refresh);

    Object signIn(String username, String password, d_2<? super z_2> continuation);
    void clear();

    i getSessionLost();

    boolean hasSession();
}
