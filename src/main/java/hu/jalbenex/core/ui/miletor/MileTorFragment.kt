/*
 * Shows stations around a map point, either as clustered map markers or as a list, with a
 * place-search box, removable filter chips and pull-to-refresh. User actions such as searching,
 * picking a suggestion, removing a filter, refreshing or returning to the screen end in
 * searchAround or a view-model call. The view model answers with a ViewState, drawn by
 * renderViewState, and with one-off events, handled by onViewModelEvent. The map, cluster manager
 * and location provider arrive after the view exists and may stay null, so every use is null-safe.
 * onPause sets a flag that the next onResume uses once to re-search and re-fit the camera.
 */
package hu.jalbenex.core.ui.miletor

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.nav.NavigationActions
import analytics.AnalyticsManager
import app.core.CoreApplication
import app.core.Refreshable
import base.BaseFragment
import clicks.setSafeOnClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import common.LocationPermissionRequester
import common.LocationProvider
import app.di.RateTheAppManager
import hu.jalbenex.core.databinding.StationFinderBinding
import app.miletor.ViewState
import app.ext.getCoreApplication
import app.ext.hideKeyboard
import app.ext.navigateSafe
import app.ext.setScrollToTopListener
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import app.miletor.ModelState
import app.miletor.SubModelState
import app.miletor.FinalModelState
import app.miletor.MileTorLocationOrSplashHandler
import app.miletor.MileTorMapReadyCallback
import app.miletor.MoveCameraOnLoadCallback
import app.miletor.PickOnMapClickListener
import app.miletor.MileTorEditorActionListener
import app.miletor.SearchTextWatcher
import app.miletor.SearchAreaClickListener
import app.miletor.ActionMileTorToStationDetail
import app.miletor.RefreshListener
import app.miletor.StationsPresentationModel
import app.miletor.ViewTypeToggleClickListener
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.StationClusterItem
import hu.jalbenex.core.domain.model.StationItem
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterable
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.util.MileTorSearchQuery
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent
import hu.jalbenex.core.util.analytics.event.SearchEvent
import hu.jalbenex.core.util.analytics.event.StationTapEvent
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.sqrt
import app.adapters2.AutocompleteClickListener
import app.adapters2.MileTorFilterListener
import app.adapters2.StationClickListener
import app.miletor.FilterSupplier
import app.miletor.MapSupplier
import app.miletor.SearchResultsSupplier
import delegates.DelegatesAdapter
import mapicon.IconDescriptor
import marker.getMarkerIconDescriptor
import storage.SecureStorage
import timber.log.Timber
import mvi.CoreViewModelProvider
import mvi.UiEvent as Event
import widget.RemoteTextHolder

/**
 * Acts as the click target for suggestions, clusters, markers, list rows and filter chips, and as
 * the refresh target.
 */
class MileTorFragment :
    BaseFragment<StationFinderBinding, ViewState, MileTorViewModel>(StationFinderBinding::bind),
    AutocompleteClickListener,
    ClusterManager.OnClusterItemClickListener<StationClusterItem>,
    ClusterManager.OnClusterClickListener<StationClusterItem>,
    StationClickListener,
    MileTorFilterListener,
    Refreshable {

    /**
     * Filled by getCoreApplication().inject(this) in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var secureStorage: SecureStorage

    @Inject
    lateinit var rateTheAppHandler: RateTheAppManager

    /**
     * Null until enableMyLocation creates it; stopped in onPause and restarted in onResume when a
     * location permission is held.
     */
    var locationProvider: LocationProvider? = null

    /**
     * Built lazily on first access; the unchecked cast fixes the item type. This adapter holds the
     * active filter chips shown in searchResults, and its emptiness drives the filter hint.
     */
    @Suppress("UNCHECKED_CAST")
    val filterAdapter by lazy { SearchResultsSupplier(this).invoke() as DelegatesAdapter<List<MileTorFilterable>> }
    @Suppress("UNCHECKED_CAST")
    val stationAdapter by lazy { FilterSupplier(this).invoke() as DelegatesAdapter<List<StationItem>> }
    @Suppress("UNCHECKED_CAST")
    val autocompleteAdapter by lazy { MapSupplier(this).invoke() as DelegatesAdapter<List<AutocompletePrediction>> }
    /**
     * Assigned in onViewCreated; every render hides it, so only code outside renderViewState shows
     * it.
     */
    lateinit var searchThisArea: RemoteTextView

    /**
     * Null until assigned by code outside this class; camera calls are skipped while it is null.
     */
    var googleMap: GoogleMap? = null
    /**
     * When null, renderViewState skips the marker rebuild but still updates the list.
     */
    var clusterManager: ClusterManager<StationClusterItem>? = null

    var locationRequested = false
    /**
     * Set by animateToMyPosition so that enableMyLocation centres on the user at most once.
     */
    var locationCentered = false
    /**
     * Set in onPause and cleared by the next onResume, so the camera restore runs once per pause.
     */
    var restoreCameraOnResume = false
    /**
     * Set to true just before each programmatic moveCamera in this class.
     */
    var cameraMovePending = false
    /**
     * Set to true around programmatic animateCamera calls, including a place fetch that carried no
     * coordinates.
     */
    var cameraAnimationPending = false
    /**
     * Holds the coordinates of the last place fetched from a search suggestion.
     */
    var selectedLatLng: LatLng? = null
    var pendingAutoSelect = false
    /**
     * Remembers the coupon whose stations the camera was last fitted to, so the fit happens once
     * per coupon and not on every render.
     */
    var lastCouponId: String? = null
    /**
     * Maps each marker back to its station for onClusterItemClick; it is cleared and refilled on
     * every ModelState render.
     */
    val markerItems = mutableMapOf<StationClusterItem, StationItem>()
    /**
     * True only while onPredictionClick writes the chosen suggestion into the search box.
     */
    var ignoreTextChange = false
    val locationPermissionRequester = LocationPermissionRequester(this)
    val mapReadyCallback = MileTorMapReadyCallback(this)

    override fun createViewModel(): MileTorViewModel {
      // The factory must come from CoreApplication's component; any other Application type fails
      // here with an IllegalStateException.
      val factory = (context?.applicationContext as? CoreApplication)?.appComponent()?.viewModelFactory()
        ?: throw IllegalStateException(
          CoreViewModelProvider::class.simpleName +
            " should not be used without an Application that inherits from CoreApplication"
        )
      // Keyed by class in this fragment's store, so repeated calls return the same view model.
      return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[
        MileTorViewModel::class.java
      ]
    }

    override val layoutId: Int get() {
        return R.layout.fg_station_finder
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewModelEvent(event: Event) {
        // Any event not matched below is ignored.
        when (event) {
          is MileTorViewModel.Reset -> {
            // Ends both pull-to-refresh spinners and the loading view before showing the error, so
            // no spinner stays stuck after a failure.
            binding.stationListRefreshLayout.isRefreshing = false
            binding.emptyListRefreshLayout.isRefreshing = false
            binding.loadingView.isVisible = false
            binding.errorToast.show(R.string.default_error_message, null, null)
          }
          is MileTorViewModel.OnAutocompletePredictionFetchComplete -> {
            event.response.place.latLng?.let { latLng ->
              selectedLatLng = latLng
              Timber.tag("STATION_FINDER_LOG").i("animateCamera@onAutocompletePredictionClicked")
              // Fits the camera to a square around the place, sized by the filter distance or the
              // default radius. Zero padding is passed, so the map must already be laid out.
              googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsAround(latLng, null), 0))
            }
            // Set even when the place has no coordinates and no animation starts.
            cameraAnimationPending = true
          }
          is MileTorViewModel.OnAutocompletePredictionsSuccess -> {
            // The whole suggestion list is replaced, so a full notifyDataSetChanged is used.
            autocompleteAdapter.items = event.autocompletePredictions
            autocompleteAdapter.notifyDataSetChanged()
            binding.autocompleteRecyclerView.isVisible = true
            // Suggestions and the no-stations toast share space, so showing one hides the other.
            binding.noStationsToast.isGone = true
          }
        }
    }

    /**
     * Only FinalModelState and ModelState are drawn; any other ViewState leaves the views as they
     * are.
     */
    override fun renderViewState(viewState: ViewState) {
      val displayMode = viewState.mode
      when (viewState) {
        is FinalModelState -> {
          val stations = viewState.model.list
          with(binding) {
            // The locate button is hidden in this state even in map mode.
            locate.isGone = true
            stationListBackground.isVisible = displayMode == DisplayMode.LIST
            // In list mode exactly one refresh layout shows: the list when stations exist, the
            // empty layout when the list is null or empty. In map mode neither shows.
            stationListRefreshLayout.isVisible = displayMode == DisplayMode.LIST && !stations.isNullOrEmpty()
            emptyListRefreshLayout.isVisible = displayMode == DisplayMode.LIST && stations.isNullOrEmpty()
          }
          (view?.findViewById<View>(R.id.station_finder_display_mode_text_view) as RemoteTextHolder?)
            ?.setTextRemote(displayMode.buttonText)
          searchThisArea.isGone = true
          with(binding) {
            noStationsToast.isGone = true
            noLocationPermissionToast.isVisible = displayMode == DisplayMode.LIST && !hasLocationPermission()
            // Avoids a second spinner: the full-screen loading view shows only while no
            // pull-to-refresh spinner is running.
            loadingView.isVisible = !stationListRefreshLayout.isRefreshing && !emptyListRefreshLayout.isRefreshing
            migratedGlobalIndicator.isVisible = viewState.model.indicateMigratedStations
          }
        }
        is ModelState -> {
          val stations = viewState.model.list
          with(binding) {
            // Shown only on the map and only with a location permission, since it centres on the
            // user.
            locate.isVisible = displayMode == DisplayMode.MAP && hasLocationPermission()
            stationListBackground.isVisible = displayMode == DisplayMode.LIST
            stationListRefreshLayout.isVisible = displayMode == DisplayMode.LIST && !stations.isNullOrEmpty()
            emptyListRefreshLayout.isVisible = displayMode == DisplayMode.LIST && stations.isNullOrEmpty()
          }
          (view?.findViewById<View>(R.id.station_finder_display_mode_text_view) as RemoteTextHolder?)
            ?.setTextRemote(displayMode.buttonText)
          with(binding) {
            // A delivered model ends any pull-to-refresh in progress.
            stationListRefreshLayout.isRefreshing = false
            emptyListRefreshLayout.isRefreshing = false
          }
          searchThisArea.isGone = true
          with(binding) {
            // Left hidden for SubModelState even when it has no stations.
            noStationsToast.isVisible = stations.isNullOrEmpty() && viewState !is SubModelState
            // The permission hint shows only over a non-empty list, since the empty layout already
            // fills the list area.
            noLocationPermissionToast.isVisible = displayMode == DisplayMode.LIST &&
                !stations.isNullOrEmpty() &&
                !hasLocationPermission()
          }

          // Update marker items
          clusterManager?.also { cluster ->
            cluster.clearItems()
            // The markers and the lookup map are rebuilt together, so each key in markerItems
            // matches an item added to the cluster manager.
            markerItems.clear()
            stations?.forEach { station ->
              val markerIconDescriptor = requireContext().getMarkerIconDescriptor(station)
              // Anchor values are float resource ids, read with getFloat for the icon; the raw ids
              // are also kept on the item. The z-index comes from the station's open state.
              markerItems[
                StationClusterItem(
                  station.latLon,
                  IconDescriptor(markerIconDescriptor.icon, ResourcesCompat.getFloat(resources, markerIconDescriptor.anchorU), ResourcesCompat.getFloat(resources, markerIconDescriptor.anchorV)),
                  station.openState.markerZIndex,
                  markerIconDescriptor.anchorU,
                  markerIconDescriptor.anchorV
                )
              ] = station
            }
            cluster.apply {
              addItems(markerItems.keys)
              // Re-clusters right away so the new items appear without waiting for a camera move.
              cluster()
            }
          }

          // Update list items
          if (stations != null) {
            // A null list keeps the previous rows; an empty list clears them.
            stationAdapter.items = stations
            stationAdapter.notifyDataSetChanged()
          }
          binding.loadingView.isVisible = false

          // The non-empty check also ensures the bounds builder gets at least one point, since
          // LatLngBounds.Builder.build throws when nothing was included.
          if (displayMode == DisplayMode.MAP && !stations.isNullOrEmpty()) {
            val couponId = viewModel.stationFilters.value?.stationSpecificCoupon?.couponId
            if (couponId != null && lastCouponId != couponId) {
              lastCouponId = couponId
              val boundsBuilder = LatLngBounds.Builder()
              // The user's last location, when known, is added so both the user and every coupon
              // station fit on screen.
              locationProvider?.lastLocation?.let {
                boundsBuilder.include(LatLng(it.latitude, it.longitude))
              }
              stations.forEach { station ->
                boundsBuilder.include(station.latLon)
              }
              Timber.tag("STATION_FINDER_LOG").i(
                "moveCamera@showSesStations"
              )
              cameraMovePending = true
              // Uses moveCamera, not animateCamera, so the fit happens at once; zero padding lets
              // stations sit on the map edge.
              googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 0))
            }
          }

          binding.migratedGlobalIndicator.isVisible = viewState.model.indicateMigratedStations
        }
      }
    }

    override fun scrollToTop() {
        // _binding is null once the view is destroyed, so the safe calls make this a no-op then.
        val refreshLayout = _binding?.stationListRefreshLayout
        if (refreshLayout != null && refreshLayout.visibility == View.VISIBLE) {
            // Skips the scroll while the list is refreshing, so the spinner stays anchored to
            // content that is being replaced.
            if (_binding?.stationListRefreshLayout?.isRefreshing == false) {
                _binding?.stationList?.scrollToPosition(0)
            }
        }
    }

    fun animateToMyPosition(map: GoogleMap) {
        // Does nothing until the provider has a fix.
        val location = locationProvider?.lastLocation ?: return
        Timber.tag("STATION_FINDER_LOG").i("animateCamera@animateToMyPosition")
        map.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                boundsAround(
                    LatLng(location.latitude, location.longitude),
                    5
                ),
                0
            )
        )
        locationCentered = true
        // Marks the animation as programmatic, like the other camera calls in this class.
        cameraAnimationPending = true
    }

    @SuppressLint("MissingPermission")
    fun enableMyLocation() {
        // Logs the allow status even when the map is not ready and nothing else happens.
        viewModel.logLocationSelected(LocationSelectedEvent.Status.allow)
        googleMap?.also {
          // A provider is created only once the map exists; without a map only the locate button's
          // visibility changes.
          val provider = LocationProvider(requireContext(), it, MileTorLocationOrSplashHandler(this, 0))
          provider.start()
          locationProvider = provider
          if (!locationCentered) {
            animateToMyPosition(it)
          }
        }
      // The locate button shows only in map mode; a missing binding skips this.
      _binding?.locate?.isVisible = viewModel.state.mode == DisplayMode.MAP
    }

    fun hasLocationPermission(): Boolean {
        // A detached fragment has no context and counts as having no permission.
        val context = context ?: return false
        // Either fine or coarse location is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun searchAround(latLng: LatLng?) {
        // An explicit point wins over the camera centre; with neither, no search runs.
        val target = latLng ?: googleMap?.cameraPosition?.target ?: return
        // A target lying exactly on the equator or the prime meridian is skipped, and
        // searchThisArea stays as it was.
        if (target.latitude == 0.0 || target.longitude == 0.0) {
            return
        }
        searchThisArea.isGone = true
        val filters = viewModel.stationFilters.value
        val userLocation = locationProvider?.lastLocation
        val coupon = filters?.stationSpecificCoupon
        // A station-specific coupon sends no radius. Otherwise the filter distance is used,
        // falling back to the integer resource.
        val radius = if (coupon == null) {
            filters?.distance?.kilometers ?: resources.getInteger(R.integer.station_finder_search_radius)
        } else {
            null
        }
        // Service ids come first, then fuel sub-type ids. With no filter object the ids are null,
        // not an empty list.
        val filterIds = if (filters != null) {
            val fuelSubTypeIds = filters.fuelSubTypes.map { it.idNamePair.id }
            val serviceIds = filters.services.map { it.idNamePair.id }
            serviceIds + fuelSubTypeIds
        } else {
            null
        }
        // The user location is sent separately from the search centre and may be null.
        viewModel.searchStations(
            StationsPresentationModel(
                coupon,
                target.latitude,
                target.longitude,
                radius,
                userLocation?.latitude,
                userLocation?.longitude,
                filterIds
            )
        )
    }

    fun boundsAround(latLng: LatLng, radiusKm: Int?): LatLngBounds {
        // Radius order: argument, then filter distance, then the resource default, then 0, which
        // yields bounds collapsed to the point itself.
        val radius = radiusKm
            ?: viewModel.stationFilters.value?.distance?.kilometers
            ?: context?.resources?.getInteger(R.integer.station_finder_search_radius) ?: 0

        // The corners lie on the diagonals of a square whose half-side is the radius. For 5 km the
        // corner distance is sqrt(2)·5000 ≈ 7071 m at 45°, 135°, 225° and 315°, so each edge sits
        // 5 km from the centre and the box is about 10 km across.
        val distance = sqrt(2.0) * (radius * 1000)
        val northeast = SphericalUtil.computeOffset(latLng, distance, 45.0)
        val northwest = SphericalUtil.computeOffset(latLng, distance, 315.0)
        val southeast = SphericalUtil.computeOffset(latLng, distance, 135.0)
        val southwest = SphericalUtil.computeOffset(latLng, distance, 225.0)
        return LatLngBounds.Builder()
          .include(northeast)
          .include(northwest)
          .include(southeast)
          .include(southwest)
          .build()
    }

    override fun onStationClick(item: StationItem) {
        onStationSelected(item, StationTapEvent.Location.list)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStationFilterChanged(item: MileTorFilterable) {
        // List minus an element drops its first equal occurrence; the chip row and the hint update
        // before the search starts.
        filterAdapter.items = filterAdapter.items.orEmpty() - item
        filterAdapter.notifyDataSetChanged()
        updateFilterHint()

        val stationFilters = viewModel.stationFilters
        // Expects stationFilters to hold a value already; with none the !! throws.
        val filters = stationFilters.value!!
        filters.removeFilter(item)
        // The same object is assigned back so observers of the value are notified of the in-place
        // removal.
        stationFilters.value = filters

        // Searches again around the current camera centre with the reduced filters.
        searchAround(null)
    }

    override fun onClusterClick(cluster: Cluster<StationClusterItem>): Boolean {
        googleMap?.apply {
            // Zooms in one level, capped at the map's maximum: at zoom 20.5 with a maximum of 21
            // the target is 21, not 21.5.
            val zoom = cameraPosition.zoom + 1.0f
            animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.position, min(zoom, maxZoomLevel)))
        }
        // Returning true consumes the click, so the map's default handling does not run.
        return true
    }

    override fun onClusterItemClick(item: StationClusterItem): Boolean {
        // An item missing from markerItems returns false and falls back to the default marker
        // handling.
        val markerClickedStation = markerItems[item] ?: return false
        onStationSelected(markerClickedStation, StationTapEvent.Location.map)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are set before the base
        // class's onCreate runs.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPredictionClick(item: AutocompletePrediction) {
        analyticsManager.logEvent(SearchEvent("search"))
        // Each suggestion tap counts as a search query for the rating prompt.
        rateTheAppHandler.onTriggerEvent(MileTorSearchQuery, requireActivity())

        binding.searchInput.editText.clearFocus()
        // The flag is raised only around this setText and lowered right after it.
        ignoreTextChange = true
        binding.searchInput.editText.setText(item.getPrimaryText(null))
        ignoreTextChange = false
        // Clears the suggestions and hides their list; the camera moves later, when
        // OnAutocompletePredictionFetchComplete reaches onViewModelEvent.
        autocompleteAdapter.items = null
        binding.autocompleteRecyclerView.isGone = true
        hideKeyboard()
        viewModel.selectPrediction(item)
    }

    fun updateFilterHint() {
        // The hint shows only when there are no filter chips.
        binding.filterHint.isVisible = filterAdapter.items.orEmpty().isEmpty()
    }

    override fun onPause() {
    super.onPause()
    // Stops location updates while paused; onResume restarts them only if permission is still
    // held.
    locationProvider?.stop()
      restoreCameraOnResume = true
  }

    fun onStationSelected(station: StationItem, location: StationTapEvent.Location) {
        analyticsManager.logEvent(StationTapEvent(station, location))
        val navController = findNavController()
        // The last location is passed along and may be null.
        navController.navigateSafe(
          ActionMileTorToStationDetail(station, locationProvider?.lastLocation),
          null
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
      super.onResume()
      trackScreenView(ScreenName.STATION_FINDER)
      analyticsManager.trackScreenView()

        // The filters screen leaves its choice in the filter store
        viewModel.presenter.stationFilters?.let { viewModel.stationFilters.value = it }
        val stationFilters = viewModel.stationFilters.value
        if (stationFilters == null) {
          filterAdapter.items = emptyList()
        } else {
          filterAdapter.items = stationFilters.filterableList
        }
        filterAdapter.notifyDataSetChanged()
        updateFilterHint()
        val sharedPreferences = secureStorage.getPreferences()
        // -1 means no request is stored. A stored value is removed with commit, which writes at
        // once, so it applies only on this resume.
        val desiredResumeState = sharedPreferences.getInt(KEY_DESIRED_RESUME_STATE, -1)
          .takeIf { it != -1 }
          ?.also {
            val editor = sharedPreferences.edit()
            editor.remove(KEY_DESIRED_RESUME_STATE)
            editor.commit()
          }
          ?.let { value ->
            MileTorDesiredResumeState.values()[value]
          }
          ?.also { desiredState ->
            viewModel.onDesiredStateApplied(desiredState)
          }

        if (hasLocationPermission()) {
            // Restarts only an existing provider; creating one is left to enableMyLocation.
            locationProvider?.start()
        }
        // Camera update for the next time when the MapView appeared again.
        if (restoreCameraOnResume) {
            restoreCameraOnResume = false
            // Searches around the current camera centre before re-fitting the camera.
            searchAround(null)
            googleMap?.projection?.visibleRegion?.latLngBounds?.let { bounds ->
                val center = bounds.center
                Timber.tag("STATION_FINDER_LOG").i("moveCameraSafe@onResume")
                cameraMovePending = true
                googleMap?.let { map ->
                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsAround(center, null), 0)
                    // moveCamera with LatLngBounds and no view size throws if the map has not been
                    // laid out yet.
                    try {
                        map.moveCamera(cameraUpdate)
                    } catch (e: RuntimeException) {
                        // Moving the camera failed right away, so it is retried through a map callback
                        map.setOnMapLoadedCallback(MoveCameraOnLoadCallback(map, cameraUpdate))
                    }
                }
            }
            // Covers a permission granted while the screen was paused and no provider exists yet.
            if (locationProvider == null && hasLocationPermission()) {
                enableMyLocation()
            }
        }
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchThisArea = binding.searchThisArea
        (childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment?)?.getMapAsync(mapReadyCallback)
        binding.swimLane.setSafeOnClickListener(ViewTypeToggleClickListener(this))
        binding.searchResults.adapter = filterAdapter
        binding.searchResults.setHasFixedSize(true)
        binding.stationList.adapter = stationAdapter
        binding.stationList.setHasFixedSize(true)

        // One listener serves both refresh layouts, so the full and empty lists refresh the same
        // way.
        val refreshListener = RefreshListener(this)
        binding.stationListRefreshLayout.setOnRefreshListener(refreshListener)
        binding.emptyListRefreshLayout.setOnRefreshListener(refreshListener)

        binding.pickOnMapButton.setSafeOnClickListener(PickOnMapClickListener(this))
        searchThisArea.setSafeOnClickListener(SearchAreaClickListener(this))
        binding.filterHint.setSafeOnClickListener { NavigationActions.navigate(R.id.actionMileTorToFilter, findNavController()) }
        binding.autocompleteRecyclerView.adapter = autocompleteAdapter

        // Offsets the pull-to-refresh spinner by a dimension resource, converted to whole pixels.
        val refreshOffset = resources.getDimension(R.dimen.station_list_refresh_offset).toInt()
        binding.stationListRefreshLayout.setProgressViewOffset(false, 0, refreshOffset)
        setBottomBarVisible(true)
        setScrollToTopListener(this)
    }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    // The listeners are attached after super restores the text, so the restored text does not
    // reach SearchTextWatcher.
    super.onViewStateRestored(savedInstanceState)
    binding.searchInput.editText.setOnEditorActionListener(MileTorEditorActionListener(this))
    binding.searchInput.editText.addTextChangedListener(SearchTextWatcher(this))
  }

    companion object {
        /**
         * Preferences key for the requested resume state; onResume reads it and then removes it.
         */
        private const val KEY_DESIRED_RESUME_STATE = "KEY_DESIRED_RESUME_STATE"
    }

}
