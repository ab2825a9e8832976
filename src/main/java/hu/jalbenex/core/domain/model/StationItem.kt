/*
 * Holds one station's location, distance, opening hours, services and fuel data, and turns them
 * into localized text for a result row. Distance text uses a resource pair chosen by whether the
 * row is pay-at-pump, and opening-hours text is chosen by openState with help from the list
 * extensions getCurrentOpenHours and getNextOpenHours. The only mutable state is isSelected.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.R

import android.content.Context
import androidx.core.view.isVisible
import app.di.AutoLoginModel
import app.di.getFormattedTextByResId
import app.di.getTranslationByResId
import util.setTextOrHide
import com.google.android.gms.maps.model.LatLng
import hu.jalbenex.core.ui.common.RemoteTextView
import java.io.Serializable
import kotlin.math.floor

data class StationItem(
    val address: String,
    val city: String,
    val latitude: Double,
    val longitude: Double,
    val distanceInM: Int?,
    val distanceInMinutes: Int?,
    val openHoursForToday: List<OpenHours>?,
    val openHours: StationInfoWorkingTime,
    val openState: OpenState,
    val serviceNumber: Int,
    val services: List<ServiceItem>,
    val fuelTypes: List<FuelPriceItem>,
    val contacts: StationInfoContacts,
    val index: Int,
    val brand: MapBrand,
    val brandStr: String,
    val migrated: Boolean,
    val id: String?,

    val crossBorderRegCode: String?,
    val availablePayAtPump: Boolean,
    val name: String,
    val hasFuel: Boolean,
    val hasFreshCorner: Boolean
) : AutoLoginModel, Serializable {

    /**
     * Builds a new LatLng from the two coordinates on every access.
     */
    val latLon: LatLng
        get() = LatLng(
            latitude,
            longitude
        )

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and a copy
     * starts unselected.
     */
    var isSelected = false

    fun getStationAddress(): String {
        // A city that is empty or only whitespace gives the address alone; otherwise address and
        // city go on two lines.
        return if (city.isBlank()) {
            address
        } else {
            "$address\n$city"
        }
    }

    /**
     * Returns nothing; it writes into the given label. Only CLOSED and TEMPORARILY_CLOSED pass
     * text to setTextOrHide, and every other state hides the label.
     */
    fun getClosedStateString(closedBoldLabel: RemoteTextView, context: Context) {
        when (openState) {
            OpenState.NON_STOP -> closedBoldLabel.isVisible = false
            OpenState.CLOSED -> closedBoldLabel.setTextOrHide(R.string.result_row_close_part1.getTranslationByResId(context, false))
            OpenState.TEMPORARILY_CLOSED -> closedBoldLabel.setTextOrHide(R.string.result_row_temporarily_closed_part1.getTranslationByResId(context, false))
            OpenState.OPEN, OpenState.CLOSING -> closedBoldLabel.isVisible = false
        }
    }

    fun getDistance(context: Context, payAtPump: Boolean): String {
        val distanceParameters =
            if (payAtPump) {
                DistanceParameters.PayAtPumpItem
            } else {
                DistanceParameters.MileTorItem
            }

        if (distanceInM != null) {
            val distanceInKm = distanceInM.toFloat() / 1000f
            // The whole-km resource is used for whole kilometres or 100 km and more: 2000 m gives
            // 2.0, which is whole; 123456 m gives 123.456, which is at least 100; 1500 m gives 1.5
            // and falls to distanceRes. Pay-at-pump has no whole-km resource, so it always uses
            // distanceRes.
            return if (distanceParameters.wholeKmDistanceRes != null && (distanceInKm >= 100f || distanceInKm == floor(distanceInKm))) {
                distanceParameters.wholeKmDistanceRes.getFormattedTextByResId(
                    context,
                    distanceInKm
                )
            } else {
                distanceParameters.distanceRes.getFormattedTextByResId(
                    context,
                    distanceInKm
                )
            }
        }
        // Reached only when distanceInM is null.
        return R.string.result_row_distance_unknown.getTranslationByResId(context, false)
    }

    fun getOpeningHoursString(context: Context): String {
        return when (openState) {
            // If today's list is null, the whole function returns "N/A". If no slot contains the
            // current time, it also gives "N/A". Otherwise it shows the closing time of the
            // current slot.
            OpenState.OPEN, OpenState.CLOSING -> (openHoursForToday ?: return "N/A").getCurrentOpenHours()?.let { openHours ->
                R.string.result_row_close_part2.getFormattedTextByResId(
                    context,
                    openHours.closeHour,
                    openHours.closeMinute
                )
            } ?: "N/A"
            OpenState.NON_STOP -> R.string.result_row_non_stop_part2.getTranslationByResId(context, false)
            // Shows the next opening time, which can be the earliest slot of the day if none opens
            // later today.
            OpenState.CLOSED -> (openHoursForToday ?: return "N/A").getNextOpenHours()?.let { nextOpenHours ->
                R.string.result_row_open_part2.getFormattedTextByResId(
                    context,
                    nextOpenHours.openHour,
                    nextOpenHours.openMinute
                )
            } ?: "N/A"
            // Empty text here; getClosedStateString puts the temporary-closure text in the bold
            // label.
            OpenState.TEMPORARILY_CLOSED -> ""
        }
    }

    fun getTimeDistance(context: Context): String {
        if (distanceInMinutes != null) {
            // Example: 135 minutes is 2 h 15 min and uses the hour-minute text; 120 uses hour
            // only; 45 or 0 use the minute text.
            val hour = distanceInMinutes / 60
            val minute = distanceInMinutes % 60
            return when {
                hour > 0 && minute > 0 -> R.string.result_row_time_distance_hour_minute_long.getFormattedTextByResId(
                    context,
                    hour,
                    minute
                )
                hour > 0 && minute == 0 -> R.string.result_row_time_distance_hour_long.getFormattedTextByResId(
                    context,
                    hour
                )
                else -> R.string.result_row_time_distance_minute_long.getFormattedTextByResId(
                    context,
                    minute
                )
            }
        } else {
            return R.string.result_row_time_distance_unknown.getTranslationByResId(context, false)
        }
    }

    /**
     * Pairs an optional whole-km format with the general distance format for each row kind.
     */
    enum class DistanceParameters(val wholeKmDistanceRes: Int?, val distanceRes: Int) {
        MileTorItem(R.string.result_row_whole_km_distance, R.string.result_row_distance),
        PayAtPumpItem(null, R.string.pay_at_pump_result_row_distance)
    }

    val isFreshCornerOnly: Boolean
        get() = !hasFuel && hasFreshCorner

    val isInOpenMapPinState: Boolean
        get() = openState == OpenState.OPEN || openState == OpenState.NON_STOP

}
