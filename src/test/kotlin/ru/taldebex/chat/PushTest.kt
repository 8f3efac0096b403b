package ru.taldebex.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import io.github.galvador.bridatec.ChatActivity
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.notification.ItpcFirebaseMessagingService
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.testing.Ui
import ru.taldebex.ui.app.AppActivity

/** Pushes: the device token on the backend while signed in; a chat push that opens the chat. */
@LazyApplication(LazyLoad.ON)
class PushTest : AppTest() {
    @After
    override fun tearDown() {
        super.tearDown()
        // Firebase lives in statics of the test process: later tests start without it, as before this class.
        FirebaseApp.getApps(RuntimeEnvironment.getApplication()).forEach { it.delete() }
    }


    @Test
    fun deviceTokenIsAddedAfterSignInSentAgainWhenRenewedAndRemovedOnSignOut() {
        fcmHoldsToken("fcm-token-1")
        AppRun.signIn()
        Ui.waitUntil("token not added", WAIT) { "fcm-token-1" in pushTokens() }

        // FCM renews the token: the library stores it and hands it to the messaging service.
        fcmHoldsToken("fcm-token-2")
        Robolectric.buildService(ItpcFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-2")
        Ui.waitUntil("renewed token not added", WAIT) { "fcm-token-2" in pushTokens() }

        signOut()
        Ui.waitUntil("token not removed", WAIT) { "fcm-token-2" !in pushTokens() }
    }

    @Test
    fun chatPushShowsNotificationThatOpensTheChat() {
        val first = AppRun.signIn()
        val service = Robolectric.buildService(ItpcFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("100000000000@fcm.googleapis.com").setData(
                mapOf("cw_v" to "1", "cw_type" to "message", "cw_conversation_id" to "7", "cw_preview" to "Ответ поддержки"),
            ).build(),
        )
        val context = RuntimeEnvironment.getApplication()
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        val notification = shown.singleOrNull() ?: throw AssertionError("notifications: $shown")
        check(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "Ответ поддержки")

        first.pause().stop().destroy()
        val tapped = Robolectric.buildActivity(AppActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        Ui.waitUntil("the chat did not open") {
            shadowOf(tapped.get()).nextStartedActivity?.component?.className == ChatActivity::class.java.name
        }
    }

    /**
     * Firebase started as the merged manifest and the google-services values start it in the app,
     * with [token] in its token store as FCM (through Play services, absent here) leaves it. The real
     * FirebaseMessaging then gives that token to the app.
     */
    private fun fcmHoldsToken(token: String) {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).none { it.applicationContext === app }) {
            FirebaseApp.getApps(app).forEach { it.delete() }
            // Firebase finds its components in the metadata of its discovery service (the library manifests).
            shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = app.packageName
                name = "com.google.firebase.components.ComponentDiscoveryService"
                applicationInfo = app.applicationInfo
                metaData = Bundle().apply {
                    for (registrar in listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar")) {
                        putString("com.google.firebase.components:com.google.firebase.$registrar", "com.google.firebase.components.ComponentRegistrar")
                    }
                }
            })
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:$SENDER:android:0123456789abcdef").setProjectId("taldebex-test")
                    .setApiKey("AIzaTestKeyForTheLocalRun0000000000000").setGcmSenderId(SENDER).build(),
            )
            // The library keeps its token store in a static; a store of an earlier test's application is dropped.
            FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        }
        val store = Class.forName("com.google.firebase.messaging.Store").getDeclaredConstructor(Context::class.java)
            .apply { isAccessible = true }.newInstance(app)
        @Suppress("DEPRECATION")
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", SENDER, token, version)
    }

    /** Device token -> user id, as the backend replacement keeps them. */
    @Suppress("UNCHECKED_CAST")
    private fun pushTokens(): Map<String, String> {
        val data = AppRun.backend.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(AppRun.backend)
        val tokens = data.javaClass.getDeclaredField("pushTokens").apply { isAccessible = true }.get(data) as Map<String, String>
        return synchronized(data) { HashMap(tokens) }
    }
}

private const val SENDER = "100000000000"
