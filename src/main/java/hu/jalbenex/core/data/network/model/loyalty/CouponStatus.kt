/*
 * Coupon lifecycle states, whose mixed-case constant names are matched when decoding.
 */
package hu.jalbenex.core.data.network.model.loyalty

enum class CouponStatus {
    Unassigned,
    Assigned,
    Used,
    Distributed,
    Resend,
    Expired,
    Unknown,
}
