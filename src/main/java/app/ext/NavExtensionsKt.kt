/*
 * Navigation helpers that skip navigations which would reopen the current screen or use an action
 * unknown here, logging them to Timber instead of throwing.
 */
@file:JvmName("NavExtensionsKt")

package app.ext

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import timber.log.Timber

/**
 * Reads the second back stack entry and throws if the stack holds fewer than two.
 */
fun NavController.getNextDestinationId() = currentBackStack.value[1].destination.id

fun NavController.navigateIfNotSelf(resId: Int, args: Bundle? = null, navOptions: NavOptions? = null, navExtras: Navigator.Extras? = null) {
    if (currentDestination?.id == resId) {
        Timber.i("Navigation sent to void, because of a navigation to self")
    }
    else {
        navigate(resId, args, navOptions, navExtras)
    }
}
@JvmOverloads
fun NavController.navigateSafe(directions: NavDirections, navExtras: Navigator.Extras? = null) {
    val action = try {
        // Looks up the action on the current destination first, then among the graph's actions;
        // reading graph throws IllegalStateException before a graph is set.
        currentDestination?.getAction(directions.actionId) ?: graph.getAction(directions.actionId)
    }
    catch (ex: IllegalStateException) {
        // The controller is not ready yet, so the navigation is retried on the main looper
        Timber.i("NavController.navigateSafe recovering from [[${ex.message}]]")

        // The retry re-enters this method, so it keeps reposting until the lookup stops throwing.
        Handler(Looper.getMainLooper()).post {
            navigateSafe(directions, navExtras)
        }
        return
    }
    // Navigation happens only for a known action whose target differs from the current screen.
    if (action != null && currentDestination?.id != action.destinationId) {
        if (navExtras != null) {
            navigate(directions.actionId, directions.arguments, null, navExtras)
        }
        else {
            navigate(directions)
        }
    }
    else {
        Timber.i("Navigation sent to void, because of a navigation anomaly: $directions")
    }
}
fun NavController.popToStartDestination() {
    // Pops down to that second entry and keeps it, since inclusive is false.
    popBackStack(getNextDestinationId(), false)
}

fun NavController.navigateSafe(resId: Int, args: Bundle?, navOptions: NavOptions?, navExtras: Navigator.Extras?) {
    navigateIfNotSelf(resId, args, navOptions, navExtras)
}

fun NavController.navigate(directions: NavDirections, navExtras: Navigator.Extras?) {
    navigateSafe(directions, navExtras)
}

// Back to the first screen of the graph
fun NavController.popBackToRoot() {
    popToStartDestination()
}

fun NavController.navigateBack() {
    popBackStack()
}
