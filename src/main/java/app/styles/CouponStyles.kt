package app.styles

import app.coupon.UIVariantScheme

/** The app's default coupon look: the standard availability label and primary button. */
val CouponStyles: UIVariantScheme = UIVariantScheme()
