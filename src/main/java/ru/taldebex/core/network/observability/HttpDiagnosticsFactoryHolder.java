package ru.taldebex.core.network.observability;

// Общий экземпляр фабрики, который возвращает HttpDiagnostics_Factory.create()
public abstract class HttpDiagnosticsFactoryHolder {
    /**
     * Created once, when this holder class is first loaded.
     */
    static final HttpDiagnostics_Factory INSTANCE = new HttpDiagnostics_Factory();
}
