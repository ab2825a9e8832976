/*
 * Shows the station info tab as a vertical RecyclerView made in code, whose adapter has two
 * delegates. listStationRows gets the view, the adapter and a selector that turns the station into
 * a two-item list.
 */
package setupflow.stationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.stationdetails.listStationRows
import app.adapters2.StationContactsDelegateInit
import app.adapters2.StationContactsMatcher
import app.adapters2.ThreeTextDelegateInit
import app.adapters2.WorkingTimeTypeMatcher
import delegates.DelegatesAdapter
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.StationInfoContacts
import hu.jalbenex.core.domain.model.StationInfoWorkingTime

/** The station info page of the station details (its last tab): the opening hours, then the station's contacts. */
internal class StationListFragment : Fragment() {

    /**
     * Each item goes to the delegate whose matcher accepts it: WorkingTimeTypeMatcher for
     * StationInfoWorkingTime rows, StationContactsMatcher for StationInfoContacts rows.
     */
    private val adapter = DelegatesAdapter<List<Any>>(
        ItemDelegate<StationInfoWorkingTime, Any>(R.layout.item_station_working_time, WorkingTimeTypeMatcher::invoke, ThreeTextDelegateInit()),
        ItemDelegate<StationInfoContacts, Any>(R.layout.item_station_contacts, StationContactsMatcher, StationContactsDelegateInit()),
    )

    /**
     * There is no XML layout, and the container is ignored.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list order sets the row order, so openHours is drawn above contacts; the selector
        // always builds exactly two entries.
        listStationRows(view, adapter) { listOf(it.openHours, it.contacts) }
    }
}
