/*
 * Holds a LocalProvider created once, in static initialization, around
 * ComposeDefaults.defaultValue.
 */
package app.ui.compose2;

import app.compose.LocalProvider;

public abstract class ComposeLocalsDefaults {
    public static final LocalProvider localValue;

    static {
        ComposeDefaults value = ComposeDefaults.defaultValue;
        localValue = new LocalProvider(value);
    }
}
