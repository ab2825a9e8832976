/*
 * Lists the seven value kinds a coupon can have.
 */
package hu.jalbenex.core.domain.model

enum class CouponValueType {
    PERC,
    FIXP,
    FIXD,
    P4P,
    GIFT,
    LP_L,
    BNDLP
}
