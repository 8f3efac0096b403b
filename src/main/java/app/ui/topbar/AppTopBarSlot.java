/*
 * Names the three top bar slots; they are declared as Leading, Title, Trailing, so their ordinals
 * are 0, 1 and 2.
 */
package app.ui.topbar;

public enum AppTopBarSlot {
    Leading, Title, Trailing
}
