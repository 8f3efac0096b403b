package ru.taldebex.core.network;

/**
 * Компаньон {@link OkHttpClientProvider}.
 */
public final class OkHttpClientProviderCompanion {}
