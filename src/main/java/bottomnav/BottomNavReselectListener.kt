/*
 * Finds the reselected tab's NavHostFragment by the tag stored for its menu item id. It then pops
 * that tab's back stack to its graph's start destination and reports to the screen controller
 * whether anything was popped.
 */
package bottomnav

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.core.ScreenController
import com.google.android.material.navigation.NavigationBarView
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.ui.common.CoreBottomNavigationView

/** Reselecting the current tab goes back to the tab's first screen; the screen controller hears whether it did. */
class BottomNavReselectListener(
    private val activity: MainActivity,
    private val bottomNav: CoreBottomNavigationView,
    private val navTags: SparseArray<String>,
    private val fragmentManager: FragmentManager,
    private val screenController: ScreenController
) : NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        // The safe cast gives null when no fragment has that tag or the fragment is not a
        // NavHostFragment.
        val navHostFragment = fragmentManager.findFragmentByTag(navTags.get(item.itemId)) as? NavHostFragment
        val navController = navHostFragment?.navController
        // popBackStack returns false when nothing was popped, e.g. when the tab is already on its
        // start screen. A missing host also gives false, so onItemReselected always gets a
        // Boolean.
        val handled = navController?.popBackStack(navController.graph.startDestinationId, false) ?: false
        screenController.onItemReselected(handled)
    }
}
