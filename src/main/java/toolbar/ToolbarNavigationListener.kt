package toolbar

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

// The toolbar's navigation (back) icon: goes back one screen.
class ToolbarNavigationListener(
    private val fragment: Fragment,
    private val mode: Int
) : View.OnClickListener, () -> Unit {
    override fun onClick(v: View?) {
        fragment.findNavController().popBackStack()
    }

    // The same, for toolbars that take the navigation action as a function
    override fun invoke() {
        onClick(null)
    }
}
