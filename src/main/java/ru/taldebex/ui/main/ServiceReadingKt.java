/*
 * An empty final class that declares no members and runs no code.
 */
package ru.taldebex.ui.main;

public final class ServiceReadingKt {
}
