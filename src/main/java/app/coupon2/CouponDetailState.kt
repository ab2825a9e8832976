/*
 * Sealed root of coupon detail states, such as CouponDetailReady.
 */
package app.coupon2

sealed class CouponDetailState
