package ru.taldebex.ui.global.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.global.BaseFragment

/**
 * Base of the Compose screens: the view is a ComposeView that draws [Content] in the app theme.
 */
abstract class BaseComposeFragment : BaseFragment() {

    @Composable
    abstract fun Content()

    /**
     * Defaults to false; subclasses override it to draw under the status bar.
     */
    open val drawsUnderStatusBar: Boolean
        get() = false

    /**
     * Defaults to the theme's base background; subclasses override it to change the colour behind
     * the status bar.
     */
    @Composable
    open fun statusBarBackground(): Color = AppTheme.colors.backgroundBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fresh compose view is built on every onCreateView, so no view is reused when the view
        // is recreated.
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme {
                if (drawsUnderStatusBar) {
                    Box(Modifier.fillMaxSize()) { Content() }
                } else {
                    // The status bar area gets its own background, and the content starts below it.
                    Column(Modifier.fillMaxSize()) {
                        Box(Modifier.fillMaxWidth().windowInsetsTopHeight(WindowInsets.statusBars).background(statusBarBackground()))
                        Box(Modifier.fillMaxWidth().weight(1f)) { Content() }
                    }
                }
            }
        }
        return composeView
    }
}
