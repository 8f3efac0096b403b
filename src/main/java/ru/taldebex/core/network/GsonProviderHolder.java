package ru.taldebex.core.network;

// Holds the shared GsonProvider_Factory instance.
public abstract class GsonProviderHolder {

    /**
     * Created once, when this holder class is first initialized.
     */
    static final GsonProvider_Factory INSTANCE = new GsonProvider_Factory();

}
