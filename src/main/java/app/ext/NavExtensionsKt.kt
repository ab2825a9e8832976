package app.ext

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import logging.Logger

fun NavController.getNextDestinationId() = currentBackStack.value[1].destination.id

fun NavController.navigateIfNotSelf(id: Int, args: Bundle? = null, navOptions: NavOptions? = null, navExtras: Navigator.Extras? = null) {
    if (currentDestination?.id == id) {
        Logger.instance.info("Navigation sent to void, because of a navigation to self")
    }
    else {
        navigate(id, args, navOptions, navExtras)
    }
}
@JvmOverloads
fun NavController.navigateSafe(directions: NavDirections, navExtras: Navigator.Extras? = null) {
    val action = try {
        currentDestination?.getAction(directions.actionId) ?: graph.getAction(directions.actionId)
    }
    catch (ex: IllegalStateException) {
        // The controller is not ready yet, so the navigation is retried on the main looper
        Logger.instance.info("NavController.navigateSafe recovering from [[${ex.message}]]")

        Handler(Looper.getMainLooper()).post {
            navigateSafe(directions, navExtras)
        }
        return
    }
    if (action != null && currentDestination?.id != action.destinationId) {
        if (navExtras != null) {
            navigate(directions.actionId, directions.arguments, null, navExtras)
        }
        else {
            navigate(directions)
        }
    }
    else {
        Logger.instance.info("Navigation sent to void, because of a navigation anomaly: $directions")
    }
}
fun NavController.popToStartDestination() {
    popBackStack(getNextDestinationId(), false)
}
