package ru.taldebex.testing

import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.taldebex.ui.app.AppActivity
import stubs.backend.BackendServer
import stubs.chat.ChatServer

/**
 * The app as a person starts it: the backend and chat server replacements on this machine, the
 * app's settings pointing at them, then the launcher activity. Test classes that use it load the application
 * lazily (@LazyApplication(LazyLoad.ON)), so the settings are in place before App.onCreate.
 */
object AppRun {
    /** The chat server replacement of the current test, started with [backend]. */
    lateinit var chat: ChatServer

    lateinit var backend: BackendServer

    fun backend(): BackendServer {
        TestKeyStore.install()
        chat = ChatServer.start(0)
        chat.exportSystemProperties()
        backend = BackendServer.start(0)
        System.setProperty("taldebex.server", "PROD")
        System.setProperty("taldebex.prod.api_url", backend.baseUrl())
        System.setProperty("taldebex.prod.client_id", backend.clientId())
        System.setProperty("taldebex.prod.client_secret", backend.clientSecret())
        return backend
    }

    fun stop() {
        backend.stop()
        chat.stop()
    }

    fun launch(): ActivityController<AppActivity> {
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(AppActivity::class.java).setup()
    }

    /** Launches the app, passes onboarding and signs in with an account number and password. */
    fun signIn(login: String = "100200300", password: String = "Qwerty123"): ActivityController<AppActivity> {
        val controller = launch()
        Ui.click("Далее")
        Ui.waitForText("Показания счётчиков")
        Ui.click("Далее")
        Ui.click("Начать")
        Ui.type("Номер лицевого счёта", login)
        Ui.type("Пароль", password)
        Ui.click("Войти")
        return controller
    }
}
