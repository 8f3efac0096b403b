package ru.taldebex.chat

import android.app.Activity
import android.content.Intent
import android.widget.Button
import io.github.galvador.bridatec.ChatActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.RuntimeEnvironment
import androidx.compose.ui.semantics.getOrNull
import ru.taldebex.testing.AppRun
import ru.taldebex.testing.AppTest
import ru.taldebex.testing.Ui

/** The support chat: opened from the main screen's menu by a signed-in user. */
@LazyApplication(LazyLoad.ON)
class ChatTest : AppTest() {
    @Test
    fun signedInUserChatsWithSupportRatesAndSignsOut() {
        val app = AppRun.signIn()
        Ui.click("Меню")
        Ui.click("Чат с поддержкой")
        val chat = startedChat(app.get())
        Ui.waitForText("Чат поддержки", WAIT)
        val chatServer = AppRun.chat
        // The contact is the signed-in user (identifier = profile id) with the selected account.
        Ui.waitUntil("contact not identified: ${chatServer.contacts()}", WAIT) {
            chatServer.contactAttributes("1")?.get("accountsOid")?.asString == "100200300,100200301"
        }

        typeMessage("Не пришла квитанция")
        pressButton("Отправить")
        Ui.waitForText("Не пришла квитанция")
        Ui.waitUntil("message not on the server: ${chatServer.conversations()}") { chatServer.conversations().size == 1 }
        val conversation = chatServer.conversations().single()
        val id = conversation.get("id").asLong
        check(chatServer.messages(id).any { it.get("content").asString == "Не пришла квитанция" })
        check(conversation.getAsJsonObject("custom_attributes").get("account").asString == "100200300") { "$conversation" }

        // Live over the socket.
        Ui.waitUntil("no subscription") { chatServer.subscriptions() == 1 }
        chatServer.postAgentReply(id, "Проверим и ответим")
        Ui.waitForText("Оператор поддержки: Проверим и ответим", 5_000)

        // Socket down: the periodic catch-up (every 15 s of real time in the SDK) brings the reply.
        chatServer.setRealtimeAvailable(false)
        chatServer.closeSockets()
        Ui.waitUntil("socket still up") { chatServer.subscriptions() == 0 }
        chatServer.postAgentReply(id, "Квитанция отправлена повторно")
        Ui.waitForText("Квитанция отправлена повторно", 25_000)
        chatServer.setRealtimeAvailable(true)

        // The survey: a low mark goes to analytics and to the review prompt as a failure.
        chatServer.askSurvey(id, "emoji")
        Ui.waitUntil("no survey buttons", 25_000) { buttons().any { it.text == "2" } }
        pressButton("2")
        Ui.waitUntil("rating not on the server") {
            chatServer.messages(id).any { m ->
                m.getAsJsonObject("content_attributes")?.getAsJsonObject("submitted_values")
                    ?.getAsJsonObject("csat_survey_response")?.get("rating")?.asInt == 2
            }
        }
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        Ui.waitUntil("rating not tracked: ${analytics.loggedEvents}") {
            analytics.loggedEvents.any { it.name.contains("support_rated") && "${it.params.get("rating")}".startsWith("2") }
        }

        // The selected account reached the contact too.
        check(chatServer.contactAttributes("1")?.get("currentAccountOid")?.asString == "100200300") { "${chatServer.contacts()}" }

        // Sign out: the chat forgets the contact and drops its socket.
        chat.pause().stop().destroy()
        signOut()
        Ui.waitUntil("chat socket still subscribed") { chatServer.subscriptions() == 0 && chatServer.openSockets() == 0 }
    }

    private fun startedChat(activity: Activity): ActivityController<ChatActivity> {
        var intent: Intent? = null
        Ui.waitUntil("the chat did not start") {
            intent = shadowOf(activity).nextStartedActivity
            intent?.component?.className == ChatActivity::class.java.name
        }
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
    }

    private fun buttons(): List<Button> = Ui.windows().flatMap { Ui.views(it) }.filterIsInstance<Button>()

    private fun pressButton(text: String) {
        buttons().first { it.text.toString() == text }.performClick()
        Ui.idle()
    }

    private fun typeMessage(text: String) {
        Ui.windows().flatMap { Ui.views(it) }.filterIsInstance<android.widget.EditText>().single().setText(text)
        Ui.idle()
    }
}

/** The machine is shared: each screen gets up to a minute. */
internal const val WAIT = 60_000L

/** Profile (the user's name on the main screen) -> Выйти -> confirm, back to sign-in. */
internal fun signOut() {
    Ui.click("Иван")
    Ui.waitForText("Выйти", WAIT)
    Ui.click("Выйти")
    Ui.waitForText("Выйти из профиля?", WAIT)
    // The dialog's "Выйти" (its window comes last), not the profile's button under it.
    Ui.nodes().last {
        it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null &&
            it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { t -> t.text == "Выйти" } ||
            it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null &&
            it.children.any { c -> c.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { t -> t.text == "Выйти" } }
    }.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    Ui.idle()
    Ui.waitForText("Войти", WAIT)
}
