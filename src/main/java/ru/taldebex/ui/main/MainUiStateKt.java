/*
 * Declares an empty class with no fields or methods.
 */
package ru.taldebex.ui.main;

public final class MainUiStateKt {
}
