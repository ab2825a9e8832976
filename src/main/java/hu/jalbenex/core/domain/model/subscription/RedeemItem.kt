/*
 * Serializable value holding one coupon number, with a Moshi adapter generated for JSON.
 */
package hu.jalbenex.core.domain.model.subscription

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RedeemItem(val couponNumber: String) : Serializable
