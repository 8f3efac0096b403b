/*
 * Implements NetworkInspector around a Context kept from construction; as written, isAvailable
 * always returns false and launchIntent always returns null, so nothing is ever launched.
 */
package ru.taldebex.core.network.debug;

import android.content.Context;
import android.content.Intent;

public final class ChuckerNetworkInspector implements NetworkInspector {

    private final Context context;

    public ChuckerNetworkInspector(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailable() {
        // заглушка: инспектор недоступен
        return false;
    }

    @Override
    public Intent launchIntent() { return null; }
}
