/*
 * Backs the station-finder screen. It starts in map display mode with an empty presentation model
 * and passes its work to separate command objects: LoadStations, FetchPredictions,
 * PlaceDetailsCallback and ApplyResumeStateLambda. Each of these receives the view model itself,
 * so it can read the presenter, the Places client and the filters and push results back. Station
 * and prediction loads run through launchExclusive from BaseViewModel. Place-detail lookups go
 * straight to the Places SDK and return through a success listener.
 */
package hu.jalbenex.core.ui.miletor

import app.analytics2.HitBoxTracker
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import app.miletor.MileTorContext
import app.miletor.ApplyResumeStateLambda
import app.miletor.MileTorPresentationModel
import app.miletor.PlaceDetailsCallback
import app.miletor.StationsPresentationModel
import app.miletor.SubModelState
import app.miletor.ViewState
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent
import common.LocationProvider
import mvi.BaseViewModel
import mvi.UiEvent

/**
 * The lint suppression covers the Context held in a property for the lifetime of this view model.
 */
@SuppressLint("StaticFieldLeak")
class MileTorViewModel(
    val context: Context,
    val mileTorPresenter: MileTorContext,
    val analyticsManager: HitBoxTracker
) : BaseViewModel<ViewState>(
    SubModelState(DisplayMode.MAP, MileTorPresentationModel(null, false))) {

    /**
     * sessionToken and locationProvider start as null, and nothing in this class assigns them.
     */
    var sessionToken: AutocompleteSessionToken? = null
    var locationProvider: LocationProvider? = null
    /**
     * A Places client is created once per view model instance, from the Context passed in.
     */
    val placesClient: PlacesClient = Places.createClient(context)
    val presenter: MileTorContext
        get() = mileTorPresenter
    /**
     * The initial filters come from the presenter, or from a default StationFilters when the
     * presenter has none.
     */
    val stationFilters = MutableLiveData(mileTorPresenter.stationFilters ?: StationFilters())

    fun searchStations(params: StationsPresentationModel) {
        launchExclusive { LoadStations(this@MileTorViewModel, params)() }
    }

    fun fetchPredictions(query: String, location: LatLng?) {
        launchExclusive { FetchPredictions(this@MileTorViewModel, location, query)() }
    }

    fun selectPrediction(prediction: AutocompletePrediction) {
        // Only the LAT_LNG field is requested, so the fetched Place carries coordinates and no
        // other details.
        val request = FetchPlaceRequest.newInstance(prediction.placeId, listOf(Place.Field.LAT_LNG))
        val onFetched = PlaceDetailsCallback(this)
        // Only a success listener is attached, so a failed fetch produces no callback from here.
        placesClient.fetchPlace(request).addOnSuccessListener { onFetched(it) }
    }

    fun onDesiredStateApplied(desiredState: MileTorDesiredResumeState) {
        ApplyResumeStateLambda(desiredState, this)()
    }

    fun logLocationSelected(status: LocationSelectedEvent.Status) {
        // The first three flags record whether fine, background and coarse location permissions
        // are granted when the event is logged.
        val locationStatus = LocationSelectedEvent(
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Background location is a separate permission only from Android 10 (Q). On older
                // versions the fine-location result is reported in its place.
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
            } else ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED,
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED,
            LocationSelectedEvent.Location.station_finder,
            status)

        analyticsManager.logEvent(locationStatus)
    }

    /**
     * UI events the screen can receive: a reset, a list of autocomplete predictions, and the
     * response of a place fetch.
     */
    object Reset : UiEvent
    data class OnAutocompletePredictionsSuccess(val autocompletePredictions: List<AutocompletePrediction>) : UiEvent
    data class OnAutocompletePredictionFetchComplete(val response: FetchPlaceResponse) : UiEvent
}
