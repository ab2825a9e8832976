package app.main

import hu.jalbenex.core.controller.main.MainActivity

/** When another tab's NavController becomes the current one, looks up its current screen again. */
class SelectedTabObserver(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(navController: Any?) {
        activity.destinationMap.value?.let { MainLambda(activity, 0).invoke(it) }
    }
}
