/*
 * Provider that builds a new Gson with default settings on every get() call.
 */
package ru.taldebex.core.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonProvider implements javax.inject.Provider {
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public Gson get() {
        // No type adapters or naming policies are registered.
        Gson gson = new GsonBuilder().create();
        return gson;
    }
}
