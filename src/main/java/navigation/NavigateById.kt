package navigation

import android.os.Bundle
import androidx.navigation.NavController
import app.ext.navigateSafe

// Navigates by an action or destination id, unless it can't be reached from where the controller is.
fun navigate(resId: Int, navController: NavController, args: Bundle?) = navController.navigateSafe(resId, args, null, null)

fun navigateTo(resId: Int, navController: NavController, args: Bundle?) = navController.navigateSafe(resId, args, null, null)

fun navigateByAction(resId: Int, navController: NavController, args: Bundle?) = navController.navigateSafe(resId, args, null, null)
