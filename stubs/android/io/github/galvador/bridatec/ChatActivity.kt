/*
 * Stand-in for the chat SDK's screen (io/github/galvador/bridatec/ui/BridatecActivity.kt). The SDK
 * is not served by any registry and its decompiled copy can't compile. A plain Views screen: the
 * conversation's messages, a composer with a send button, and rating buttons 1..5 while the last
 * message is a survey (content type input_csat).
 */
package io.github.galvador.bridatec

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.taldebex.R

class ChatActivity : ComponentActivity() {

    private lateinit var banner: TextView
    private lateinit var scroll: ScrollView
    private lateinit var list: LinearLayout
    private lateinit var ratings: LinearLayout
    private lateinit var input: EditText
    private var attributes: Map<String, String> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.bridatec_chat_title)
        setTitle(title)
        attributes = intent.getBundleExtra(EXTRA_ATTRIBUTES)?.let { bundle ->
            bundle.keySet().associateWith { bundle.getString(it).orEmpty() }
        }.orEmpty()
        val padding = (12 * resources.displayMetrics.density).toInt()

        banner = TextView(this).apply {
            setText(R.string.bridatec_banner_connecting)
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, 0, padding, 0)
        }
        scroll = ScrollView(this).apply { addView(list) }
        ratings = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            visibility = View.GONE
        }
        input = EditText(this).apply {
            setHint(R.string.bridatec_composer_hint)
            if (savedInstanceState == null) intent.getStringExtra(EXTRA_MESSAGE)?.let { setText(it) }
        }
        val send = Button(this).apply {
            setText(R.string.bridatec_attach_confirm_send)
            setOnClickListener { sendTyped() }
        }
        val composer = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(input, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
            addView(send, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@ChatActivity).apply {
                text = title
                textSize = 20f
                setPadding(padding, padding, padding, padding)
            })
            addView(banner)
            addView(scroll, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(ratings)
            addView(composer)
        })

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { Bridatec.messages.collect { render(it) } }
                launch { Bridatec.realtime.collect { banner.visibility = if (it) View.GONE else View.VISIBLE } }
            }
        }
        lifecycleScope.launch { Bridatec.openScreen() }
    }

    override fun onStart() {
        super.onStart()
        Bridatec.screenShown(this, true)
    }

    override fun onStop() {
        Bridatec.screenShown(this, false)
        super.onStop()
    }

    override fun onDestroy() {
        Bridatec.screenShown(this, false)
        super.onDestroy()
    }

    private fun sendTyped() {
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        input.setText("")
        lifecycleScope.launch {
            // An unsent text goes back to the composer.
            if (!Bridatec.send(text, attributes) && input.text.isEmpty()) input.setText(text)
        }
    }

    private fun render(messages: List<ChatMessage>) {
        list.removeAllViews()
        messages.forEach { message ->
            list.addView(TextView(this).apply {
                text = "${author(message)}: ${body(message)}"
                setPadding(0, 8, 0, 8)
            })
        }
        val survey = messages.lastOrNull()?.takeIf { it.isSurvey && it.surveyRating == null }
        ratings.removeAllViews()
        ratings.visibility = if (survey == null) View.GONE else View.VISIBLE
        if (survey != null) {
            for (rating in 1..MAX_RATING) {
                ratings.addView(Button(this).apply {
                    text = rating.toString()
                    contentDescription = getString(R.string.bridatec_survey_rate, rating, MAX_RATING)
                    setOnClickListener { rate(survey, rating) }
                }, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
            }
        }
        scroll.post { scroll.fullScroll(View.FOCUS_DOWN) }
    }

    private fun rate(survey: ChatMessage, rating: Int) {
        lifecycleScope.launch {
            if (Bridatec.answerSurvey(survey.id, rating)) {
                Toast.makeText(this@ChatActivity, R.string.bridatec_survey_thanks, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@ChatActivity, R.string.bridatec_survey_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun author(message: ChatMessage): String =
        if (message.messageType == 0) getString(R.string.bridatec_push_you)
        else message.senderName ?: title.toString()

    private fun body(message: ChatMessage): String = when {
        message.deleted -> getString(R.string.bridatec_message_deleted)
        message.isSurvey && message.surveyRating != null ->
            message.content.orEmpty() + " " + getString(R.string.bridatec_survey_rated, message.surveyRating, MAX_RATING)
        else -> message.content.orEmpty()
    }

    companion object {
        const val EXTRA_TITLE = "io.github.galvador.bridatec.extra.TITLE"
        const val EXTRA_MESSAGE = "io.github.galvador.bridatec.extra.MESSAGE"
        const val EXTRA_ATTRIBUTES = "io.github.galvador.bridatec.extra.ATTRIBUTES"
        private const val MAX_RATING = 5
    }
}
