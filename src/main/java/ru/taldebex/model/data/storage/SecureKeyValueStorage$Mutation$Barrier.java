/*
 * Mutation that carries no key or value, only a CompletableDeferred of Unit exposed through
 * getCommitted. Code that queues it can await that deferred until whoever handles the mutation
 * completes it.
 */
package ru.taldebex.model.data.storage;

import ru.taldebex.model.data.storage.SecureKeyValueStorage.Mutation;

import kotlinx.coroutines.CompletableDeferred;

public final class SecureKeyValueStorage$Mutation$Barrier implements Mutation {
    public static final int $stable = 8;
    public final CompletableDeferred<kotlin.Unit> committed;

    public SecureKeyValueStorage$Mutation$Barrier(CompletableDeferred<kotlin.Unit> completionSignal) {
        // Rejects a null deferred, so getCommitted never returns null.
        completionSignal.getClass();
        this.committed = completionSignal;
    }

    public final CompletableDeferred<kotlin.Unit> getCommitted() {
        return this.committed;
    }
}
