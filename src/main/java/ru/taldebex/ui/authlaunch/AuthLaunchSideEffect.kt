/*
 * One-off events for the sign-in screen: show a message, an error by default; open the environment
 * dialog on the current selection; share a report file.
 */
package ru.taldebex.ui.authlaunch

import java.io.File
import ru.taldebex.core.text.TextResource
import ru.taldebex.entity.api.ServerEnv

sealed interface AuthLaunchSideEffect {
    data class ShowMessage(
        val text: TextResource,
        val isError: Boolean = true,
    ) : AuthLaunchSideEffect

    data class ShowChangeApiDialog(
        val selected: ServerEnv,
    ) : AuthLaunchSideEffect
    data class ShareReport(val file: File) : AuthLaunchSideEffect
}
