package ru.taldebex.core.network.diagnostics;

import java.net.UnknownHostException;

/**
 * {@link UnknownHostException} с исходным именем ошибки, которое
 * {@link TimingEventListener#buildResult} подставляет вместо имени класса исключения.
 */
public final class OriginalHostException extends UnknownHostException {

    /**
     * May be null; buildResult then falls back to the exception class's simple name.
     */
    private final String original;

    public OriginalHostException(String message, String original) {
        super(message);
        this.original = original;
    }

    public final String getOriginal() { return original; }
}
