/*
 * Declares an availability check and the Intent that implementations supply for launching.
 */
package ru.taldebex.core.network.debug;

import android.content.Intent;

public interface NetworkInspector {
    boolean isAvailable();
    Intent launchIntent();
}
