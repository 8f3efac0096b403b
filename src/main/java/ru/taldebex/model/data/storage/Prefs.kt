/*
 * AuthHolder backed by a private SharedPreferences file, so tokens persist across process
 * restarts. Each getter and setter opens the file afresh, and setters write asynchronously with
 * apply().
 */
package ru.taldebex.model.data.storage

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import ru.taldebex.model.data.AuthHolder

class Prefs @Inject constructor(val context: Context) : AuthHolder {

    private val AUTH_DATA = "auth_data"
    private val KEY_TOKEN = "token"
    private val KEY_REFRESH_TOKEN = "refresh_token"
    private val KEY_EXPIRES = "expires"

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    /**
     * Returns an empty string, not null, when no token has been saved.
     */
    override var token: String?
        get() = getSharedPreferences(AUTH_DATA).getString(KEY_TOKEN, ACTIVE_TOKEN)
        set(value) = getSharedPreferences(AUTH_DATA).edit().putString(KEY_TOKEN, value).apply()

    override var refreshToken: String?
        get() = getSharedPreferences(AUTH_DATA).getString(KEY_REFRESH_TOKEN, ACTIVE_REFRESH_TOKEN)
        set(value) = getSharedPreferences(AUTH_DATA).edit().putString(KEY_REFRESH_TOKEN, value).apply()

    override var expires: Int?
        get() = getSharedPreferences(AUTH_DATA).getInt(KEY_EXPIRES, ACTIVE_EXPIRES)
        set(value) = getSharedPreferences(AUTH_DATA).edit().putInt(KEY_EXPIRES, value!!).apply()

    private var ACTIVE_EXPIRES = 0
    private val ACTIVE_TOKEN = ""
    private val ACTIVE_REFRESH_TOKEN = ""
}
