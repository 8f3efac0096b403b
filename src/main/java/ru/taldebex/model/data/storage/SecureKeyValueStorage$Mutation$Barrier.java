package ru.taldebex.model.data.storage;

import mutations.Mutation;

import coroutines.CompletionSignal;

/**
 * Queued mutation that carries a completion signal, named committed, for a waiting caller to
 * await.
 */
public final class SecureKeyValueStorage$Mutation$Barrier implements Mutation {
    public static final int $stable = 8;
    public final CompletionSignal committed;

    public SecureKeyValueStorage$Mutation$Barrier(CompletionSignal completionSignal) {
        completionSignal.getClass();
        this.committed = completionSignal;
    }

    public final CompletionSignal getCommitted() {
        return this.committed;
    }
}
