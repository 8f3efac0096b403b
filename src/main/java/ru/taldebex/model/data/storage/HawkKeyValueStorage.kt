/*
 * Key-value store backed by Hawk, with typed accessors for the user profile and the tutor flag
 * plus raw get and set by any key. HawkWrapper.init runs in the constructor, so it has already run
 * with the context before any accessor reaches Hawk.
 */
package ru.taldebex.model.data.storage

import android.content.Context
import com.orhanobut.hawk.Hawk
import javax.inject.Inject
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.utils.HawkWrapper

class HawkKeyValueStorage @Inject constructor(val context: Context) : KeyValueStorage {

    init {
        HawkWrapper.init(context)
    }

    override fun clear() {
        // Removes every Hawk entry, including values written through setValue, not only those
        // under Keys.
        Hawk.deleteAll()
    }

    override fun getProfile(): UserProfile? {
        return Hawk.get(Keys.PROFILE.key, null)
    }

    override fun setProfile(profile: UserProfile?) {
        Hawk.put(Keys.PROFILE.key, profile)
    }

    override fun isTutorShowed(): Boolean {
        return Hawk.get(Keys.TUTOR.key, false)
    }

    override fun setTutorShowed(showed: Boolean) {
        Hawk.put(Keys.TUTOR.key, showed)
    }

    override fun getValue(key: String): Any? {
        return Hawk.get(key)
    }

    override fun setValue(key: String, value: Any?) {
        Hawk.put(key, value)
    }

    enum class Keys(val key: String) {
        PROFILE("profile_key"),
        TUTOR("tutor"),
        OFFICES("offices"),
        ACCOUNT("accountRelay"),
    }
}
