/*
 * Gives the station details screen short names for its views, its presenter calls and its string
 * formatting. Each view property looks its view up by id under the content binding's root on every
 * read, so nothing is cached. The fragment binding's bottomSheet goes through the content binding
 * and ends at that same root view. The presenter wrappers forward to the presenter's station
 * property, its setState and fetchStationState, passing their arguments through unchanged.
 */
package hu.jalbenex.core.ui.miletor.details

import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.ext.getFormattedString
import app.stationdetails.StationDetailsPresenter
import app.stationdetails.StationDetailsState
import app.stationdetails.fetchStationState
import app.ui.binding.FragmentStationDetailsBinding
import app.ui.binding.StationDetailsContentBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.OpenHours
import hu.jalbenex.core.domain.model.StationItem
import hu.jalbenex.core.ui.common.RemoteTextView

/** The views of station_details_content.xml that the station details screen shows its route and opening hours in. */
val StationDetailsContentBinding.bottomSheet: View get() = root

/**
 * Every property below runs findViewById again on each access, so code that reads one repeatedly
 * should keep the result in a local.
 */
val StationDetailsContentBinding.navigateButton: View get() = root.findViewById(R.id.navigateButton)

val StationDetailsContentBinding.routeInfoContainer: View get() = root.findViewById(R.id.routeInfoContainer)

val StationDetailsContentBinding.routeLoadingView: View get() = root.findViewById(R.id.routeLoadingView)

val StationDetailsContentBinding.routeInfo: View get() = root.findViewById(R.id.routeInfo)

val StationDetailsContentBinding.routeDuration: TextView get() = root.findViewById(R.id.routeDuration)

val StationDetailsContentBinding.routeDistance: TextView get() = root.findViewById(R.id.routeDistance)

val StationDetailsContentBinding.address: TextView get() = root.findViewById(R.id.address)

val StationDetailsContentBinding.migratedStationIndicator: View get() = root.findViewById(R.id.migratedStationIndicator)

val StationDetailsContentBinding.openState: TextView get() = root.findViewById(R.id.openState)

val StationDetailsContentBinding.separator: View get() = root.findViewById(R.id.separator)

val StationDetailsContentBinding.openingHoursLabel: TextView get() = root.findViewById(R.id.openingHoursLabel)

/**
 * The view with this id must be a RemoteTextView in the layout, because the lookup's result is
 * used as that type.
 */
val StationDetailsContentBinding.closedBoldLabel: RemoteTextView get() = root.findViewById(R.id.closedBoldLabel)

/** The details sheet of the screen: the station details block. */
val FragmentStationDetailsBinding.bottomSheet: View get() = content.bottomSheet

/** Today's opening hours of the station. */
fun StationItem.getOpenHoursForToday(): List<OpenHours>? = openHoursForToday

/** Formats the screen's localized strings. */
class StationDetailsStringFormatter(private val fragment: Fragment) {
    /**
     * The arguments are spread on to the fragment's getFormattedString in the same order, so they
     * must match the placeholders of resId.
     */
    fun format(@StringRes resId: Int, vararg args: Any?): String = fragment.getFormattedString(resId, *args)
}

/**
 * A new formatter is built on each read; it holds only the fragment, so no state carries over
 * between reads.
 */
val StationDetailsFragment.stringFormatter: StationDetailsStringFormatter get() = StationDetailsStringFormatter(this)

/** The station the presenter shows. */
internal var StationDetailsPresenter.stationItem: StationItem
    get() = station
    set(value) {
        station = value
    }

internal fun StationDetailsPresenter.updateState(state: StationDetailsState) = setState(state)

/** Loads the route details from [location] to the station and shows them. */
internal suspend fun StationDetailsPresenter.getStationState(stationId: String, location: Location) =
    fetchStationState(stationId, location)
