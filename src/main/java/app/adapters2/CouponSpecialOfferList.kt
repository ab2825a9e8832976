/*
 * Wraps a list of AutoLoginModel items as a single AutoLoginModel row, and its data class equality
 * compares the wrapped lists.
 */
package app.adapters2

import app.di.AutoLoginModel

data class CouponSpecialOfferList(val couponSpecialOfferList: List<AutoLoginModel>) : AutoLoginModel
