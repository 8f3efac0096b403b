/*
 * Adapts ReceiptSettingsViewModel_Factory to ReceiptSettingsViewModel.Factory. Callers hold the
 * interface and supply only the bundle; every other dependency comes from the delegate's
 * providers.
 */
package ru.taldebex.ui.receipt;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;


public final class ReceiptSettingsViewModel_Factory_Impl implements ReceiptSettingsViewModel.Factory {
    public final ReceiptSettingsViewModel_Factory delegateFactory;

    public ReceiptSettingsViewModel_Factory_Impl(ReceiptSettingsViewModel_Factory receiptSettingsViewModel_Factory) {
        this.delegateFactory = receiptSettingsViewModel_Factory;
    }

    @Override
    public ReceiptSettingsViewModel create(ReceiptSettingsBundle receiptSettingsBundle) {
        return this.delegateFactory.get(receiptSettingsBundle);
    }

    /**
     * Both static methods wrap a new adapter in InstanceFactory, which returns that one adapter on
     * every get. They differ only in which Provider type they return.
     */
    public static Provider<ReceiptSettingsViewModel.Factory> create(ReceiptSettingsViewModel_Factory receiptSettingsViewModel_Factory) {
        return InstanceFactory.create(new ReceiptSettingsViewModel_Factory_Impl(receiptSettingsViewModel_Factory));
    }

    public static dagger.internal.Provider<ReceiptSettingsViewModel.Factory> createFactoryProvider(ReceiptSettingsViewModel_Factory receiptSettingsViewModel_Factory) {
        return InstanceFactory.create(new ReceiptSettingsViewModel_Factory_Impl(receiptSettingsViewModel_Factory));
    }
}
