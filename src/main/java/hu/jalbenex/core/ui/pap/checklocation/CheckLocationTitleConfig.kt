/*
 * Maps each outcome of the location check to the resource ids of its title, icon, colour and
 * subtitle, and the screen reads them from the chosen constant.
 */
package hu.jalbenex.core.ui.pap.checklocation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import hu.jalbenex.core.R

// Title (with its icon and colour) and optional subtitle the check location screen shows for its outcome.
enum class CheckLocationTitleConfig(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    @ColorRes val color: Int,
    @StringRes val subtitle: Int?
) {
    /**
     * The single-station and multiple-station outcomes share the success icon and colour and
     * differ only in their texts.
     */
    CHECK_YOUR_LOCATION_SINGLE_STATION(
        R.string.pap_check_your_location_single_station_title,
        R.drawable.ic_check_location_success,
        R.color.payAtPumpTheme_Primary_300,
        R.string.pap_check_your_location_single_station_subtitle
    ),
    CHECK_YOUR_LOCATION_MULTIPLE_STATIONS(
        R.string.pap_check_your_location_multiple_stations_title,
        R.drawable.ic_check_location_success,
        R.color.payAtPumpTheme_Primary_300,
        R.string.pap_check_your_location_multiple_stations_subtitle
    ),
    /**
     * This is the only constant without a subtitle, so code that reads subtitle must handle null.
     * It also uses its own icon and colour.
     */
    MOBILE_PAYMENT_NOT_AVAILABLE(
        R.string.pap_check_your_location_not_available_title,
        R.drawable.ic_check_location_not_available,
        R.color.action_positive,
        null
    )
}
