/*
 * Holds a LocalProvider created once, in static initialization, around
 * ComposeDefaults.secondaryDefault.
 */
package app.ui.compose2;

import app.compose.LocalProvider;

public abstract class ComposeLocals {
    public static final LocalProvider localValue;

    static {
        ComposeDefaults value = ComposeDefaults.secondaryDefault;
        localValue = new LocalProvider(value);
    }
}
