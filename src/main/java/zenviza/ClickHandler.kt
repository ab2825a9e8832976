package zenviza

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Clicks of the how-to-earn-points guide pages: action 0 closes the guide page (back to where it was opened). */
class ClickHandler(private val fragment: Fragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.findNavController().navigateUp()
        }
    }
}
