/*
 * Hilt_RecoveryFragment.inject casts the component to this interface to fill RecoveryFragment's
 * fields.
 */
package ru.taldebex.ui.recovery;

public interface RecoveryFragment_GeneratedInjector {
    void injectRecoveryFragment(RecoveryFragment recoveryFragment);
}
