/*
 * Builds the services tab as a vertical RecyclerView made in code, then hands the view and the
 * adapter to listStationRows together with a selector that picks the station's services.
 */
package setupflow.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.stationdetails.listStationRows
import app.adapters2.ServiceItemDelegate
import app.adapters2.ServiceItemMatcher
import delegates.DelegatesAdapter
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R

/** The services page of the station details (its first tab): one row a service the station offers, with its icon. */
internal class LocationFragment : Fragment() {

    /**
     * There is only one delegate: ServiceItemMatcher decides which items it takes, and
     * ServiceItemDelegate binds them into item_station_service rows.
     */
    private val adapter = DelegatesAdapter<List<Any>>(ItemDelegate<Any, Any>(R.layout.item_station_service, ServiceItemMatcher, ServiceItemDelegate()))

    /**
     * The RecyclerView is the whole layout, with no XML, and the container is not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda chooses which part of the station becomes the rows, here its services list.
        listStationRows(view, adapter) { it.services }
    }
}
