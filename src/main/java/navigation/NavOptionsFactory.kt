package navigation

import androidx.annotation.IdRes
import androidx.navigation.NavOptions

// Options that pop the back stack up to the destination (and the destination itself when shouldPopNavigationRoot).
fun createNavOptions(@IdRes destinationId: Int, shouldPopNavigationRoot: Boolean): NavOptions =
    NavOptions.Builder()
        .setPopUpTo(destinationId, shouldPopNavigationRoot)
        .build()
