/*
 * Gives navigation one path. Every resource-id call, from the object's named variants or the two
 * top-level functions, ends in navigate(resId, …), which passes the id and optional args to
 * navigateSafe with null for its last two parameters. The NavDirections variant passes its
 * directions and extras to the other navigateSafe overload.
 */
package app.ui.nav

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import app.ext.navigateSafe

/** Java-style navigation calls: each goes through the safe navigation of app.ext (no double navigation to the same screen). */
object NavigationActions {

    /**
     * JvmOverloads lets Java callers leave out args, which then defaults to null.
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(resId: Int, navController: NavController, args: Bundle? = null) =
        navController.navigateSafe(resId, args, null, null)

    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections, navExtras: Navigator.Extras?) =
        navController.navigateSafe(directions, navExtras)

    /**
     * navigateTo, toDashboard and launchDestination differ from navigate only in name and add no
     * behaviour.
     */
    @JvmStatic
    @JvmOverloads
    fun navigateTo(resId: Int, navController: NavController, args: Bundle? = null) = navigate(resId, navController, args)

    @JvmStatic
    @JvmOverloads
    fun toDashboard(resId: Int, navController: NavController, args: Bundle? = null) = navigate(resId, navController, args)

    @JvmStatic
    @JvmOverloads
    fun launchDestination(resId: Int, navController: NavController, args: Bundle? = null) = navigate(resId, navController, args)
}

// The same navigation as top-level calls
fun navigate(resId: Int, navController: NavController, args: Bundle? = null) = NavigationActions.navigate(resId, navController, args)

/**
 * goTo is one more alias that is routed to the same object method.
 */
fun goTo(resId: Int, navController: NavController, args: Bundle? = null) = NavigationActions.navigate(resId, navController, args)
