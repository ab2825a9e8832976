/*
 * Resets a tab's navigation stack and opens a nested destination on top. It finds the
 * NavHostFragment by the tag stored for graphId.
 */
package app.main

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import hu.jalbenex.core.controller.main.MainActivity

internal class DoubleNavigateRunnable(
    private val activity: MainActivity,
    private val graphId: Int,
    private val destinationId: Int,
    private val args: Bundle?,
    private val nestedArgs: Bundle?
) : Runnable {
    override fun run() {
        // Fails early when the view binding is not set up yet
        val bottomNavigation = activity.vb.bottomNavigation
        val tag = activity.fragmentTags?.get(graphId)
        val manager = activity.supportFragmentManager
        // Needs a NavHostFragment under that tag, or the cast throws.
        val controller = (manager.findFragmentByTag(tag) as NavHostFragment).navController
        val startDestination = controller.graph.startDestinationId
        // Popping inclusively also removes the start entry, so the next navigate re-creates it
        // with args as the base.
        controller.popBackStack(startDestination, true)
        controller.navigate(startDestination, args, null, null)
        // Runs after the reset, so destinationId sits directly above the fresh start destination,
        // carrying nestedArgs.
        controller.navigate(destinationId, nestedArgs, null, null)
    }
}
