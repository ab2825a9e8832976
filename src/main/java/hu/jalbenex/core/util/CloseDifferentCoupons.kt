/*
 * Rate-the-app trigger for closing coupons carrying a coupon id; as a data class, equal ids
 * compare equal.
 */
package hu.jalbenex.core.util

data class CloseDifferentCoupons(
    val couponId: String
) : RateTheAppTriggerEvent() {
    override val key: RateTheAppTriggerKey get() = RateTheAppTriggerKey.CLOSE_DIFFERENT_COUPONS
    override val threshold: Int get() = 5
    override val displayMode: TriggerEventDisplayMode get() = TriggerEventDisplayMode.INSTANT
}
