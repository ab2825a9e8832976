package app.coupon2

/** The coupon is being loaded. */
object CouponDetailLoading : CouponDetailState()
