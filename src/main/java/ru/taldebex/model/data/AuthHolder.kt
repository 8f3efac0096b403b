/*
 * Contract for holding auth tokens; saveAuthData copies token and refresh token but leaves expires
 * untouched.
 */
package ru.taldebex.model.data

import ru.taldebex.entity.accounts.AuthData

interface AuthHolder {

    var token: String?

    var refreshToken: String?

    var expires: Int?

    fun saveAuthData(authData: AuthData) {
        token = authData.token
        refreshToken = authData.refreshToken
    }
}
