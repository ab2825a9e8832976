package hu.jalbenex.core.ui.miletor.details

import app.analytics2.HitBoxTracker
import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.RemoteException
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import b9.e_2
import base.BaseFragment
import clicks.bind
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import app.core.CoreApplication
import app.ui.binding.FragmentStationDetailsBinding
import app.ext.PagerLayoutListener
import app.ext.getCoreApplication
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.OpenState
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.StationItem
import hu.jalbenex.core.domain.model.getCurrentOpenHours
import hu.jalbenex.core.domain.model.getNextOpenHours
import hu.jalbenex.core.ui.common.MolTabLayout
import javax.inject.Inject
import kotlin.math.floor
import log.Logger
import mapicons.bitmapDescriptorFromResource
import markers.StationMarkerFactory
import mvi.BaseViewModel
import mvi.ViewModelInjector
import mvi.ViewModelOwner
import app.stationdetails.DeferredTask
import app.stationdetails.DistanceState
import app.stationdetails.InitialState
import app.stationdetails.LoadingState
import stationdetails.LocationLazyInitializer
import stationdetails.MapClickListener
import app.stationdetails.NavigateClickListener
import app.stationdetails.StationDetailsFragmentArgs
import app.stationdetails.StationDetailsPagerAdapter
import app.stationdetails.StationDetailsPresenter
import app.stationdetails.StationDetailsState
import stationdetails.StationLazyInitializer
import app.stationdetails.StationWithoutDistanceState
import stationdetails.TabLabelsFactory
import app.ui.callbacks2.TabData

class StationDetailsFragment :
  BaseFragment<FragmentStationDetailsBinding, StationDetailsState, BaseViewModel<StationDetailsState>>(FragmentStationDetailsBinding::bind),
  OnMapReadyCallback {

  @Inject
  lateinit var hitBoxTracker: HitBoxTracker

  val navArgs: NavArgsLazy<StationDetailsFragmentArgs> =
    NavArgsLazy(StationDetailsFragmentArgs::class, StationDetailsFragmentSpecialInlinedNavArgsClosure(this))

  val station: StationItem by lazy(StationLazyInitializer(this, 0))

  val location: Location? by lazy(LocationLazyInitializer(this, 0))

  override val layoutId: Int get() = R.layout.fragment_station_details

  override fun onCreate(savedInstanceState: Bundle?) {
    getCoreApplication().inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    trackScreenView(ScreenName.STATION_DETAILS)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.run {
      when {
        station.isFreshCornerOnly -> stringFormatter.format(R.string.bottom_title_fresh_corner)
        else -> stringFormatter.format(R.string.bottom_title_mol_or_other, station.brandStr)
      }

      childFragmentManager
        .findFragmentById(R.id.mapFragment)
        ?.let { mapFragment ->
          if (mapFragment is SupportMapFragment) {
            mapFragment.getMapAsync(this@StationDetailsFragment)
          }
        }

      setBottomBarVisible(false)

      val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
        G(false)
        H(0.8f)
        K(6)
      }

      content.run {
        viewPager.run {
          adapter = StationDetailsPagerAdapter(this@StationDetailsFragment, station.fuelTypes.isNotEmpty())

          // Reach the ViewPager2's internal RecyclerView to turn off its nested scrolling
          var recyclerView: RecyclerView? = null
          try {
            val declaredField = ViewPager2::class.java.getDeclaredField("m")
            declaredField.isAccessible = true
            recyclerView = declaredField.get(this) as RecyclerView
          } catch (e: NoSuchFieldException) {
            Logger.e(e)
          } catch (e: IllegalAccessException) {
            Logger.e(e)
          }
          recyclerView?.isNestedScrollingEnabled = false

          a(PagerLayoutListener(this))
        }

        val molTabLayout = tabLayout as MolTabLayout

        val titleList = mutableListOf(
          TabData(getLocalizedString(R.string.tab_services, false)),
          TabData(getLocalizedString(R.string.tab_fuel_info, false))
        ).apply {
          add(TabData(getLocalizedString(R.string.tab_station_info, false)))
        }.toTypedArray()

        val keyList = mutableListOf(
          "servicestab",
          "fuelinfotab"
        ).apply {
          add("stationinfotab")
        }.toTypedArray()

        TabLayoutMediator(
          molTabLayout,
          viewPager,
          TabLabelsFactory(
            tabLayout = molTabLayout,
            titleList = titleList,
            keyList = keyList
          )
        ).a()

        molTabLayout.getTabAt(0)?.a()

        navigateButton.bind(NavigateClickListener(this@StationDetailsFragment))
      }

      view.post(DeferredTask(0, this@StationDetailsFragment, bottomSheetBehavior))
    }
  }

  override fun onMapReady(googleMap: GoogleMap) {
    val mapStyle = e_2.l(requireContext())
    try {
      googleMap.a.o0(mapStyle)
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }

    val uiSettingsDelegate = googleMap.uiSettings.a
    try {
      uiSettingsDelegate.R()
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }
    try {
      uiSettingsDelegate.H0()
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }
    try {
      uiSettingsDelegate.f0()
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }
    try {
      uiSettingsDelegate.q()
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }

    val context = requireContext()
    val item = station
    val markerInfo = StationMarkerFactory.create(context, item)

    // The marker anchor values are stored as float resources
    val value = TypedValue()
    context.resources.getValue(markerInfo.anchorU, value, true)
    val anchorU = value.float
    context.resources.getValue(markerInfo.anchorV, value, true)
    val anchorV = value.float

    val markerOptions = MarkerOptions()
    markerOptions.position(item.latLon)
    markerOptions.g = bitmapDescriptorFromResource(markerInfo.iconRes)
    markerOptions.q = item.openState.markerZIndex
    markerOptions.h = anchorU
    markerOptions.i = anchorV
    googleMap.addMarker(markerOptions)

    googleMap.f(
      CameraUpdateFactory.newLatLngZoom(
        station.latLon,
        15f
      )
    )

    // Shift the camera so the station sits above the bottom sheet
    val visibleRegion = googleMap.projection.visibleRegion
    val stationLatLon = station.latLon
    val heightOfSpanInLats = visibleRegion.f.latitude - visibleRegion.d.latitude
    val mapCenterLat = stationLatLon.latitude - (heightOfSpanInLats * 0.4)

    googleMap.f(
      CameraUpdateFactory.newLatLngZoom(
        LatLng(
          mapCenterLat,
          stationLatLon.longitude
        ),
        15f
      )
    )

    googleMap.h(MapClickListener())
  }

  override fun createViewModel(): BaseViewModel<StationDetailsState> {
    val owner: ViewModelOwner = ViewModelOwner.Fragment
    val factory = (context?.applicationContext as? CoreApplication)?.appComponent()?.viewModelFactory()
    if (factory != null) {
      when (owner) {
        ViewModelOwner.Fragment -> {
          return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[StationDetailsPresenter::class]
        }
        else -> throw NoWhenBranchMatchedException()
      }
    }
    throw IllegalStateException(
      "${ViewModelInjector::class.simpleName} should not be used without an Application that inherits from CoreApplication"
    )
  }

  override fun render(viewState: StationDetailsState) {
    when (viewState) {
      InitialState -> {
        val presenterRef = viewModel as StationDetailsPresenter

        presenterRef.stationItem = station
        presenterRef.updateState(DistanceState(station, null))
        updateStationInfo()

        // With location permission, request the route details to the station.
        if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
          ) == PackageManager.PERMISSION_GRANTED
        ) {
          station.id?.let { stationId ->
            location?.let { stationLocation ->
              presenterRef.launchExclusive {
                presenterRef.getStationState(stationId, stationLocation)
              }
            }
          }
        }
      }
      is DistanceState -> {
        binding.content.routeLoadingView.isVisible = false
        updateStationInfo()

        viewState.distanceDetails?.run {
          binding.content.routeInfo.isVisible = true

          binding.content.routeDuration.text = if (hour == 0) {
            getFormattedString(R.string.average_duration_formatted_without_hours, minute)
          } else {
            getFormattedString(R.string.average_duration_formatted, hour, minute)
          }

          binding.content.routeDistance.text =
            if (floor(distanceKm.toDouble()).toFloat() == distanceKm) {
              getFormattedString(R.string.average_distance_formatted_without_dot_zero_km, distanceKm)
            } else {
              getFormattedString(R.string.average_distance_formatted, distanceKm)
            }
        }
      }
      is StationWithoutDistanceState -> {
        binding.content.routeInfoContainer.isVisible = false
        updateStationInfo()

        binding.content.routeInfo.isVisible = false
      }
      is LoadingState -> {
        updateStationInfo()
        binding.content.routeInfoContainer.isVisible = true
        binding.content.routeLoadingView.isVisible = true
      }
    }
  }

  fun updateStationInfo() {
    binding.content.address.text = if (station.city.isBlank()) {
      station.address
    } else {
      "${station.address}\n${station.city}"
    }

    // Update the indicator saying whether a station is migrated.
    binding.content.migratedStationIndicator.setVisibility(
      when (station.migrated) {
        true -> View.VISIBLE
        else -> View.GONE
      }
    )

    when (station.openState) {
      OpenState.OPEN -> {
        val currentOpenHours = station.getOpenHoursForToday()?.getCurrentOpenHours()

        if (currentOpenHours == null) {
          binding.content.openState.text = "N/A"
        } else {
          binding.content.openState.text = getLocalizedString(R.string.open, false)
          binding.content.openState.setTextColor(ContextCompat.getColor(
            requireContext(),
            R.color.colorMolInfo
          ))
          binding.content.separator.isVisible = true
          binding.content.openingHoursLabel.isVisible = true
          binding.content.openingHoursLabel.text = getFormattedString(
            R.string.open_time_closes_at,
            currentOpenHours.closeHour,
            currentOpenHours.closeMinute
          )
        }
      }
      OpenState.CLOSING -> {
        binding.content.openState.text = getLocalizedString(R.string.closing, false)
        binding.content.openState.setTextColor(ContextCompat.getColor(
          requireContext(),
          R.color.colorOpenClosing
        ))
        binding.content.separator.isVisible = true
        binding.content.openingHoursLabel.isVisible = true
        val currentOpenHours = station.getOpenHoursForToday()?.getCurrentOpenHours()
        binding.content.openingHoursLabel.text =
          if (currentOpenHours == null) {
            "N/A"
          } else {
            getFormattedString(
              R.string.open_time_minutes_left_formatted,
              currentOpenHours.closeHour,
              currentOpenHours.closeMinute
            )
          }
      }
      OpenState.CLOSED -> {
        binding.content.closedBoldLabel.isVisible = true
        binding.content.openingHoursLabel.isVisible = true
        binding.content.separator.isVisible = true

        val nextOpenHours = station.getOpenHoursForToday()?.getNextOpenHours()

        binding.content.openingHoursLabel.text =
          if (nextOpenHours == null) {
            "N/A"
          } else {
            getFormattedString(R.string.open_time_formatted, nextOpenHours.openHour, nextOpenHours.openMinute)
          }
      }
      OpenState.NON_STOP -> {
        binding.content.openState.text = getLocalizedString(R.string.non_stop, false)
        binding.content.openState.setTextColor(ContextCompat.getColor(
          requireContext(),
          R.color.colorMolInfo
        ))
      }
      OpenState.TEMPORARILY_CLOSED -> {
        binding.content.closedBoldLabel.isVisible = true
        binding.content.closedBoldLabel.text = getLocalizedString(R.string.temporarily_closed, false)
      }
    }
  }
}
