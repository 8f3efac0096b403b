package ru.taldebex.core.network.di;

/**
 * Empty final class with no fields, constructors or methods declared.
 */
public final class HiltWrapper_NetworkBindsModule {}
