/*
 * Empty final class in the logger dependency-injection package, with no members.
 */
package ru.taldebex.core.logger.di;

public final class HiltWrapper_LoggerModule {
}
