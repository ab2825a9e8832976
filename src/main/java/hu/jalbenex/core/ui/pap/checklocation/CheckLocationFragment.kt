/*
 * Shows the stations near the user's GPS position in the pay-at-pump flow and lets the user pick
 * one. When the view model's state is CheckLocationInitial, the fragment starts a timer and
 * high-accuracy location updates. The first fix accurate to within 50 metres goes to
 * viewModel.fetchStations, and the updates then stop. The view model moves on to
 * CheckLocationLoading and then StationDataReady. renderViewState then fills the list, sets the
 * title and preselects a station in some cases. Row clicks change the isSelected flags shared in
 * stationList, which getSelectedStation and the choose button read, and handleEvent turns view
 * model events into toasts and navigation.
 */
package hu.jalbenex.core.ui.pap.checklocation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import app.ui.binding.CheckLocationBinding
import app.ext.navigateSafe
import hu.jalbenex.core.domain.model.StationItem
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.ui.common.StepIndicator
import kotlinx.coroutines.CoroutineScope
import base.BaseFragment
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import app.core.CoreApplication
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import databinding.FragmentCheckLocationBinding
import fuelamount.adapter.ItemDelegate
import app.ext.highlightText
import app.ext.getLocalizedString
import app.ext.setBottomBarVisible
import app.ext.navigateBack
import app.ext.observeResult
import app.ext.setToastMessage
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ErrorToastMessage
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeScreenConfig
import clicks.setOnSafeClickListener
import app.checklocation.ActionCheckLocationBackToTaldeLioQrCode
import app.checklocation.CheckLocationLoading
import app.checklocation.CheckLocationInitial
import app.checklocation.CheckLocationQuitAction
import app.checklocation.CheckLocationResultListener
import app.checklocation.CheckLocationState
import app.checklocation.GpsSignalTimer
import app.checklocation.StationDataReady
import app.subscription.clicks.SubscriptionMatcher
import mvi.UiEvent
import mvi.ViewModelInjector
import app.di.AutoLoginModel
import navigation.navigateByAction
import recycler.DelegationAdapter
import stationlist.StationClickListener
import stationlist.StationViewHolderFactory

/**
 * Needs ACCESS_FINE_LOCATION. Without it, onStart opens the permission dialog and renderViewState
 * requests no updates.
 */
class CheckLocationFragment : BaseFragment<FragmentCheckLocationBinding, CheckLocationState, CheckLocationViewModel>(FragmentCheckLocationBinding::bind) {

    override val layoutId: Int get() = R.layout.fragment_check_location

    /**
     * Set only when StationDataReady is rendered. Reading it earlier, through getSelectedStation
     * or a row click, throws UninitializedPropertyAccessException.
     */
    lateinit var stationList: List<StationItem>
    /**
     * Keeps repeated Initial renders from registering locationCallback twice, and makes
     * stopLocationUpdates return at once when nothing is registered.
     */
    var locationUpdatesActive = false
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Replaced on each Initial render after the previous timer is cancelled. stopLocationUpdates
     * cancels it once a usable fix has arrived.
     */
    var timeoutTimer: GpsSignalTimer? = null
    /**
     * Created in onViewCreated and reassigned to the recycler view whenever the list or its
     * selection changes.
     */
    lateinit var adapter: DelegationAdapter<List<AutoLoginModel>>

    /**
     * Fixes reporting an accuracy above 50 metres are ignored, and the next one arrives after
     * LOCATION_REQ_INTERVAL_MS. For example, a 35 m fix triggers a fetch, while an 80 m fix waits
     * for the next.
     */
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.let { location ->
                if (location.accuracy <= 50) {
                    viewModel.fetchStations(location.latitude, location.longitude)
                    // Stopping right after the fetch gives one fetch per search. It also clears
                    // locationUpdatesActive, so a later Initial render can request updates again.
                    stopLocationUpdates()
                }
            }
        }
    }

    // The view model factory is provided by the application's component
    override fun createViewModel(): CheckLocationViewModel {
        // Throws when the application isn't a CoreApplication, because this code has no other way
        // to get the factory.
        val factory = (context?.applicationContext as? CoreApplication)?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${ViewModelInjector::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // Scoped to this fragment's viewModelStore, so the view model and its nextAction survive
        // configuration changes but not the fragment's removal.
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[CheckLocationViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomBarVisible(false)
        // renderViewState and stopLocationUpdates both use this lateinit client, so it must exist
        // before either runs.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        // Each row uses item_station_nearby and StationViewHolderFactory. The StationClickHandler
        // wrapped in StationClickListener receives the clicked StationItem.
        adapter = DelegationAdapter(
            ItemDelegate(
                R.layout.item_station_nearby,
                StationViewHolderFactory,
                StationClickListener(
                    StationClickHandler(
                        1,
                        this,
                        CheckLocationFragment::class.java,
                        "onStationClicked",
                        "onStationClicked(Lhu/jalbenex/core/domain/model/StationItem;)V",
                        0
                    )
                )
            )
        )

        observeResult<Any?>("KEY_SHOW_SAVE_SUCCESS_TOAST_WITH_MESSAGE", true) { CheckLocationResultListener(this)("KEY_SHOW_SAVE_SUCCESS_TOAST_WITH_MESSAGE", Bundle.EMPTY) }
        observeResult<Any?>("KEY_SHOW_CARD_SAVE_SUCCESS_TOAST_WITH_MESSAGE", true) { SubscriptionMatcher(this, 1)(it) }

        // Moves the view model back to CheckLocationInitial, which restarts the timer and, if none
        // are active, the location updates.
        binding.qrButton.setOnSafeClickListener {
            viewModel.startFindingStation()
        }

        // Both getters throw AssertionError when no station is selected. renderViewState enables
        // this button only after a station is selected, except in showPaymentNotAvailable, which
        // swaps this listener for the quit action.
        binding.chooseStationButton.setOnSafeClickListener {
            viewModel.showTermsAndConditions(getSelectedStationId(), getSelectedStation())
        }

        // The close icon makes the view model emit QuitClicked, which handleEvent turns into
        // CheckLocationQuitAction.
        binding.toolbar.setActionIcon(R.drawable.ic_close) {
            viewModel.onQuitActionClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view. When a result arrives under
        // KEY_DIALOG_DISMISS_REQUEST, the view model clears lastNavigationAction.
        setFragmentResultListener(
            "KEY_DIALOG_DISMISS_REQUEST"
        ) { _, _ ->
            viewModel.onDismissed()
        }
    }

    /**
     * Each StationDataReady reapplies the common views, the title and the selection from the
     * StationItem objects it carries. The Initial state only starts the timer and the location
     * search.
     */
    override fun renderViewState(viewState: CheckLocationState) {
        viewState as CheckLocationState
        when (viewState) {
            CheckLocationInitial -> {
                // Restart the GPS signal timeout timer
                timeoutTimer?.cancel()
                // Only the newest timer is kept in timeoutTimer, so at most one runs and
                // stopLocationUpdates can cancel it.
                timeoutTimer = GpsSignalTimer(this).also {
                    it.start()
                }

                // Acquiring location before fetching station list
                if (!locationUpdatesActive && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Requests a high-accuracy fix every LOCATION_REQ_INTERVAL_MS (1000 ms).
                    // Results come on the main looper, so the callback can call the view model and
                    // touch views directly.
                    fusedLocationClient.requestLocationUpdates(
                        LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, LOCATION_REQ_INTERVAL_MS).build(),
                        locationCallback,
                        Looper.getMainLooper()
                    )
                    // Set only after registering, so the same callback isn't registered again
                    // until stopLocationUpdates clears this flag.
                    locationUpdatesActive = true
                }
            }

            CheckLocationLoading -> {
                // isInvisible keeps the title's space in the layout while loadingIconNetwork shows
                // and loadingIconGps is hidden.
                binding.title.isInvisible = true
                binding.loadingIconNetwork.isVisible = true
                binding.loadingIconGps.isVisible = false
            }

            is StationDataReady -> {
                // Kept in the field so row clicks and getSelectedStation work on these same
                // StationItem objects, whose isSelected flags are changed in place.
                stationList = viewState.stationList
                if (stationList.isEmpty()) {
                    // Neither size branch below matches an empty list, so on an empty list only
                    // the common view changes and the adapter update run after this navigation.
                    showScreenConfig(TaldeLioQrCodeScreenConfig.NO_STATIONS_NEARBY)
                }

                binding.loadingIconNetwork.isVisible = false
                binding.loadingIconGps.isVisible = false
                binding.orLabel.isVisible = true
                binding.qrButton.isVisible = true
                // Looked up in qrLabel's current text. If the phrase is empty or not found, no
                // span is added.
                val exitText = getLocalizedString(R.string.pap_check_your_location_exit, false)
                // Apply the highlight text appearance to the exit text inside the label
                binding.qrLabel.run {
                    if (exitText.isNotEmpty()) {
                        val start = text.indexOf(exitText)
                        if (start >= 0) {
                            val spannable = SpannableString(text)
                            // The span end is exclusive. For example, with the text "Scan or exit"
                            // and exitText "exit", start is 8 and the span covers 8 to 12.
                            spannable.setSpan(
                                TextAppearanceSpan(context, 2132083147),
                                start,
                                start + exitText.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setText(spannable)
                        }
                    }
                }
                binding.qrLabel.highlightText(
                    highlighted = exitText,
                    colorRes = R.color.payAtPumpTheme_Primary_300
                )
                binding.chooseStationButton.isVisible = true
                binding.stationsRecyclerView.isVisible = true

                // Only sizes 1 and above are handled. For analytics, the first and last items are
                // reported as the closest and furthest stations.
                when {
                    stationList.size == 1 -> {
                        val currentStation = stationList.first()
                        // A null id skips the analytics call and leaves the earlier stationData as
                        // it was.
                        currentStation.id?.let { stationId ->
                            viewModel.setAnalyticsStationData(
                                stationId,
                                viewModel.toStationStatus(currentStation.availablePayAtPump, currentStation.openState)
                            )
                        }

                        val station = stationList.first()
                        // A lone station is preselected only if it supports pay at pump. Otherwise
                        // the not-available layout replaces the choice controls.
                        if (station.availablePayAtPump) {
                            showTitle(CheckLocationTitleConfig.CHECK_YOUR_LOCATION_SINGLE_STATION)
                            station.isSelected = true
                            binding.chooseStationButton.isEnabled = true
                        } else {
                            showPaymentNotAvailable()
                        }
                    }

                    stationList.size > 1 -> {
                        val closestStation = stationList.first()
                        val furthestStation = stationList.last()
                        closestStation.id?.let { closestId ->
                            val closestStatus =
                                viewModel.toStationStatus(closestStation.availablePayAtPump, closestStation.openState)
                            // Both ids must be non-null for the pair to be recorded. A null on
                            // either side leaves stationData unchanged.
                            furthestStation.id?.let { furthestId ->
                                viewModel.setAnalyticsStationData(
                                    closestId,
                                    closestStatus,
                                    furthestId,
                                    viewModel.toStationStatus(furthestStation.availablePayAtPump, furthestStation.openState)
                                )
                            }
                        }
                        // For example, of two stations with one supporting pay at pump, that one
                        // is preselected. If both support it, the button waits for the user to tap
                        // one.
                        val availableStationQuantity = stationList.count { it.availablePayAtPump }
                        when(availableStationQuantity) {
                            0 -> {
                                showPaymentNotAvailable()
                            }
                            1 -> {
                                showTitle(CheckLocationTitleConfig.CHECK_YOUR_LOCATION_MULTIPLE_STATIONS)
                                // first cannot throw here, because the count above found exactly
                                // one match.
                                stationList.first { it.availablePayAtPump }.isSelected = true
                                binding.chooseStationButton.isEnabled = true
                            }
                            else -> {
                                showTitle(CheckLocationTitleConfig.CHECK_YOUR_LOCATION_MULTIPLE_STATIONS)
                            }
                        }
                    }
                }

                // The whole list is reassigned and refreshed, so every row redraws with its
                // current isSelected flag.
                adapter.items = stationList
                binding.stationsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()

                // Also enables the button when an item arrived already flagged as selected, not
                // only when a branch above selected it.
                if (stationList.any { it.isSelected }) {
                    binding.chooseStationButton.isEnabled = true
                }
            }
        }
    }

    /**
     * The two singleton events are compared with ==, which is identity for objects.
     * ShowTermsAndConditions is a data class, so it is matched by type.
     */
    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)
        if(event == CheckLocationViewModel.NoOpListener) {
            // NoOpListener is emitted when the station fetch doesn't succeed. The user sees an
            // error toast and this screen is left.
            setToastMessage(ErrorToastMessage(R.string.pap_check_your_location_error), null)
            findNavController().navigateBack()
        }
        if (event is CheckLocationViewModel.ShowTermsAndConditions) {
            // showTermsAndConditions sets nextAction just before emitting this event, so it points
            // to the next screen for the chosen station id.
            viewModel.nextAction?.let { findNavController().navigateSafe(it, null) }
        }
        if (event == CheckLocationViewModel.QuitClicked) {
            CheckLocationQuitAction(this).invoke()
        }
    }

    /**
     * Enables the choose button and makes it quit. The listener set here stays for the life of
     * this view, because only onViewCreated sets the other one.
     */
    fun showPaymentNotAvailable() {
        showTitle(CheckLocationTitleConfig.MOBILE_PAYMENT_NOT_AVAILABLE)
        binding.paymentInfo.isVisible = false
        binding.subtitle.isVisible = false
        binding.orLabel.isVisible = false
        binding.qrButton.isVisible = false
        binding.notAvailableDescription.isVisible = true
        binding.notAvailableDescription2.isVisible = true
        binding.chooseStationButton.apply {
            isEnabled = true
            text = getLocalizedString(R.string.pap_check_your_location_quit, false)
            backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.action_positive)
            setOnSafeClickListener {
                viewModel.onQuitActionClicked()
            }
        }
    }

    /**
     * Sets the title's text, start icon and color from the config. The subtitle is changed only
     * when the config has one, otherwise it keeps its previous state.
     */
    fun showTitle(config: CheckLocationTitleConfig) {
        binding.title.run {
            isVisible = true
            text = getLocalizedString(config.title, false)
            // Only the start drawable is set. Passing 0 leaves the top, end and bottom slots
            // empty.
            setCompoundDrawablesRelativeWithIntrinsicBounds(config.icon, 0, 0, 0)
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    config.color
                )
            )
        }
        config.subtitle?.let {
            binding.subtitle.run {
                isVisible = true
                text = getLocalizedString(it, false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen drops the location updates and the timer. They are requested again
        // only when CheckLocationInitial is rendered.
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_CHECK_LOCATION)
    }

    fun getSelectedStation(): StationItem {
        // Throws AssertionError when no item is flagged. It also throws if stationList was never
        // set.
        return stationList.firstOrNull { it.isSelected } ?: throw AssertionError("No selected station")
    }

    fun getSelectedStationId(): String {
        // A non-empty check_location_default_station_id string takes the place of the selected
        // station's id. When the string is empty, a selected station with a non-null id is
        // required, otherwise AssertionError.
        return getString(R.string.check_location_default_station_id).takeIf { it.isNotEmpty() } ?: getSelectedStation().id ?: throw AssertionError("No selected station")
    }

    fun stopLocationUpdates() {
        // Returns early when no updates are registered, so repeated calls from onPause and the
        // callback do nothing.
        if (!locationUpdatesActive) return
        fusedLocationClient.removeLocationUpdates(locationCallback)
        timeoutTimer?.cancel()
        locationUpdatesActive = false
    }

    fun showScreenConfig(config: TaldeLioQrCodeScreenConfig) {
        // The same action is stored in the view model's lastNavigationAction, which onDismissed
        // later clears.
        val action = ActionCheckLocationBackToTaldeLioQrCode(config)
        findNavController().navigateSafe(action, null)
        viewModel.lastNavigationAction = action
    }

    override fun onStart() {
        super.onStart()

        // Checked on every start, so returning to the screen without the permission opens the
        // permission dialog again.
        val isPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (!isPermissionGranted) {
            navigateByAction(
                R.id.action_checkLocationFragment_to_permissionRequestDialogFragment,
                findNavController(),
                null
            )
        }
    }

    companion object {
        /**
         * Interval between location requests, in milliseconds.
         */
        private const val LOCATION_REQ_INTERVAL_MS = 1000L
    }

    // Looks up every required child view and fails with the id of the first one that is missing.
    object BindingFactory : (View) -> CheckLocationBinding {
        override fun invoke(p0: View): CheckLocationBinding {
            // id always holds the view being checked. When a lookup fails, return@run leaves the
            // block with id still naming that view, and its resource name goes into the exception.
            var id = 2131362212
            run {
                if (ViewBindings.findChildViewById<Barrier>(p0, id) == null) return@run
                id = 2131362379
                if (ViewBindings.findChildViewById<ScrollView>(p0, id) == null) return@run
                id = 2131362403
                val button = ViewBindings.findChildViewById<CoreButton>(p0, id) ?: return@run
                id = 2131362725
                if (ViewBindings.findChildViewById<CoreToast>(p0, id) == null) return@run
                id = 2131363039
                val animationView1 = ViewBindings.findChildViewById<LottieAnimationView>(p0, id) ?: return@run
                id = 2131363040
                val animationView2 = ViewBindings.findChildViewById<LottieAnimationView>(p0, id) ?: return@run
                id = 2131363243
                val textView1 = ViewBindings.findChildViewById<RemoteTextView>(p0, id) ?: return@run
                id = 2131363244
                val textView2 = ViewBindings.findChildViewById<RemoteTextView>(p0, id) ?: return@run
                id = 2131363298
                val textView3 = ViewBindings.findChildViewById<RemoteTextView>(p0, id) ?: return@run
                id = 2131363452
                val stepIndicator = ViewBindings.findChildViewById<StepIndicator>(p0, id) ?: return@run
                id = 2131363516
                val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(p0, id) ?: return@run
                id = 2131363520
                if (ViewBindings.findChildViewById<ImageView>(p0, id) == null) return@run
                id = 2131363521
                val textView4 = ViewBindings.findChildViewById<RemoteTextView>(p0, id) ?: return@run
                id = 2131363801
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(p0, id) ?: return@run
                id = 2131363850
                val textView5 = ViewBindings.findChildViewById<RemoteTextView>(p0, id) ?: return@run
                id = 2131363857
                val toast = ViewBindings.findChildViewById<CoreToast>(p0, id) ?: return@run
                id = 2131364049
                val textView6 = ViewBindings.findChildViewById<RemoteTextView>(p0, id) ?: return@run
                id = 2131364068
                val toolbar = ViewBindings.findChildViewById<CoreToolbar>(p0, id) ?: return@run
                // Four checked views, the barrier, the scroll view, the first toast and the image
                // view, only have to exist and are not passed to the binding. The root must be a
                // FrameLayout or the cast throws.
                return CheckLocationBinding(
                    p0 as FrameLayout, button, animationView1, animationView2, textView1, textView2,
                    textView3, stepIndicator, contentLayout, textView4, recyclerView, textView5, toast,
                    textView6, toolbar
                )
            }
            val resourceName = p0.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    /**
     * A coroutine block that navigates to the view model's nextAction when one is set and does
     * nothing when it is null. The scope is not used.
     */
    internal class SaveSelectedStationLambda(private val fragment: CheckLocationFragment) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val nextAction = (fragment.viewModel as CheckLocationViewModel).nextAction
            nextAction?.let {
                fragment.findNavController().navigateSafe(it, null)
            }
        }
    }

    /**
     * Row click target. The receiver's stationList and adapter must already be set when it runs.
     */
    internal class StationClickHandler(private val receiver: CheckLocationFragment) :
        (StationItem) -> Unit {

        // Made the way a bound reference to onStationClicked is
        constructor(arity: Int, receiver: CheckLocationFragment, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)

        /**
         * Taps on stations without pay at pump change nothing and keep any earlier selection.
         */
        override fun invoke(clickedItem: StationItem) {
            // Only stations that support pay at pump can be selected.
            if (clickedItem.availablePayAtPump) {
                // Clearing every flag first keeps at most one station selected. For example,
                // tapping B after A leaves only B selected.
                for (item in receiver.stationList) { item.isSelected = false }
                clickedItem.isSelected = true
                receiver.binding.chooseStationButton.isEnabled = true
                val stations = receiver.stationList
                val adapter1 = receiver.adapter
                adapter1.items = stations
                // Reassigning the adapter and notifying all items redraws each row's selection
                // state.
                receiver.binding.stationsRecyclerView.setAdapter(receiver.adapter)
                receiver.adapter.notifyDataSetChanged()
            }
        }
    }
}
