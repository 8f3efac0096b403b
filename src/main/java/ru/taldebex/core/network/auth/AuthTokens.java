/*
 * Immutable holder pairing the access and refresh tokens with a generation number.
 */
package ru.taldebex.core.network.auth;

public final class AuthTokens {
    private final String access;
    private final String refresh;
    private final long generation;

    public AuthTokens(String access, String refresh, long generation) {
        this.access = access;
        this.refresh = refresh;
        this.generation = generation;
    }

    public final String getAccess() {
        return access;
    }

    public final String getRefresh() {
        return refresh;
    }

    public final long getGeneration() {
        return generation;
    }

    @Override
    public String toString() {
        // Prints a fixed mask, so logging this object never shows either token.
        return "AuthTokens(***)";
    }
}
