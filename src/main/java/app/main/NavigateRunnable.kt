/*
 * Resets a tab's NavHostFragment, found by the tag stored for graphId, to its start destination.
 * With addToBackStack true, it also pops the start entry and navigates back to it with args.
 */
package app.main

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import hu.jalbenex.core.controller.main.MainActivity

internal class NavigateRunnable(
    private val activity: MainActivity,
    private val graphId: Int,
    private val addToBackStack: Boolean,
    private val args: Bundle?
) : Runnable {
    override fun run() {
        // Fails early when the view binding is not set up yet
        val bottomNavigation = activity.vb.bottomNavigation
        val tag = activity.fragmentTags?.get(graphId)
        val manager = activity.supportFragmentManager
        // Needs a NavHostFragment under that tag, or the cast throws.
        val navController = (manager.findFragmentByTag(tag) as NavHostFragment).navController
        val startDestination = navController.graph.startDestinationId
        // The flag doubles as the inclusive option. False keeps the existing start entry and
        // ignores args, while true replaces that entry.
        navController.popBackStack(startDestination, addToBackStack)
        if (addToBackStack) {
            navController.navigate(startDestination, args, null, null)
        }
    }
}
