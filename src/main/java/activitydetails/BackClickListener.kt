/*
 * Each tap asks the fragment's navigation controller to go up one destination.
 */
package activitydetails

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Leaves the activity details screen. */
class BackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigateUp()
    }
}
