/*
 * Drives search autocomplete from the search field. Blank text hides the suggestion list. Other
 * text asks the view model for predictions, unless the fragment has set ignoreTextChange.
 */
package app.miletor

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.gms.maps.model.LatLng
import hu.jalbenex.core.ui.miletor.MileTorFragment
import hu.jalbenex.core.ui.miletor.MileTorViewModel

class SearchTextWatcher(private val fragment: MileTorFragment) :
  TextWatcher {
  override fun afterTextChanged(editable: Editable?) {
    val fragment = fragment
    if (editable == null || editable.isBlank()) {
      // The binding is touched only while the view exists.
      if (fragment.view != null) fragment.binding.autocompleteRecyclerView.visibility = View.GONE
    } else if (!fragment.ignoreTextChange) {
      val query = editable.toString()
      val viewModel = fragment.viewModel
      val location = fragment.locationProvider?.lastLocation
      // With no provider or no last location, predictions are requested without a position.
      val latLng = if (location != null) LatLng(location.latitude, location.longitude) else null
      viewModel.fetchPredictions(query, latLng)
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
