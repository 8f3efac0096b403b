package ru.taldebex.model.system.flow

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

/**
 * Router of a nested flow: its own commands act inside the flow, while a new flow is started on the
 * app router it was given.
 */
class FlowRouter(private val appRouter: Router) : Router() {

    /** Opens [screen], a flow screen, on top of the current flow. */
    fun startFlow(screen: Screen) {
        appRouter.navigateTo(screen)
    }

    /** Replaces the whole app stack with the flow [screen]. */
    fun newRootFlow(screen: Screen) {
        appRouter.newRootScreen(screen)
    }
}
