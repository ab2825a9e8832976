/*
 * Holds one shared default coupon state, made from a new DefaultCouponStateFactory.
 */
package app.coupon

object DefaultCouponState {

    val defaultState = S.w1_2(DefaultCouponStateFactory())
}
