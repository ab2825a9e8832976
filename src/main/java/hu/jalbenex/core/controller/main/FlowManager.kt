package hu.jalbenex.core.controller.main

import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Ends a multi-screen flow (e.g. an ongoing payment) of the current tab's navigation: the flow's screens are those above
 * the tab's start destination.
 */
class FlowManager(private val navController: () -> NavController?) {

    /**
     * Finishes the current flow: goes back to [fallbackDestinationId] ([inclusive]: that screen goes too) when it is on
     * the back stack, else runs [fallbackEffect] when given, else goes back to the tab's start destination.
     * Returns whether anything was done.
     */
    fun finishFlow(fallbackEffect: (() -> Unit)?, @IdRes fallbackDestinationId: Int?, inclusive: Boolean): Boolean {
        val controller = navController()
        if (controller != null && fallbackDestinationId != null &&
            controller.popBackStack(fallbackDestinationId, inclusive)
        ) {
            return true
        }
        if (fallbackEffect != null) {
            fallbackEffect()
            return true
        }
        return controller?.popBackStack(controller.graph.startDestinationId, false) ?: false
    }
}
