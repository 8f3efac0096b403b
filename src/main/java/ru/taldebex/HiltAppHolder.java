/*
 * Keeps one Hilt_App reference, fixed once the holder is constructed.
 */
package ru.taldebex;

public final class HiltAppHolder {
    public final Hilt_App app;

    public HiltAppHolder(Hilt_App app) {
        this.app = app;
    }
}
