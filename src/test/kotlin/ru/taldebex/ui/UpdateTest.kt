package ru.taldebex.ui

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.After
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.testing.Ui

/**
 * The in-app update (AppActivity): an update the store offers starts the flexible flow, and a finished
 * download is offered as a restart. Play's own FakeAppUpdateManager stands for the store; the app takes
 * its manager from AppUpdateManagerFactory, so the factory hands it over here.
 */
@LazyApplication(LazyLoad.ON)
@Config(shadows = [ShadowAppUpdateManagerFactory::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class UpdateTest : AppTest() {
    @After
    override fun tearDown() {
        ShadowAppUpdateManagerFactory.manager = null
        super.tearDown()
    }

    @Test
    fun offeredUpdateShowsTheStorePromptAndADownloadedOneOffersARestart() {
        val store = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(Int.MAX_VALUE) }
        ShadowAppUpdateManagerFactory.manager = store
        AppRun.launch()
        Ui.waitUntil("no update prompt") { store.isConfirmationDialogVisible }

        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        Ui.waitForText("Обновление загружено")
        Ui.click("Перезапустить")
        Ui.waitUntil("the update was not installed") { store.isInstallSplashScreenVisible }
    }
}

/** Hands the app the update manager of the test. */
@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    companion object {
        var manager: AppUpdateManager? = null

        @JvmStatic
        @Implementation
        fun create(@Suppress("UNUSED_PARAMETER") context: Context): AppUpdateManager =
            manager ?: throw IllegalStateException("no update manager given")
    }
}
