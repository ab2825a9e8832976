/*
 * Shows a station's pumps as a selectable list and lets the user pick one before going on to
 * nozzle selection. When the view model is in the Idle state, render starts a load on the IO
 * dispatcher. The load moves to Search, asks the presenter for the station id taken from the
 * navigation arguments, and stores the station and its pumps on the view model. It then sets
 * DataLoaded, or sets ErrorApi and emits an error toast event. A tap marks one pump as selected,
 * stores it on the view model and enables the next button, and pull-to-refresh repeats the same
 * load.
 */
package hu.jalbenex.core.ui.pap.garrimex

import recycler.DelegationAdapter as CoreAdapter
import fuelamount.adapter.ItemDelegate as CorePapAdapterItem
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.CoreApplication
import base.BaseFragment
import binders.selectableItemBinder
import clicks.setSafeOnClickListener
import databinding.FragmentPumpSelectionBinding
import binders.headerItemBinder
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.garrimex.Pump
import hu.jalbenex.core.util.PaymentUtils
import app.di.AutoLoginModel as PapItem
import pap.PapState
import pap.loadPumpList
import garrimex.GarriMexFragmentArgs
import pumplist.PumpListHeader
import pumplist.isPumpItem
import pumplist.isPumpListHeader
import app.remote.ServiceResult as DataResult
import mvi.BaseViewModel
import mvi.UiEvent as MviEvent
import mvi.ViewModelInjector

internal class GarriMexFragment :
    BaseFragment<FragmentPumpSelectionBinding, PapState, BaseViewModel<PapState>>(FragmentPumpSelectionBinding::bind) {

    override val layoutId: Int
        get() = R.layout.pump_selection

    /**
     * Only ErrorToastEvent is handled here; it shows the generic server error in the binding's
     * error toast view, using the view model's analytics manager.
     */
    override fun onEvent(event: MviEvent) {
        super.onEvent(event)
        when (event) {
            GarriMexViewModel.ErrorToastEvent -> {
                PaymentUtils.displayErrorToast(
                    requireContext(),
                    (VModel as GarriMexViewModel).analyticsManager,
                    binding.errorToast,
                    R.string.server_error_generic
                )
            }
        }
    }

    override fun render(viewState: PapState) {
        // Idle starts the first load. Search shows the loading overlay unless isError is set, and
        // it disables next until a pump is selected again.
        when (viewState) {
            is PapState.Idle -> (VModel as GarriMexViewModel).loadPumps(showLoading = false, navArgs.stationId)

            is PapState.Search -> {
                binding.loadingView.root.visibility = if (!viewState.isError) View.VISIBLE else View.GONE
                binding.btnNext.isEnabled = false
            }

            is PapState.ErrorApi -> {
                binding.searchLayout.isRefreshing = false
                binding.loadingView.root.visibility = View.GONE
            }

            is PapState.DataLoaded -> {
                binding.searchLayout.isRefreshing = false
                binding.loadingView.root.visibility = View.GONE

                // onItemClicked reads this field. Pump rows only reach the adapter on the next
                // line, so no pump tap can happen before it is set.
                pumpList = viewState.data
                // The header always comes first, so three pumps give four adapter rows.
                adapter.adapterData = listOf<PapItem>(PumpListHeader) + pumpList
                adapter.notifyDataSetChanged()

                // Next stays disabled after Search unless some loaded pump already arrives marked
                // as selected.
                if (pumpList.any { it.isSelected }) {
                    binding.btnNext.isEnabled = true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(screenName = ScreenName.PAP_PUMP_SELECTION)
    }

    /**
     * Fails at once if the application is not a CoreApplication, because the factory comes from
     * its app component.
     */
    override fun createVModel(): BaseViewModel<PapState> {
        val factory = (context?.applicationContext as? CoreApplication)?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${ViewModelInjector::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[GarriMexViewModel::class.java]
    }

    private val navArgs by navArgs<GarriMexFragmentArgs>()

    /**
     * Exposes pumpStationId under the name used by the load calls.
     */
    private val GarriMexFragmentArgs.stationId: String
        get() = pumpStationId

    private val VModel: BaseViewModel<PapState>
        get() = viewModel

    lateinit var pumpList: List<Pump>

    /**
     * Assigned in initAdapter during onViewCreated; render and onItemClicked rely on that having
     * run.
     */
    lateinit var adapter: CoreAdapter<List<PapItem>>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom bar is hidden and the visibility event is sent on every view creation, not
        // only the first.
        setBottomBarVisible(false)
        (VModel as GarriMexViewModel).analyticsManager.sendEvent("pap_pump_selection_visible", null)

        initAdapter()

        binding.btnBack.setSafeOnClickListener { findNavController().navigateUp() }
        // The chosen pump is not passed as an argument; it is held on the view model as
        // selectedPump.
        binding.btnNext.setSafeOnClickListener {
            findNavController().navigate(R.id.action_garriMex_to_nozzleSelection)
        }
        // A swipe reloads the same station through the same path as the Idle state.
        binding.searchLayout.setOnRefreshListener {
            (VModel as GarriMexViewModel).loadPumps(showLoading = false, navArgs.stationId)
        }

        binding.customToolbar.setRightAction(R.drawable.nav_menu_hamburger) {
            // Shown on the child fragment manager with no tag.
            GarriMexInfoDialogFragment().show(childFragmentManager, null)
        }
    }

    /**
     * Two delegates share one adapter, chosen per item by the isPumpItem and isPumpListHeader
     * predicates. Only pump rows get the click handler.
     */
    private fun initAdapter() {
        adapter = CoreAdapter(
            CorePapAdapterItem(
                R.layout.list_item_selectable,
                isPumpItem,
                selectableItemBinder(::onItemClicked)
            ),
            CorePapAdapterItem(
                R.layout.nozzle_header_item,
                isPumpListHeader,
                headerItemBinder()
            )
        )
        // Before any load the list holds just the header row.
        adapter.adapterData = listOf<PapItem>(PumpListHeader)
        binding.list.adapter = adapter
    }

    // Selection is ignored while a refresh is running or for unavailable pumps.
    private fun onItemClicked(pump: Pump) {
        if (!binding.searchLayout.isRefreshing && pump.available) {
            // Compares with ==, so after the loop only the tapped pump, or pumps equal to it, stay
            // selected.
            for (item in pumpList) {
                item.isSelected = item == pump
            }
            (VModel as GarriMexViewModel).selectedPump = pump
            binding.btnNext.isEnabled = true
            // A full notify redraws every row, so the old selection's highlight is cleared too.
            adapter.adapterData = listOf<PapItem>(PumpListHeader) + pumpList
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Declared as an extension so the fragment can write the view model's fields. An empty pump
     * list counts as a failure: zero pumps gives a toast and ErrorApi, while two pumps give
     * DataLoaded with both.
     */
    private fun GarriMexViewModel.loadPumps(showLoading: Boolean, stationId: String) {
        launchOnIo {
            setState(PapState.Search(showLoading))
            when (val result = garriMexPresenter.loadPumpList(stationId)) {
                is DataResult.Success -> {
                    val response = result.body
                    // The qualifier is needed because the stationId parameter shadows the view
                    // model's property of the same name.
                    this@loadPumps.stationId = stationId
                    pumpStation = response.pumpStation
                    pumpList = response.fuelPumps
                    setState(
                        if (pumpList.isNotEmpty()) {
                            PapState.DataLoaded(pumpList)
                        } else {
                            // The event is emitted before ErrorApi is set, because the if
                            // expression is evaluated before setState runs.
                            emitEvent(GarriMexViewModel.ErrorToastEvent)
                            PapState.ErrorApi
                        }
                    )
                }
                else -> {
                    emitEvent(GarriMexViewModel.ErrorToastEvent)
                    setState(PapState.ErrorApi)
                }
            }
        }
    }
}
