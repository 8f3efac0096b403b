/*
 * Base for fragments that host a nested Cicerone stack in R.id.container of their own layout. An
 * AppNavigator on the child fragment manager is attached to the injected holder from onResume to
 * onPause, and on first creation it is seeded with the subclass's launch screen. Back presses go
 * to the current child when it is a BaseFragment; going back past the nested root calls exit on
 * the injected router.
 */
package ru.taldebex.ui.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.AppNavigator
import javax.inject.Inject
import ru.taldebex.R
import ru.taldebex.model.system.flow.FlowRouter
import ru.taldebex.navigation.FlowNavigator

/**
 * Container fragment that hosts its own nested navigation flow.
 */
abstract class FlowFragment : BaseFragment() {

    open val navigator: Navigator by lazy {
        // Lazy, so requireActivity runs on first access, in onCreate or onResume, not at
        // construction.
        object : AppNavigator(requireActivity(), R.id.container, childFragmentManager) {
            /**
             * When the nested stack has nothing to pop, exit goes to the injected router instead
             * of the default activity handling.
             */
            override fun activityBack() {
                router.exit()
            }
        }
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var flowRouter: FlowRouter

    @Inject
    @FlowNavigator
    lateinit var navigatorHolder: NavigatorHolder

    override fun onBackPressed() {
        when (val currentFragment = childFragmentManager.findFragmentById(R.id.container)) {
            is BaseFragment -> currentFragment.onBackPressed()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the restored children are present, so the launch screen is applied only
        // on a fresh start.
        if (!childFragmentManager.fragments.any()) {
            navigator.setLaunchScreen(launchScreen)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_flow_container, container, false)
    }

    override fun onPause() {
        // Detached before super.onPause, so commands sent while paused are not applied to this
        // fragment's manager.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    protected abstract val launchScreen: Screen

    protected fun Navigator.setLaunchScreen(screen: Screen) {
        // BackTo(null) clears the stack to its root, then Replace puts the screen in its place.
        applyCommands(
            arrayOf(
                BackTo(null),
                Replace(screen)
            )
        )
    }
}
