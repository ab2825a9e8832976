/*
 * Coupon filter tied to a list of station ids. Its badge text puts the coupon name into a string
 * resource, and that same name is the part to highlight.
 */
package hu.jalbenex.core.domain.model.stationfinderfilter

import android.content.Context
import app.di.formatResource
import hu.jalbenex.core.R

data class StationSpecificCoupon (
    val couponId: String,
    val sesIds: List<String>,
    val couponName: String,
    ): MileTorFilterable {
    override fun getBadgeText(context: Context): String =
        formatResource(R.string.filter_specific_coupon_station, context, couponName)

    override fun getBadgeHighlightedPart(context: Context): String? = couponName
}
