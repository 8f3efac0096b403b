/*
 * Contract that injects a RecoveryFlow. Hilt_RecoveryFlow.inject casts its component to it.
 */
package ru.taldebex.ui.recovery.flow;

public interface RecoveryFlow_GeneratedInjector {
    void injectRecoveryFlow(RecoveryFlow recoveryFlow);
}
