package agencytracking

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

// Navigates to a destination (or by an action) of the graph, with optional arguments.
fun navigateTo(@IdRes destinationId: Int, navController: NavController, args: Bundle?) {
    navController.navigate(destinationId, args)
}
