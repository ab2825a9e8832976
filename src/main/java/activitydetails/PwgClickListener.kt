package activitydetails

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.R

/** Opens the prize winning game's details from a transaction that takes part in it. */
class PwgClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.prizeWinningGameDetailsFragment)
    }
}
