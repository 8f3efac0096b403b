/*
 * Declares a single boolean query, isChuckerEnabled, for implementations to answer.
 */
package ru.taldebex.core.network.debug;

public interface NetworkDebugConfig {
    boolean isChuckerEnabled();
}
