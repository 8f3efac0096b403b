package ru.taldebex.chat

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.RemoteMessage
import io.github.galvador.bridatec.ChatActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.taldebex.notification.ItpcFirebaseMessagingService
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.Ui
import ru.taldebex.ui.app.AppActivity

/** Pushes (issue 15): the device token on the backend while signed in; a chat push that opens the chat. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PushTest {
    @Before
    fun setUp() {
        AppRun.backend()
    }

    @After
    fun tearDown() = AppRun.stop()


    @Test
    fun chatPushShowsNotificationThatOpensTheChat() {
        val first = signedIn()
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

    /** Device token -> user id, as the backend replacement keeps them. */
    @Suppress("UNCHECKED_CAST")
    private fun pushTokens(): Map<String, String> {
        val data = AppRun.backend.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(AppRun.backend)
        val tokens = data.javaClass.getDeclaredField("pushTokens").apply { isAccessible = true }.get(data) as Map<String, String>
        return synchronized(data) { HashMap(tokens) }
    }
}
