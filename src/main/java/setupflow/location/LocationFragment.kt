package setupflow.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.stationdetails.StationDetailsPresenter
import app.stationdetails.StationState
import kotlinx.coroutines.launch
import mvi.Variant
import mvi.getViewModel

/** The location page of the station details: the station's name, address and city. */
internal class LocationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is shared through the parent fragment's view model store.
        val presenter = getViewModel(StationDetailsPresenter::class, Variant.Parent.DEFAULT)
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.stateFlow.collect { state ->
                if (state is StationState) {
                    val station = state.station
                    (view as TextView).text = "${station.name}\n${station.address}\n${station.city}"
                }
            }
        }
    }
}
