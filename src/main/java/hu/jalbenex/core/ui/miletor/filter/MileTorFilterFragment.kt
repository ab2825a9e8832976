/*
 * Shows a station filter screen where the user picks fuel subtypes, services and a search
 * distance, then passes those choices to the view model. The view model's state drives rendering:
 * while filters are unchanged or changing, the seek bar and search field are disabled, and on
 * FiltersLoaded bindFilters rebuilds the three adapters from the station metadata and the stored
 * filters. The working selection lives in the fragment's own mutable lists, which are given to the
 * adapter delegates and changed by the listener callbacks. The apply button sends these lists and
 * the distance to applyFilters. Metadata is loaded in onStart only from the default state, and
 * pull-to-refresh reloads it.
 */
package hu.jalbenex.core.ui.miletor.filter

import app.filter.FuelSubTypeListener
import app.filter.FuelTypeListener
import filteradapter.OptionTypeListener
import filteradapter.fuelSubTypeDelegate
import filteradapter.fuelTypeDelegate
import filteradapter.serviceOptionDelegate

import stationfilter.FiltersChanged
import stationfilter.FiltersLoaded
import stationfilter.FiltersNotChanged
import stationfilter.StationFinderFilterDefaults
import stationfilter.StationFinderFilterState

import clicks.onClick
import androidx.core.widget.doAfterTextChanged

import app.ext.getCoreApplication
import app.ext.getDefaultMapBrand
import app.ext.getLocalizedStringByKey
import app.ext.trackScreenView
import app.ext.setBottomBarVisible
import analytics.AnalyticsManager
import app.ui.binding.MileTorFilterBinding

import filteritem.StationFilterListItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextWatcher
import android.transition.TransitionInflater
import android.view.View
import android.widget.SeekBar

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.miletor.IdNamePairWithIcon
import hu.jalbenex.core.data.network.model.miletor.StationMetadata
import hu.jalbenex.core.domain.delegate.miletor.OptionType
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption
import hu.jalbenex.core.util.analytics.event.FilterEvent

import javax.inject.Inject
import kotlin.math.min

import base.BaseFragment
import mvi.UiEvent
import mvi.ViewModelScope
import mvi.coreViewModel

@SuppressLint("NotifyDataSetChanged")
class MileTorFilterFragment :
    BaseFragment<MileTorFilterBinding, StationFinderFilterState, MileTorFilterViewModel>(
        MileTorFilterBinding::bind,
    ),
    FuelTypeListener, FuelSubTypeListener, OptionTypeListener {

    /**
     * Assigned only in bindFilters, so toggleServices and onFuelTypeSelected, which read these
     * adapters, depend on a FiltersLoaded state having been rendered first.
     */
    private lateinit var fuelTypeAdapter: ListDelegationAdapter<List<StationFilterListItem>>
    private lateinit var fuelSubTypeAdapter: ListDelegationAdapter<List<StationFilterListItem>>
    private lateinit var serviceAdapter: ListDelegationAdapter<List<StationFilterListItem>>
    /**
     * True while extraServiceOptions are appended to the service adapter's items; bindFilters sets
     * it explicitly on every load.
     */
    private var servicesExpanded = false
    /**
     * Null stands for the default distance; any other value comes from the seek bar or the stored
     * filters and is passed to applyFilters.
     */
    private var distanceKilometers: Int? = null
    private var metadata: StationMetadata? = null
    /**
     * Set from onFuelTypeSelected and run after every subtype check; cleared when no fuel type is
     * selected.
     */
    private var fuelSubTypeCallback: (() -> Unit)? = null
    /**
     * Kept so each bindFilters call can detach the previous watcher before adding a new one;
     * without this every reload would add another watcher calling setSearchText.
     */
    private var searchTextWatcher: TextWatcher? = null
    /**
     * These list objects are handed to the adapter delegates and to applyFilters, and they are
     * only changed in place, never replaced.
     */
    private val selectedFuelSubTypes = mutableListOf<FuelSubType>()
    private val selectedServices = mutableListOf<MileTorFilterOption>()
    /**
     * Services past the first three; toggleServices adds them to or removes them from the visible
     * list.
     */
    private val extraServiceOptions = mutableListOf<MileTorFilterOption>()

    override val layoutId: Int get() = R.layout.mile_tor_filter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Only two events are handled: DefaultAction stops the refresh spinner and shows an error
     * message, and FiltersApplied leaves the screen. Any other event is ignored.
     */
    override fun onUiEvent(event: UiEvent) {
        if (event == MileTorFilterViewModel.DefaultAction) {
            binding.swipeRefresh.isRefreshing = false
            binding.toast.showMessage(R.string.unexpected_error_message)
        }
        if (event == MileTorFilterViewModel.FiltersApplied) {
            findNavController().navigateUp()
        }
    }

    override fun createViewModel() =
        coreViewModel<MileTorFilterViewModel>(ViewModelScope.Fragment)

    override fun renderState(viewState: StationFinderFilterState) {
        when (viewState) {
            FiltersNotChanged -> {
                binding.distanceSeekBar.isEnabled = false
                binding.searchLayout.isEnabled = false
            }
            FiltersChanged -> {
                binding.distanceSeekBar.isEnabled = false
                binding.searchLayout.isEnabled = false
                binding.swipeRefresh.isRefreshing = true
            }
            is FiltersLoaded -> {
                binding.distanceSeekBar.isEnabled = true
                binding.searchLayout.isEnabled = true
                // The metadata is cached in the field before bindFilters runs. The stored filters
                // may be null, in which case every selection starts empty.
                bindFilters(
                    viewState.metadata.also { metadata = it },
                    viewModel.presenter.filterStore.stationFilters,
                )
                // The toolbar is set up again on each load. Its right text clears all filters
                // through the view model.
                binding.toolbar.run {
                    setLeftIcon(R.drawable.ic_back_arrow) { requireActivity().onBackPressed() }
                    rightText.run {
                        setTextRemote(R.string.clear_all)
                        setTextColor(requireContext().getColor(R.color.electric_blue))
                        onClick { viewModel.clearFilters() }
                        isVisible = true
                    }
                }
                binding.swipeRefresh.isRefreshing = false
                // Pull-to-refresh is turned off once filters are loaded.
                binding.swipeRefresh.isEnabled = false
            }
            else -> Unit
        }
    }

    /**
     * Logs one FilterEvent per comma-separated piece, with no trimming; "a,b" logs two events with
     * ids "a" and "b".
     */
    fun trackFilterEvents(filterIds: String) {
        for (filterId in filterIds.split(',')) {
            analyticsManager.logEvent(
                FilterEvent(null, filterId, FilterEvent.FilterMode.detailed, FilterEvent.Location.stations),
            )
        }
    }

    /**
     * A null argument flips the current state, while true or false forces it. For example, with
     * five options the list shows three items when collapsed and five when expanded, because list
     * minus removes every item that is also in extraServiceOptions.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun toggleServices(expand: Boolean? = null) {
        servicesExpanded = expand ?: !servicesExpanded

        // The list is hidden while its items are swapped and shown again afterwards.
        binding.services.isVisible = false

        with(binding) {
            if (servicesExpanded) {
                serviceAdapter.items = (serviceAdapter.items ?: emptyList()) + extraServiceOptions
                serviceAdapter.notifyDataSetChanged()
                servicesTitle.setTextRemote(R.string.filter_less_products)
            } else {
                serviceAdapter.items = (serviceAdapter.items ?: emptyList()) - extraServiceOptions
                serviceAdapter.notifyDataSetChanged()
                servicesTitle.setTextRemote(R.string.filter_more_products)
            }
        }

        binding.services.isVisible = true
    }

    private fun bindFilters(metadata: StationMetadata, filters: StationFilters?) {
        val fuels = metadata.fuels

        // The selection is rebuilt from the stored filters on every load, dropping any unsaved
        // checks.
        selectedFuelSubTypes.apply {
            clear()
            filters?.let { addAll(it.fuelSubTypes) }
        }

        fuelTypeAdapter = ListDelegationAdapter(
            fuelTypeDelegate(selectedFuelSubTypes, this),
        )

        // Four fixed groups map by index to a label, an icon and a station list from the metadata.
        // A group with no stations is skipped, so the adapter can hold fewer than four items.
        for (index in 0..3) {
            val (fuelNameResId, fuelTypeImageRes) = when (index) {
                0 -> R.string.filter_gasoline to R.drawable.filter_fuel_type_gasolina
                1 -> R.string.filter_diesel to R.drawable.filter_fuel_type_diesel
                2 -> R.string.filter_unp to R.drawable.filter_fuel_type_unp
                else -> R.string.filter_other to R.drawable.filter_fuel_type_others
            }

            val stations = when (index) {
                0 -> fuels.gasoline
                1 -> fuels.diesel
                2 -> fuels.lpg
                else -> fuels.other
            }

            val fuelTypes = stations.map { station -> FuelSubType(station) }

            if (fuelTypes.isNotEmpty()) {
                val register = when (index) {
                    0 -> "benzin"
                    1 -> "dizel"
                    2 -> "unp"
                    else -> "ostalo"
                }
                // The adapter was just created, so its items start as null and are treated as
                // empty before each append.
                fuelTypeAdapter.items = (fuelTypeAdapter.items ?: emptyList()) +
                    FuelType(fuelNameResId, fuelTypeImageRes, fuelTypes, register)
            }
        }

        binding.fuelTypeList.run {
            // The fuel types are shown as a two-column grid.
            layoutManager = GridLayoutManager(this@MileTorFilterFragment.context, 2)
            adapter = fuelTypeAdapter
        }

        fuelSubTypeAdapter = ListDelegationAdapter(
            fuelSubTypeDelegate(requireContext().getDefaultMapBrand(), selectedFuelSubTypes, this),
        )

        binding.fuelSubType.adapter = fuelSubTypeAdapter

        // The seek bar is reset to the default before the stored distance is applied below. On a
        // reload, the previous listener is still attached at this point.
        binding.distanceSeekBar.progress = resources.getInteger(R.integer.station_filter_default_distance)
        distanceKilometers = null
        binding.distanceSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress equal to the default maps to null, and any other value is raised to at
                // least 1, so a progress of 0 gives 1 km.
                distanceKilometers =
                    if (progress == resources.getInteger(R.integer.station_filter_default_distance)) {
                        null
                    } else {
                        progress.coerceAtLeast(1)
                    }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })

        // The editText is asserted non-null here and below, so the search layout must contain one.
        searchTextWatcher?.let { binding.searchLayout.editText!!.removeTextChangedListener(it) }
        searchTextWatcher = binding.searchLayout.editText!!.doAfterTextChanged { text ->
            viewModel.setSearchText(text?.trim())
        }
        // Clears focus and returns true, which consumes the editor action.
        binding.searchLayout.editText!!.setOnEditorActionListener { textView, _, _ ->
            textView.clearFocus()
            true
        }

        // A stored distance overrides the default. Setting the progress afterwards can fire the
        // listener attached above, which recomputes distanceKilometers from the new progress.
        filters?.distance
            ?.kilometers
            ?.apply {
                distanceKilometers = this
                binding.distanceSeekBar.progress = this
            }

        val filterResponse = metadata.filterResponse
        // This local refers to the same list as the field; the stored services are added back
        // after it is cleared.
        val selectedServices = selectedServices.apply {
            clear()
        }
        extraServiceOptions.clear()
        filters?.services?.apply { selectedServices.addAll(this) }
        // Each filter becomes an option whose id is filterId, whose name is looked up by the
        // filter's id, and whose icon comes from its icon key. Any key not listed falls back to
        // the default service icon.
        val serviceOptions = filterResponse
            .map { filter ->
                IdNamePairWithIcon(
                    id = filter.filterId,
                    name = getLocalizedStringByKey(filter.id),
                    icon = when (filter.icon) {
                        "bigEnoughToFitATruck" -> R.drawable.ic_service_big_enough_to_fit_a_truck
                        "bikeRest" -> R.drawable.ic_service_bike_rest
                        "austrianVignette" -> R.drawable.ic_service_austrian_vignette
                        "defibrillator" -> R.drawable.ic_service_defibrillator
                        "payAtPump" -> R.drawable.ic_service_pay_at_pump
                        "cylinderPbGas" -> R.drawable.ic_service_lpg_cylinder
                        "currencyExchange" -> R.drawable.ic_service_currency_exchange
                        "lubricant" -> R.drawable.ic_service_lubricant
                        "screenWash" -> R.drawable.ic_service_screen_wash
                        "mobilePayment" -> R.drawable.ic_service_mobile_payment
                        "enp" -> R.drawable.ic_service_enp
                        "adblueDispenser" -> R.drawable.ic_service_adblue_dispenser
                        "adblueBottle" -> R.drawable.ic_service_adblue_bottle
                        "airCompressor" -> R.drawable.ic_service_air_compressor
                        "coffee" -> R.drawable.ic_service_coffee
                        "highSpeedPump" -> R.drawable.ic_service_high_speed_pump
                        "shower" -> R.drawable.ic_service_shower
                        "diaperChange" -> R.drawable.ic_service_diaper_change
                        "carWash" -> R.drawable.ic_service_car_wash
                        "bikeToolkit" -> R.drawable.ic_service_bike_toolkit
                        "repont" -> R.drawable.ic_service_repont
                        "vignettes" -> R.drawable.ic_service_vinettek
                        "lottery" -> R.drawable.ic_service_lottery
                        "pizza" -> R.drawable.ic_service_pizza
                        "hoover" -> R.drawable.ic_service_hoover
                        "usedCookingOil" -> R.drawable.ic_service_used_cooking_oil
                        "hot_dog" -> R.drawable.ic_service_hot_dog
                        "dogChipReader" -> R.drawable.ic_services_dog_chip_reader
                        "jetWash" -> R.drawable.ic_service_jet_wash
                        "truckFriendly" -> R.drawable.ic_service_truck_friendly
                        "coolantTester" -> R.drawable.ic_service_coolant_tester
                        "restaurant" -> R.drawable.ic_service_restaurant
                        "internetWifi" -> R.drawable.ic_service_internet_wifi
                        "kidsCorner" -> R.drawable.ic_service_kids_corner
                        "gastro" -> R.drawable.ic_service_gastro
                        "freshCorner" -> R.drawable.ic_service_fresh_corner
                        "romanianVignette" -> R.drawable.ic_service_romanian_vignette
                        "bakery" -> R.drawable.ic_service_bakery
                        "grillCylinderGas" -> R.drawable.ic_service_grill_cylinder_gas
                        "truckParking" -> R.drawable.ic_services_truck_parking
                        "sandwich" -> R.drawable.ic_service_sandwich
                        "molHygi" -> R.drawable.ic_service_hygiene
                        "outdoorPayment" -> R.drawable.ic_service_outdoor_payment
                        "packageDelivery" -> R.drawable.ic_service_package_delivery
                        "toilet" -> R.drawable.ic_service_toilet
                        "grocery" -> R.drawable.ic_service_grocery
                        else -> R.drawable.ic_service_default
                    },
                )
            }

        // The first services are always listed, the rest only when the list is expanded
        val validServiceCount = 3
        // Takes min(3, size) options, so with two options both are shown and nothing is extra.
        val newServices = mutableListOf<MileTorFilterOption>()
        for (item in serviceOptions.subList(0, min(validServiceCount, serviceOptions.size))) {
            newServices.add(MileTorFilterOption(item))
        }
        var hasExtraServices = false
        // If a stored selection sits among the extra options, hasExtraServices makes the list
        // start expanded so that selection is visible.
        for (serviceOption in serviceOptions.drop(validServiceCount)) {
            val option = MileTorFilterOption(serviceOption)
            if (option in selectedServices) {
                hasExtraServices = true
            }
            extraServiceOptions.add(option)
        }

        // A new adapter holds only the first options; toggleServices then appends the extras if
        // the list starts expanded.
        serviceAdapter = ListDelegationAdapter(
            serviceOptionDelegate(selectedServices, OptionType.SERVICE, this),
        )
        serviceAdapter.items = newServices
        binding.services.adapter = serviceAdapter
        toggleServices(hasExtraServices)
        // Later clicks on the title pass no argument, so each click flips the list.
        binding.servicesTitle.onClick { toggleServices() }
    }

    /**
     * Add appends even if the item is already present, and remove deletes only its first
     * occurrence.
     */
    override fun onServiceSelectionChanged(item: MileTorFilterOption, selected: Boolean) {
        when (OptionType.SERVICE) {
            OptionType.SERVICE -> if (selected) selectedServices.add(item) else selectedServices.remove(item)
        }
    }

    /**
     * The callback runs after the list is updated, so it sees the new selection.
     */
    override fun onSubTypeChecked(item: FuelSubType, selected: Boolean) {
        if (selected) selectedFuelSubTypes.add(item) else selectedFuelSubTypes.remove(item)
        fuelSubTypeCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so analyticsManager is set before the base class
        // setup runs.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)

        // No return transition is set, so only the enter transition is animated.
        enterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.station_finder)
        returnTransition = null
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.STATION_FINDER_FILTER)
    }

    override fun onStart() {
        super.onStart()

        // Loads only from the default state, so returning to an already loaded screen keeps its
        // current state.
        with(viewModel) {
            if (state == StationFinderFilterDefaults) {
                loadMileTorMetadata(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Appearing and disappearing animations are turned off for the container's children.
            container.layoutTransition = LayoutTransition().apply {
                disableTransitionType(LayoutTransition.APPEARING)
                disableTransitionType(LayoutTransition.DISAPPEARING)
            }
            // The fragment's current lists and distance are sent at the moment of the click.
            applyButton.onClick {
                viewModel.applyFilters(selectedFuelSubTypes, selectedServices, distanceKilometers)
            }
            swipeRefresh.setOnRefreshListener {
                viewModel.loadMileTorMetadata(true)
            }
        }

        setBottomBarVisible(false)
    }

    /**
     * A null fuel type hides the subtype list and drops the callback. Otherwise the list shows
     * that type's subtypes and keeps the callback for onSubTypeChecked.
     */
    override fun onFuelTypeSelected(fuelType: FuelType?, callback: () -> Unit) {
        if (fuelType == null) {
            binding.fuelSubType.isVisible = false
            fuelSubTypeCallback = null
            return
        }

        fuelSubTypeCallback = callback
        binding.fuelSubType.isVisible = false
        fuelSubTypeAdapter.items = fuelType.subTypes
        fuelSubTypeAdapter.notifyDataSetChanged()
        binding.fuelSubType.isVisible = true
    }
}
