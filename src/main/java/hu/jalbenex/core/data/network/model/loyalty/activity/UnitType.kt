/*
 * Points holds two string resource ids, stringRes and singularRes, for the unit's text.
 */
package hu.jalbenex.core.data.network.model.loyalty.activity

import hu.jalbenex.core.R

enum class UnitType(val stringRes: Int, val singularRes: Int) {
    Points(stringRes = R.string.pws_activities_message_x_points, singularRes = R.string.pws_activities_message_x_point)
}
