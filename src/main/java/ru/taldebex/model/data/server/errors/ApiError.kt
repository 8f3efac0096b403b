/*
 * Unchecked exception carrying an API error message string for callers.
 */
package ru.taldebex.model.data.server.errors

class ApiError(val apiError: String) : RuntimeException()
