package ru.taldebex.testing

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.FileProvider
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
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
    /** A loaded machine runs the app slowly: each screen gets a minute. */
    private const val WAIT = 60_000L

    /** The chat server replacement of the current test, started with [backend]. */
    lateinit var chat: ChatServer

    lateinit var backend: BackendServer

    fun backend(): BackendServer {
        freshUiDispatcher()
        forgetFileProviderRoots()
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

    private val launched = mutableListOf<ActivityController<AppActivity>>()

    /**
     * Closes what the test launched and lets its last frames run: Compose's frame dispatch on the
     * main thread outlives the test, and a frame left pending would hold back the next test's.
     */
    fun stop() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        repeat(10) { Ui.idle() }
        backend.stop()
        chat.stop()
    }

    /**
     * Starts the launcher activity and lets a second of the app's time pass once its splash is
     * gone, as a person looks before pressing: a press in the first frames can be lost.
     */
    fun launch(): ActivityController<AppActivity> {
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(AppActivity::class.java).setup().also { launched += it }
        Ui.waitUntil("the splash stays") { !controller.get().keepSystemSplash() }
        repeat(20) { Ui.idle() }
        return controller
    }

    /** Passes the three onboarding pages, each awaited before its button is pressed, up to sign-in. */
    fun passOnboarding() {
        for ((shown, button) in listOf("Оплата без комиссии" to "Далее", "Показания счётчиков" to "Далее", "Поддержка рядом" to "Начать")) {
            Ui.waitForText(shown, WAIT)
            Ui.click(button)
        }
        Ui.waitForText("Номер лицевого счёта", WAIT)
    }

    /** Launches the app, passes onboarding and signs in with an account number and password, up to the main screen. */
    fun signIn(login: String = "100200300", password: String = "Qwerty123"): ActivityController<AppActivity> {
        val controller = launch()
        passOnboarding()
        Ui.type("Номер лицевого счёта", login)
        Ui.type("Пароль", password)
        Ui.click("Войти")
        Ui.waitForText("Меню", WAIT)
        return controller
    }

    /** Types the code sent to [phone], then, on the screen titled [title], the new [password] twice, and saves it. */
    fun setPasswordByCode(phone: String, title: String, password: String) {
        Ui.waitForText("Введите код", WAIT)
        Ui.type("Код", backend.lastCode(phone))
        Ui.waitForText(title, WAIT)
        Ui.type("Пароль", password)
        Ui.type("Повторите пароль", password)
        Ui.click("Сохранить")
    }

    /**
     * FileProvider keeps the folders of the first app it served for the whole process; each test's app
     * has folders of its own, and a URI for a file in them would be refused.
     */
    private fun forgetFileProviderRoots() {
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        synchronized(cache.get(null)) { (cache.get(null) as HashMap<*, *>).clear() }
    }

    /**
     * Compose keeps its main-thread dispatchers for the whole test process; a frame dispatch that the
     * last test's looper dropped would leave them waiting for ever. Each test starts with a fresh one.
     */
    private fun freshUiDispatcher() {
        val field = AndroidUiDispatcher::class.java.getDeclaredField("currentThread")
        field.isAccessible = true
        (field.get(null) as ThreadLocal<*>).remove()
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            main.javaClass.getDeclaredField(name).apply { isAccessible = true }.setBoolean(main, false)
        }
        main.dispatch(EmptyCoroutineContext, Runnable {})
    }
}
