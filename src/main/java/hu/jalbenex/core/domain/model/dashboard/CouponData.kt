/*
 * Dashboard item holding the latest coupons list shown in the coupons block.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.domain.model.CouponItem

data class CouponData(val latestCoupons: List<CouponItem>): BaseDashboardData()
