package setupflow.stationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.stationdetails.StationDetailsPresenter
import app.stationdetails.StationState
import kotlinx.coroutines.launch
import mvi.Variant
import mvi.getViewModel

/** The services page of the station details: one line a service the station offers, with its icon. */
internal class StationListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is shared through the parent fragment's view model store.
        val presenter = getViewModel(StationDetailsPresenter::class, Variant.Parent.DEFAULT)
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.stateFlow.collect { state ->
                if (state is StationState) {
                    val list = view as LinearLayout
                    list.removeAllViews()
                    state.station.services.forEach { service ->
                        list.addView(TextView(list.context).apply {
                            text = service.serviceName
                            setCompoundDrawablesWithIntrinsicBounds(service.serviceIcon, 0, 0, 0)
                        })
                    }
                }
            }
        }
    }
}
