/*
 * Fetches Places autocomplete predictions for a query after a 600 ms pause, reusing or creating
 * the view model's session token. It reads two resource strings to build optional rectangular
 * bounds, builds the request from the bounds, origin, regions filter, token and query, and sends
 * it through the view model's places client. Results go to MileTorCallbacks and failures to an
 * error-logging listener.
 */
package hu.jalbenex.core.ui.miletor

import hu.jalbenex.core.R
import app.miletor.CallbackSuccessListener
import app.miletor.ErrorLogListener
import app.miletor.MileTorCallbacks
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import kotlinx.coroutines.delay

class FetchPredictions(
    private val viewModel: MileTorViewModel,
    private val location: LatLng?,
    private val query: String
) {
    suspend operator fun invoke() {
        // delay is cancellable, so if the calling coroutine is cancelled during this wait, no
        // request is sent.
        delay(600)
        // Create a new token for the autocomplete session if none exists yet.
        if (viewModel.sessionToken == null) {
            viewModel.sessionToken = AutocompleteSessionToken.newInstance()
        }
        // The token is stored on the view model, so later calls reuse it until something there
        // clears it.
        val sessionToken = viewModel.sessionToken
        val request = with(FindAutocompletePredictionsRequest.builder()) {
            val ctx = viewModel.context

            // Each resource is expected as "lat,lng", for example "47.4,19.0" becomes LatLng(47.4,
            // 19.0); a string without a comma or with non-numeric parts throws here.
            val bounds = ctx.getString(R.string.autocomplete_bias_southwest).let { swTmp ->
                ctx.getString(R.string.autocomplete_bias_northeast).let { neTmp ->
                    when {
                        // If either corner string is empty, bounds is null.
                        swTmp.isNotEmpty() && neTmp.isNotEmpty() -> {
                            swTmp.split(',').let { sw ->
                                neTmp.split(',').let { ne ->
                                    RectangularBounds.newInstance(
                                        LatLng(sw[0].toDouble(), sw[1].toDouble()),
                                        LatLng(ne[0].toDouble(), ne[1].toDouble())
                                    )
                                }
                            }
                        }
                        else -> null
                    }
                }
            }

            setLocationRestriction(bounds)
            setOrigin(location)
            // "(regions)" is a Places type collection that limits results to regions rather than
            // single places.
            setTypesFilter(listOf("(regions)"))
            setSessionToken(sessionToken)
            setQuery(query)
            build()
        }
        // The request runs asynchronously, and this method returns without waiting for the result.
        viewModel.placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener(CallbackSuccessListener(
                MileTorCallbacks(viewModel, 0)
            ))
            .addOnFailureListener(ErrorLogListener())
    }
}
