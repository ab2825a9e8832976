/*
 * Immutable subscription offer model, serialized via a Moshi-generated adapter and Java
 * Serializable, that derives a used coupon count and builds analytics events for tapping and
 * showing the offer.
 */
package hu.jalbenex.core.domain.model.subscription

import app.analytics2.events.BaseOfferEventData
import com.squareup.moshi.JsonClass
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.TapOfferEvent
import java.io.Serializable
import kotlin.math.max
import app.di.AutoLoginModel

@JsonClass(generateAdapter = true)
data class SubscriptionItem(
    val id: String,
    val status: SubscriptionStatus,
    val title: String,
    val name: String?,
    val description: String?,
    val localDescription: String?,
    val reusability: Int?,
    val discountedPriceTimeFrame: Int?,
    val discountedPrice: Long?,
    val price: Long,
    val imagePrimary: String,
    val imageSecondary: String?,
    val subscriptionTag: SubscriptionTag?,
    val renewalPeriod: Int?,
    val country: MemberCountry,
    val company: String,
    val type: SubscriptionType?,
    val voucherDefinition: VoucherDefinition?,
    val subscriptionInstance: SubscriptionInstance?,
    val vatRate: Int?,
    val isSubscribed: Boolean
) : AutoLoginModel, Serializable {

    /**
     * Voucher uses consumed, floored at zero: reusability 5 with 2 remaining gives 3; a null
     * reusability or -1 (unlimited) goes negative and yields 0.
     */
    val usedCouponCount: Int =
        max(0, (reusability ?: 0) - (subscriptionInstance?.remainingUsagesOnLatestVoucher ?: 0))

    /**
     * Fixed for every item, whatever the country value.
     */
    val currency = "HUF"

    //tapping on subscription
    fun getOfferTapEvent(
        location: BaseOfferEvent.Location,
        position: Int
    ) =
            TapOfferEvent(
                offerType = BaseOfferEvent.OfferType.subscription,
                offerName = title,
                offerId = id,
                offerLocation = location,
                offerPosition = position,
                isCodeIncluded = false
            )


    //visible on screen subscription
    fun getOfferVisibleEvent(
        location: BaseOfferEvent.Location,
        position: Int
    ) =
            BaseOfferEventData(
                offerType = BaseOfferEvent.OfferType.subscription,
                offerName = title,
                offerID = id,
                location = location,
                position = position,
                isCouponAvailable = false
            )

    fun isIntroPeriod(): Boolean {
        // Either a discount time frame exists or the instance still has positive discounted
        // usages; a null instance or null count counts as no usages, so a null time frame with 0
        // usages gives false.
        return discountedPriceTimeFrame != null || subscriptionInstance?.discountedPriceRemainingUsages.let { it != null && it > 0 }
    }

    /**
     * Only -1 marks unlimited reusability; null gives false.
     */
    fun isSubscriptionInstanceUnlimited() = reusability != null && reusability == -1
}
