/*
 * Empty final class in the DI package; declares no members.
 */
package ru.taldebex.core.crashreporting.di;

public final class HiltWrapper_CrashReportingModule {
}
