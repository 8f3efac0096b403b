package ru.taldebex.auth

import android.app.Application
import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.taldebex.core.coroutines.AppDispatchers
import ru.taldebex.core.crashreporting.FirebaseCrashReporter
import ru.taldebex.di.module.StorageModule

/** The session kept for the next start, in the token store as the app's storage module builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoredSessionTest {
    @Test
    fun aStoredSessionThatCanNotBeOpenedIsDroppedSoSignInShows() {
        val app = RuntimeEnvironment.getApplication()
        // An encrypted record cut short on the disk: its blob is shorter than the cipher's IV.
        app.getSharedPreferences("token_store", Context.MODE_PRIVATE).edit()
            .putString("mode", "enc").putString("blob", "AAAAAA==").commit()
        val store = StorageModule.INSTANCE.tokenStore(app, AppDispatchers(), FirebaseCrashReporter())
        assertNull(store.current())
        assertFalse(store.hasSession())
    }
}
