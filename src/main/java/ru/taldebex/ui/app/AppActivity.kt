/*
 * The launch view model is the state shared across this class: the splash condition reads its
 * phase, and the chat-from-notification job waits for its Done phase. Two collectors run only
 * while the activity is started. The update manager created in onCreate is released in onDestroy.
 */
package ru.taldebex.ui.app

import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.handlers.AppActivityUpdateListener
import app.ui.handlers.SplashKeepAdapter
import app.ui.handlers.UpdateStateHandler
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.taldebex.R
import ru.taldebex.core.analytics.AnalyticsTracker
import ru.taldebex.core.coroutines.DispatchersProvider
import ru.taldebex.core.network.auth.AuthFailureNotifier
import ru.taldebex.core.network.auth.AuthSession
import ru.taldebex.core.network.auth.SessionEndTrigger
import ru.taldebex.model.system.ResourceManager
import ru.taldebex.model.system.message.SystemMessage
import ru.taldebex.model.system.message.SystemMessageNotifier
import ru.taldebex.model.system.message.SystemMessageType
import ru.taldebex.model.system.message.payment.PaymentNotifier
import ru.taldebex.review.ReviewPrompt
import ru.taldebex.supportchat.SupportChat
import ru.taldebex.ui.global.BaseFragment

/**
 * The launcher activity: keeps the system splash until launch routing is done, hosts the app's
 * screens in [R.id.container] through the Cicerone navigator, hands back presses to the current
 * screen, shows session-lost handling and system messages, and offers the store's in-app update.
 */
class AppActivity : Hilt_AppActivity() {
    lateinit var systemMessageNotifier: SystemMessageNotifier
    lateinit var router: Router
    lateinit var resourceManager: ResourceManager
    lateinit var paymentNotifier: PaymentNotifier
    lateinit var analytics: AnalyticsTracker
    lateinit var authSession: AuthSession
    lateinit var authFailureNotifier: AuthFailureNotifier
    lateinit var dispatchers: DispatchersProvider
    lateinit var reviewPrompt: ReviewPrompt
    lateinit var supportChat: SupportChat
    lateinit var navigatorHolder: NavigatorHolder

    val launchViewModel: LaunchViewModel by viewModels()

    /**
     * Null until onCreate creates it; the snackbar action and onDestroy reach it through safe
     * calls.
     */
    @JvmField var appUpdateManager: AppUpdateManager? = null
    @JvmField val installStateListener = AppActivityUpdateListener(this)
    @JvmField val updateRequestCode = UPDATE_REQUEST_CODE

    private val navigator by lazy { AppNavigator(this, R.id.container) }

    private val currentFragment: BaseFragment?
        get() = supportFragmentManager.findFragmentById(R.id.container) as? BaseFragment

    /** The system splash stays while the launch phase is still the system one. */
    fun keepSystemSplash(): Boolean = launchViewModel.state.value.phase == LaunchPhase.System

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate; the splash stays on screen for as long as the adapter's
        // condition holds.
        installSplashScreen().setKeepOnScreenCondition(SplashKeepAdapter(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_flow_container)
        // Tells the view model whether the activity is being recreated from saved state or started
        // fresh.
        launchViewModel.onCreate(savedInstanceState != null)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When the container holds no BaseFragment, the router exits instead.
                currentFragment?.onBackPressed() ?: router.exit()
            }
        })
        lifecycleScope.launch {
            // Collection stops at onStop and restarts at onStart. The message flow has no replay,
            // so a system message sent while the activity is stopped is not shown here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    authSession.sessionLost.collect {
                        // NonCancellable lets the termination finish on the IO dispatcher even if
                        // stopping the activity cancels this collector mid-call.
                        withContext(NonCancellable + dispatchers.io()) {
                            authFailureNotifier.onSessionTerminated(SessionEndTrigger.TOKEN_KEY_LOST, null)
                        }
                    }
                }
                launch { systemMessageNotifier.notifier.collect { showSystemMessage(it) } }
            }
        }
        // Asks the store for update info on each creation and passes the result to
        // UpdateStateHandler only when the request succeeds.
        appUpdateManager = AppUpdateManagerFactory.create(this).also { manager ->
            manager.appUpdateInfo.addOnSuccessListener { UpdateStateHandler(this, 1).invoke(it) }
        }
        // Only a fresh start opens the chat from the intent, so a recreation such as after
        // rotation does not open it again.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                // A chat push opened the app: the chat opens once launch routing is done.
                launchViewModel.state.first { it.phase == LaunchPhase.Done }
                supportChat.openFromNotification(this@AppActivity, intent)
            }
        }
    }

    override fun onDestroy() {
        // Skipped when the manager was never created.
        appUpdateManager?.unregisterListener(installStateListener)
        super.onDestroy()
    }

    /** A flexible update has been downloaded: offer to restart into it. */
    fun popupSnackbarForCompleteUpdate() {
        Snackbar.make(findViewById(R.id.container), R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.update_restart) { appUpdateManager?.completeUpdate() }
            .show()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is attached only after fragments resume and is removed in onPause;
        // commands sent while it is absent wait in the holder.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    private fun showSystemMessage(message: SystemMessage) {
        // An empty text is dropped whatever its type.
        if (message.text.isEmpty()) return
        when (message.type) {
            SystemMessageType.TOAST -> showToastMessage(message.text)
            SystemMessageType.ALERT -> showAlertMessage(message.text)
        }
    }

    private fun showToastMessage(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    private fun showAlertMessage(text: String) {
        // The OK button has no listener; pressing it only closes the dialog.
        AlertDialog.Builder(this)
            .setMessage(text)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    companion object {
        /**
         * Request code of the update flow, exposed to the update handlers through
         * updateRequestCode.
         */
        const val UPDATE_REQUEST_CODE = 1001
    }
}
