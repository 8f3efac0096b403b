package ru.taldebex.core.network.error;

/**
 * Компаньон {@link DefaultErrorMapper}.
 */
public final class ErrorMapperCompanion {}
