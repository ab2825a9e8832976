package app.stationdetails

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import delegates.DelegatesAdapter
import hu.jalbenex.core.domain.model.StationItem
import kotlinx.coroutines.launch
import mvi.Variant
import mvi.getViewModel

/** Shows in [view], a page of the station details, the [rows] of the station that the details' shared presenter holds. */
internal fun Fragment.listStationRows(view: View, adapter: DelegatesAdapter<List<Any>>, rows: (StationItem) -> List<Any>) {
    (view as RecyclerView).adapter = adapter
    // The presenter is shared through the parent fragment's view model store.
    val presenter = getViewModel(StationDetailsPresenter::class, Variant.Parent.DEFAULT)
    viewLifecycleOwner.lifecycleScope.launch {
        presenter.stateFlow.collect { state ->
            if (state is StationState) {
                adapter.items = rows(state.station)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
