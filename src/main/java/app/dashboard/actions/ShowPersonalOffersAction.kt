/*
 * Handles a coupon tap by passing the dashboard fragment and the coupon data to
 * CouponNavigator.navigateToCouponDetails. The fragment is held for the action's whole lifetime.
 */
package app.dashboard.actions

import hu.jalbenex.core.domain.model.dashboard.CouponData
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class ShowPersonalOffersAction(
    private val dashboardFragment: DashboardFragment,
) : (CouponData) -> Unit {

    override fun invoke(data: CouponData) {
        PersonalOffersDialogFragment.CouponNavigator.navigateToCouponDetails(dashboardFragment, data)
    }
}
