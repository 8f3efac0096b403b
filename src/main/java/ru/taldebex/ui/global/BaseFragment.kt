/*
 * Shared base for fragments: onCreate sets the shared-element enter and return transitions, and
 * each onResume reads two overridable light-bar flags and posts an update of the window's system
 * UI flags for the status bar and, on API 26 and above, the navigation bar. It also offers
 * keyboard hiding through the root view, a one-button error dialog, a back-press hook for
 * subclasses, and whenAttached, which passes actions to an AttachedCallback built from isAdded and
 * requireContext.
 */
package ru.taldebex.ui.global

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet
import ru.taldebex.R
import ru.taldebex.extension.hideKeyboard

/**
 * Base class for all fragments in the application.
 * Provides utility methods for keyboard management and alert dialogs.
 */
abstract class BaseFragment : Fragment() {

    /**
     * True unless uiMode masked with UI_MODE_NIGHT_MASK equals UI_MODE_NIGHT_YES, so both night-no
     * and night-undefined give light bars.
     */
    open val showLightNavigationBar: Boolean
        get() = !((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)

    open val showLightStatusBar: Boolean
        get() = !((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)

    /**
     * Override to provide the screen name; null by default.
     */
    open val screenName: String? get() = null

    /**
     * Override to handle back-press interception inside the fragment.
     * Called from FlowFragment.onBackPressed.
     */
    open fun onBackPressed() { /* no-op */ }

    /**
     * Hides soft keyboard.
     */
    fun hideKeyboard() {
        // requireView throws IllegalStateException when the view is not created or already
        // destroyed, so call this only while the view exists.
        val view = requireView()
        view.hideKeyboard()
    }

    /**
     * Shows standard error dialog with [message].
     */
    fun showErrorMessage(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        // The builder's themed context resolves the title and button text.
        val params = builder.context
        builder.setTitle(params.getText(R.string.error_dialog_title))
        builder.setMessage(message)
        val positiveText = params.getText(R.string.ok)
        builder.setPositiveButton(positiveText, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        builder.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each access to sharedElementTransition builds a new TransitionSet, so enter and return
        // get separate instances.
        sharedElementEnterTransition = sharedElementTransition
        sharedElementReturnTransition = sharedElementTransition
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let { window ->
            val isLightStatusBar = showLightStatusBar
            val isLightNavigationBar = showLightNavigationBar

            // Deferred to the decor view's message queue, so the flags change after onResume
            // returns, not inside it.
            window.decorView.post {
                val systemUiVisibility = window.decorView.systemUiVisibility
                window.decorView.systemUiVisibility = if (isLightStatusBar) {
                    systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    // Clearing with inv() keeps every other flag; e.g. flags 0x2010 without the
                    // light status flag 0x2000 become 0x0010.
                    systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }

                // The light navigation bar flag exists only from API 26, so older versions skip
                // it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.decorView.systemUiVisibility = if (isLightNavigationBar) {
                        // Reads the value just written, so the status-bar change made above is
                        // kept.
                        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    } else {
                        window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                    }
                }
            }
        }
    }

    /**
     * Lambdas, not values, so isAdded and requireContext are evaluated each time they are called.
     */
    protected val attachedCallbacks = AttachedCallback(
        { isAdded },
        { requireContext() },
    )

    /**
     * Runs [action] once the fragment is attached.
     */
    fun whenAttached(action: (Context) -> Unit) {
        attachedCallbacks.run(action)
    }

    companion object {
        /**
         * A getter, not a stored field: every access returns a new 200 ms set of bounds and
         * transform changes, reparenting through the overlay.
         */
        val sharedElementTransition: TransitionSet
            get() = TransitionSet().apply {
                addTransition(ChangeBounds())
                addTransition(ChangeTransform().apply {
                    reparentWithOverlay = true
                    reparent = true
                })
                setDuration(200L)
            }
    }
}
