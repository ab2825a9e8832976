/*
 * Reacts to each fragment back stack change in two steps. Unless flagRef holds true, it looks for
 * an entry named `name` and, if none is found, selects the bottom navigation item stored in
 * indexRef, or 0 when unset. Then, if the LiveData holds a NavController with no current
 * destination, it navigates that controller to its graph's start destination.
 */
package app.ui.callbacks2

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import hu.jalbenex.core.ui.common.CoreBottomNavigationView
import java.util.concurrent.atomic.AtomicReference

internal class BottomNavBackStackListener(
    private val flagRef: AtomicReference<Boolean?>,
    private val bottomNavigation: CoreBottomNavigationView,
    private val fragmentManager: FragmentManager,
    private val name: String?,
    private val indexRef: AtomicReference<Int?>,
    private val liveData: LiveData<out Any>,
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (flagRef.get() != true) {
            // `name` must be non-null whenever the flag is not true; a null here throws
            // NullPointerException.
            val expectedName = name!!
            val backStackSize = fragmentManager.backStackEntryCount
            var isInBackStack = false
            for (i in 0 until backStackSize) {
                val tag =
                    fragmentManager.getBackStackEntryAt(i).name
                if (tag == expectedName) {
                    isInBackStack = true
                    break
                }
            }

            if (!isInBackStack) {
                bottomNavigation.selectedItemId = indexRef.get() ?: 0
            }
        }
        (liveData.value as NavController?)?.let {
            if (it.currentDestination == null) {
                it.navigate(
                    it.graph.startDestinationId,
                    null,
                    null,
                    null,
                )
            }
        }
    }
}
