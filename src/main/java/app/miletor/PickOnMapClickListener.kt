package app.miletor

import android.view.View
import hu.jalbenex.core.ui.miletor.MileTorFragment

/** Closes the search and lets the user pick the area on the map around the camera's centre. */
class PickOnMapClickListener(private val fragment: MileTorFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding
        binding.searchInput.editText.clearFocus()
        binding.autocompleteRecyclerView.visibility = View.GONE
        fragment.searchAround(null)
    }
}
