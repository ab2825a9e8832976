/*
 * Passes a fetched place response, unchanged, to the view model as an
 * OnAutocompletePredictionFetchComplete event.
 */
package app.miletor

import com.google.android.libraries.places.api.net.FetchPlaceResponse
import hu.jalbenex.core.ui.miletor.MileTorViewModel

class PlaceDetailsCallback(
    private val viewModel: MileTorViewModel
) : (FetchPlaceResponse) -> Unit {
    override fun invoke(response: FetchPlaceResponse) {
        viewModel.emitEvent(MileTorViewModel.OnAutocompletePredictionFetchComplete(response))
    }
}
