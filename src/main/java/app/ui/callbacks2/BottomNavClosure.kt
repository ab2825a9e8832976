package app.ui.callbacks2

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.core.MenuItemController
import com.google.android.material.navigation.NavigationBarView
import hu.jalbenex.core.ui.common.CoreBottomNavigationView
import java.util.concurrent.atomic.AtomicReference

/**
 * Selecting a bottom navigation item swaps the tabs' NavHostFragments: the selected one is attached and made primary,
 * the first tab's detached (it stays under them on the back stack).
 */
internal class BottomNavClosure(
    private val main: MenuItemController,
    private val bottomNav: CoreBottomNavigationView,
    private val fm: FragmentManager,
    private val navTags: SparseArray<String>,
    private val selectedItemTag: AtomicReference<String?>,
    private val firstFragmentTag: String?,
    private val isOnFirstFragment: AtomicReference<Boolean?>,
    private val tagToNavHostFragmentLiveData: MutableLiveData<NavController>,
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (fm.isStateSaved) return false
        val newlySelectedItemTag = navTags.get(item.itemId)
        if (selectedItemTag.get() == newlySelectedItemTag) return false

        fm.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedFragment = fm.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        if (firstFragmentTag != newlySelectedItemTag) {
            val transaction = fm.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
            for (index in 0 until navTags.size()) {
                val fragmentTag = navTags.valueAt(index)
                // Only the first tab's: the pop above leaves it the one attached, and a pop of this entry attaches what it detached
                if (fragmentTag == firstFragmentTag) {
                    fm.findFragmentByTag(fragmentTag)?.let { transaction.detach(it) }
                }
            }
            transaction.addToBackStack(firstFragmentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedItemTag.set(newlySelectedItemTag)
        isOnFirstFragment.set(newlySelectedItemTag == firstFragmentTag)
        tagToNavHostFragmentLiveData.value = selectedFragment.navController
        main.setMenuItemChecked(item, true)
        return true
    }
}
