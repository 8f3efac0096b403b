/*
 * Runs app start-up in a fixed order: logging first, then Hilt's onCreate, then the app-wide parts
 * from the entry point. File cleanup runs last, on a background scope.
 */
package ru.taldebex

import androidx.core.app.NotificationManagerCompat
import dagger.hilt.EntryPoints
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.taldebex.core.logger.DiagnosticLog
import ru.taldebex.di.AppInitEntryPoint
import ru.taldebex.supportchat.FreshchatLeftoversCleanup

/**
 * The application: installs the diagnostic log, then starts the app-wide parts that
 * [AppInitEntryPoint] hands out.
 */
@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        // The log is installed before super.onCreate(), so it is ready while Hilt builds the
        // component graph.
        DiagnosticLog.INSTANCE.install(this, BuildConfig.DEBUG)
        super.onCreate()
        // This must come after super.onCreate(), because the entry point is read from the
        // component that call creates.
        val entryPoint = EntryPoints.get(this, AppInitEntryPoint::class.java)
        // SupervisorJob stops a failure in one launched job from cancelling the others. Nothing
        // here cancels the scope, so it lasts as long as the process.
        val scope = CoroutineScope(SupervisorJob() + entryPoint.dispatchers().io())
        entryPoint.tokenStore().preload()
        entryPoint.appLifecycleLogger().start()
        entryPoint.identityCoordinator().start()
        // Built here, the registrar registers the push token whenever a profile arrives.
        entryPoint.pushTokenRegistrar()
        val supportChat = entryPoint.supportChat()
        // init() is called before start() on the same instance.
        supportChat.init()
        supportChat.start()
        entryPoint.supportRatingCollector().start(scope)
        // The cleanup runs on the io dispatcher, and onCreate returns without waiting for it to
        // finish.
        scope.launch {
            FreshchatLeftoversCleanup(
                storage = entryPoint.keyValueStorage(),
                dataDir = dataDir,
                cacheDirs = listOfNotNull(cacheDir, externalCacheDir),
                externalFilesDir = getExternalFilesDir(null),
                channelDeleter = { NotificationManagerCompat.from(this@App).deleteNotificationChannel(it) },
            ).run()
        }
    }
}
