/*
 * Shows a station's fuel types as a list inside a child fragment. The presenter comes from the
 * application's view model factory, stored in the parent fragment's view model store. Each
 * rendered StationState replaces the adapter's items, and the list is bound to that adapter once
 * the view exists.
 */
package setupflow.fuelprice

import adapter.FuelAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.CoreApplication
import app.stationdetails.StationDetailsPresenter
import app.stationdetails.StationDetailsState
import app.stationdetails.StationState
import app.ui.binding.FragmentStationFuelPriceBinding
import base.BaseFragment
import hu.jalbenex.core.R
import mvi.Variant
import mvi.ViewModelInjector

internal class FuelPriceFragment : BaseFragment<FragmentStationFuelPriceBinding, StationDetailsState, StationDetailsPresenter>(
    FuelPriceBindingFactory
) {
    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view gets the same
     * adapter with the last rendered items.
     */
    private val fuelAdapter by lazy { FuelAdapter() }

    override val layoutId: Int
        get() = R.layout.fragment_station_fuel_price

    // The presenter is shared through the parent fragment's view model store.
    override fun createViewModel(): StationDetailsPresenter {
        // Fixed here, so each call takes the same branch below.
        val variant: Variant = Variant.Parent.DEFAULT
        // A missing context or an application that is not a CoreApplication both end in the
        // IllegalStateException below.
        val application = context?.applicationContext as? CoreApplication
        val factory = application?.component()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${ViewModelInjector::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        return when (variant) {
            Variant.Self -> ViewModelProvider(
                viewModelStore,
                factory,
                defaultViewModelCreationExtras
            )[StationDetailsPresenter::class.java]
            is Variant.Parent -> {
                val parent = parentFragment ?: throw IllegalStateException("No parent Fragment")
                // A non-null key picks a named slot in the parent's store; otherwise the presenter
                // class alone is the lookup key.
                val key = variant.key
                if (key != null) {
                    ViewModelProvider(
                        parent.viewModelStore,
                        factory,
                        parent.defaultViewModelCreationExtras
                    )[key, StationDetailsPresenter::class.java]
                } else {
                    ViewModelProvider(
                        parent.viewModelStore,
                        factory,
                        parent.defaultViewModelCreationExtras
                    )[StationDetailsPresenter::class.java]
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun renderState(state: StationDetailsState) {
        when (state) {
            is StationState -> {
                fuelAdapter.items = state.station.fuelTypes
                // The whole list is redrawn because the item set is swapped at once; states other
                // than StationState leave it untouched.
                fuelAdapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentList.adapter = fuelAdapter
    }
}
