/*
 * Holds a token and a refresh token together as an immutable value.
 */
package ru.taldebex.core.model.auth

data class AuthData(
	val token: String,
	val refreshToken: String,
)
