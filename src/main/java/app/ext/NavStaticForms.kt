/*
 * Top-level functions that take the NavController as an ordinary argument and forward each call
 * unchanged to the matching NavController function, so Java code can call them as static methods
 * of the NavStaticForms class that JvmName sets.
 */
@file:JvmName("NavStaticForms")

package app.ext

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

// Receiver-first forms of the NavController extensions, as some callers still call them
fun navigateSafe(navController: NavController, directions: NavDirections, navExtras: Navigator.Extras? = null) =
    navController.navigateSafe(directions, navExtras)

fun navigateSafe(navController: NavController, resId: Int, args: Bundle?, navOptions: NavOptions?, navExtras: Navigator.Extras?) =
    navController.navigateSafe(resId, args, navOptions, navExtras)

fun navigateIfNotSelf(
    navController: NavController,
    resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) = navController.navigateIfNotSelf(resId, args, navOptions, navExtras)

/**
 * Unlike the others, the destination id comes before the controller, and it calls
 * NavController.navigate directly, with no navigateSafe check in between.
 */
fun navigate(resId: Int, navController: NavController, args: Bundle?) =
    navController.navigate(resId, args)
