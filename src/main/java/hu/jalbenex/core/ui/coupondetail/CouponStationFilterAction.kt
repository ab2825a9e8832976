/*
 * Opens the station list filtered to the stations where a coupon applies. The filter is built from
 * the item's id, station ids and title, and is handed to the presenter.
 */
package hu.jalbenex.core.ui.coupondetail

import app.ext.openScreen
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters
import hu.jalbenex.core.domain.model.stationfinderfilter.StationSpecificCoupon

class CouponStationFilterAction(private val fragment: CouponDetailFragment) : (CouponItem) -> Unit {

    override fun invoke(item: CouponItem) {
        val viewModel = fragment.viewModel
        val coupon = StationSpecificCoupon(item.id, item.sesIds, item.title)
        val filters = StationFilters(stationSpecificCoupon = coupon)
        // The filter is applied before navigating, so it is already in place when the list screen
        // opens.
        viewModel.couponDetailPresenter.applyFilterForStationList(filters)

        fragment.openScreen(action = R.id.action_any_to_stationList)
    }
}
