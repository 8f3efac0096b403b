/*
 * Empty final class; it carries no fields, methods or logic.
 */
package ru.taldebex.di.module;

public final class HiltWrapper_StorageBindsModule {
}
