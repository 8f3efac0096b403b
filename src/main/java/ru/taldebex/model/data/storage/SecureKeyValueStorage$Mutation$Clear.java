/*
 * Mutation that carries only a generation number, a long fixed at construction and read through
 * getGeneration.
 */
package ru.taldebex.model.data.storage;

import ru.taldebex.model.data.storage.SecureKeyValueStorage.Mutation;

public final class SecureKeyValueStorage$Mutation$Clear implements Mutation {
    public static final int $stable = 0;
    public final long generation;

    public SecureKeyValueStorage$Mutation$Clear(long j) {
        this.generation = j;
    }

    public final long getGeneration() {
        return this.generation;
    }
}
