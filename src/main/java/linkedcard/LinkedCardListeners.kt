/*
 * Two click listeners for AlreadyLinkedPlasticCardFragment, both acting through the fragment's
 * NavController: one opens the plastic card linking destination, the other goes back.
 */
package linkedcard

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.profile.quanovik.alreadylinked.AlreadyLinkedPlasticCardFragment

// "Link another card": opens the plastic card linking screen.
class LinkedCardClickListener(private val fragment: AlreadyLinkedPlasticCardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateSafe(R.id.quanoVikFragment, null, null, null)
    }
}

// The button closes the screen.
class LinkedCardNavigationListener(private val fragment: AlreadyLinkedPlasticCardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // navigateUp returns to the previous destination on the back stack.
        fragment.findNavController().navigateUp()
    }
}
