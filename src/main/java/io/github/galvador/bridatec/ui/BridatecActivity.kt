/*
 * Opens the chat screen once the shared identity from BridatecSingleton exists, and closes at once
 * when it doesn't. With an identity, onCreate attaches the identity's storage cache to the
 * activity lifecycle, builds an image loader on the identity's HTTP client, and works out dark or
 * light from the configured theme and the device night mode. It styles the system bars to match
 * before handing everything to DiagnosticComposable through setContent.
 */
package io.github.galvador.bridatec.ui

import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.chat.ui.DiagnosticComposable
import app.chat.ChatViewModel
import bridatec.BridatecSingleton
import bridatec.LogLevel
import bridatec.ThemeMode
import coil.ImageLoader
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import theme.SystemBarColors

class BridatecActivity : ComponentActivity() {

    /**
     * Created lazily by viewModels(), scoped to this activity and kept across configuration
     * changes.
     */
    private val viewModel: ChatViewModel by viewModels()

    // Edge-to-edge with transparent bars; the bar icon contrast follows [dark].
    fun setupSystemBars(dark: Boolean) {
        val statusBarStyle = if (dark) {
            SystemBarStyle.dark(Color.TRANSPARENT)
        } else {
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        }
        val navigationBarStyle = if (dark) {
            SystemBarStyle.dark(Color.TRANSPARENT)
        } else {
            // Unlike the status bar, the light navigation bar passes
            // SystemBarColors.navigationBarScrim as its second scrim.
            SystemBarStyle.light(Color.TRANSPARENT, SystemBarColors.navigationBarScrim)
        }
        enableEdgeToEdge(statusBarStyle, navigationBarStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched before init: there is nothing to render, so log it and close.
        val identity = BridatecSingleton.instance
        if (identity == null) {
            if (Logger.isEnabled(LogLevel.WARN)) {
                val message = try {
                    "chat opened before init, closed"
                } catch (e: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.WARN, LogCategory.UI, null, message)
            }
            // The return is needed so nothing below runs with a null identity after finish().
            finish()
            return
        }
        // The storage cache then receives this activity's lifecycle events; it is registered on
        // each onCreate.
        lifecycle.addObserver(identity.storageCache)
        // Image loader sharing the session's HTTP client, without a disk cache.
        val imageLoader = ImageLoader.Builder(this)
            .okHttpClient { identity.httpClient }
            .diskCache(null)
            .build()
        // Infix `and` binds tighter than `!=`, so this reads as (flags and FLAG_DEBUGGABLE) != 0.
        val debug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        val theme = identity.config.theme.darkMode
        // The mask keeps only the night bits, so UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED both
        // give false.
        val systemDark = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        // [ThemeMode.DEFAULT] follows the device night mode.
        val dark = when (theme) {
            ThemeMode.FollowSystem -> systemDark
            ThemeMode.Light -> false
            ThemeMode.Dark -> true
        }
        // Runs before setContent so the bars are styled before the first frame.
        setupSystemBars(dark)
        setContent {
            DiagnosticComposable(identity, viewModel, imageLoader, debug)
        }
    }

    companion object {
        /** Extras of the intent that opens the chat: conversation title, composer text, custom attributes (a Bundle of strings). */
        const val EXTRA_TITLE = "io.github.sampleuser.bridatec.extra.TITLE"
        const val EXTRA_MESSAGE = "io.github.sampleuser.bridatec.extra.MESSAGE"
        const val EXTRA_ATTRIBUTES = "io.github.sampleuser.bridatec.extra.ATTRIBUTES"
    }
}
