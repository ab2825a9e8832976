/*
 * Holds one subscription's state as exchanged in JSON. Only id is non-null; every other field is
 * nullable, so a key that is absent or null in JSON simply leaves that field null.
 */
package hu.jalbenex.core.domain.model.subscription

import java.io.Serializable

import com.squareup.moshi.JsonClass

/**
 * Tells Moshi to use SubscriptionInstanceJsonAdapter for this type instead of reflection. Any
 * change to the constructor parameters must be mirrored there.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionInstance(
    val id: String,
    val status: SubscriptionInstanceStatus?,
    val startDate: Long?,
    val lastRenewalDate: Long?,
    val nextRenewalDate: Long?,
    val cancellationTimeStamp: Long?,
    val bankCardId: String?,
    val country: MemberCountry?,
    val company: String?,
    val price: Double?,
    val discountedPrice: Double?,
    val discountedPriceRemainingUsages: Int?,
    val remainingUsagesOnLatestVoucher: Int?,
    val billingAddress: SubscriptionBillingDetails?,
    val redeemItems: List<RedeemItem>?,
    val alertBanner: AlertBannerType?,
    val errorCode: String?,
    val showIsPeriodEndedLabel: Boolean?,
    val displaySubscriptionPendingBanner: Boolean?
) : Serializable
