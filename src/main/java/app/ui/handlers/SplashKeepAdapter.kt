/*
 * Keeps the system splash screen visible for as long as the activity's keepSystemSplash returns
 * true.
 */
package app.ui.handlers

import androidx.core.splashscreen.SplashScreen
import ru.taldebex.ui.app.AppActivity

class SplashKeepAdapter(
    private val activity: AppActivity,
) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = activity.keepSystemSplash()
}
