/*
 * Turns a loyalty benefit response or a static tier benefit response into a display model for a
 * coupon or reward, using one of the two companion factories. The init blocks and property
 * initializers run in declaration order and derive badge, stack and enabled flags from tags,
 * reusability, time limit and status. isEnabled is Compose state, so disableOffer changes what
 * observing UI shows and which background getBackgroundColor returns. Other methods build the
 * value label, expiry check, theme colors and analytics hit-box events from the same fields.
 */
package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel
import app.di.formatString
import analytics.AnalyticsManager
import app.analytics2.events.BaseOfferEventData
import android.content.Context
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.VisualAttributes
import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import hu.jalbenex.core.data.network.model.loyalty.BenefitTag
import hu.jalbenex.core.data.network.model.loyalty.BenefitType
import hu.jalbenex.core.data.network.model.loyalty.CalculationMethod
import hu.jalbenex.core.data.network.model.loyalty.CouponStatus
import hu.jalbenex.core.data.network.model.loyalty.OfferType
import hu.jalbenex.core.data.network.model.loyalty.StaticTierBenefitResponse
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import compose.ColorParser
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic

data class CouponItem(
    val id: String,
    val imageUrl: String?,
    val title: String,
    val detailTitle: String,
    val value: Double,
    private val calculationMethod: CalculationMethod?,
    val couponStatus: CouponStatus?,
    val validity: Date?,
    val code: String?,
    val description: String?,
    val displayTextKey: String?,
    val disclaimerTextKey: String?,
    val availableInCarousel: Boolean,
    val currentTier: TierLevel? = null,
    val usageNumber: Int?,
    val reusability: Int?,
    val limitedToSeS: Boolean,

    val timeLimit: CouponTimeLimit?,

    val sesIds: List<String>,
    val type: BenefitType,
    val tags: List<BenefitTag>,
    val bottomBarcodeOverlayText: String?,
    val freeTextTag: String?,
    val isSpecialOffer: Boolean = false,
    val visualAttributes: VisualAttributes? = null,
    val offerType: OfferType?
): AutoLoginModel {
    val isLimoCoupon:Boolean
    val isPlugeeCoupon:Boolean
    val isEmployeeCoupon:Boolean
    val isMobilityCoupon:Boolean
    /**
     * Declared as var because the second init block can turn it off after the first block sets it
     * to true.
     */
    var isApplicabilityBadgeVisible: Boolean
    val isValueBadgeVisible: Boolean
    val isHappyHourBadgeVisible: Boolean

    init {
        isLimoCoupon = tags.any { it == BenefitTag.LIMO }
        isPlugeeCoupon = tags.any { it == BenefitTag.PLUGEE }
        isEmployeeCoupon = tags.any { it == BenefitTag.EMPLOYEE }
        isMobilityCoupon = isLimoCoupon || isPlugeeCoupon
        isApplicabilityBadgeVisible = true
        // Shown when a value type exists or a free-text tag is present; for example, a null
        // calculation method with freeTextTag "" leaves it false.
        isValueBadgeVisible = getValueType() != null || !freeTextTag.isNullOrEmpty()
        // A time limit whose start equals its end does not count as a happy hour, even if one is
        // set.
        isHappyHourBadgeVisible = timeLimit != null && timeLimit.startTime != timeLimit.endTime
    }

    /**
     * Held in Compose state so recomposition follows changes. It starts true only when there is no
     * time limit or the limit is valid, and the status is not Used, Expired or Unknown.
     */
    var isEnabled by mutableStateOf((timeLimit == null || timeLimit.valid) && isValid())
    /**
     * These two initializers must stay above the second init block; if they ran after it, they
     * would reset what that block sets back to false.
     */
    var isInfinite: Boolean = false
    var isCardStackVisible: Boolean = false

    /*
     * Sets computed fields, which not included in constructor parameters goes here.
     */
    init {
        // -1 marks unlimited reuse; 0, 1 or null hide the applicability badge. Any other value,
        // such as 5 or -2, shows the card stack only when there is no time limit or the limit is
        // valid.
        when (reusability) {
            -1 -> isInfinite = true
            0, 1, null -> isApplicabilityBadgeVisible = false
            else -> {
                isCardStackVisible = timeLimit == null || timeLimit.valid
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBenefitResponse(benefitResponse: BenefitResponse): CouponItem =
            CouponItem(
                id = benefitResponse.id ?: "",
                imageUrl = benefitResponse.imageUrl,
                title = benefitResponse.benefitName,
                detailTitle = benefitResponse.benefitName,
                value = benefitResponse.value ?: .0,
                calculationMethod = benefitResponse.calculationMethod,
                couponStatus = benefitResponse.couponStatus,
                validity = benefitResponse.validityDate?.let { Date(it) },
                code = benefitResponse.couponNumber,
                description = benefitResponse.description,
                displayTextKey = benefitResponse.displayTextKey,
                disclaimerTextKey = benefitResponse.disclaimerTextKey,
                availableInCarousel = benefitResponse.availableInCarousel,
                usageNumber = benefitResponse.usageNumber,
                reusability = benefitResponse.reusability,
                limitedToSeS = benefitResponse.limitedToSeS ?: false,
                timeLimit = CouponTimeLimit.from(benefitResponse.startTime, benefitResponse.endTime),
                sesIds = benefitResponse.sesIds ?: emptyList(),
                type = benefitResponse.type,
                tags = benefitResponse.tags ?: emptyList(),
                bottomBarcodeOverlayText = null,
                freeTextTag = benefitResponse.freeTextTag,
                isSpecialOffer = benefitResponse.isSpecialOffer,
                visualAttributes = benefitResponse.visualAttributes,
                offerType = benefitResponse.offerType,
            )

        /**
         * Resolves each text key through the context. Status, validity and code are null, so
         * isValid is true and isEnabled starts true. A null reusability also hides the
         * applicability badge.
         */
        @JvmStatic
        fun fromStaticTierBenefitResponse(staticTierBenefitResponse: StaticTierBenefitResponse, context: Context): CouponItem =
            CouponItem(
                id = staticTierBenefitResponse.id,
                imageUrl = staticTierBenefitResponse.imageUrl,
                title = staticTierBenefitResponse.benefitNameKey.getParameterizedString(context),
                detailTitle = staticTierBenefitResponse.benefitNameOnDetailKey?.getParameterizedString(context) ?: staticTierBenefitResponse.benefitNameKey.getParameterizedString(context),
                value = staticTierBenefitResponse.value ?: .0,
                calculationMethod = staticTierBenefitResponse.calculationMethod,
                couponStatus = null,
                validity = null,
                code = null,
                description = staticTierBenefitResponse.descriptionKey.getParameterizedString(context),
                displayTextKey = staticTierBenefitResponse.displayTextKey,
                disclaimerTextKey = staticTierBenefitResponse.disclaimerTextKey,
                availableInCarousel = false,
                usageNumber = null,
                reusability = null,
                limitedToSeS = false,
                timeLimit = null,
                sesIds = emptyList(),
                type = BenefitType.TIER_STATIC_REWARD,
                tags = emptyList(),
                bottomBarcodeOverlayText = staticTierBenefitResponse.bottomBarcodeOverlayText?.getParameterizedString(context),
                freeTextTag = null,
                isSpecialOffer = false,
                visualAttributes = null,
                offerType = staticTierBenefitResponse.offerType
            )
    }

    /**
     * Uses exact double equality, so a PERC value of 99.999 is not free.
     */
    private fun isFree(): Boolean =
	    (calculationMethod == CalculationMethod.FIXP && value == 0.0) ||
        (calculationMethod == CalculationMethod.PERC && value == 100.0)

    /**
     * The free check runs first, so PERC with 100.0 yields GIFT rather than PERC, and a null or
     * other method gives null.
     */
    fun getValueType(): CouponValueType? =
        when {
            isFree() -> CouponValueType.GIFT
            else -> when (calculationMethod) {
                CalculationMethod.P4P -> CouponValueType.P4P
                CalculationMethod.PERC -> CouponValueType.PERC
                CalculationMethod.FIXP -> CouponValueType.FIXP
                CalculationMethod.FIXD -> CouponValueType.FIXD
                CalculationMethod.LP_L -> CouponValueType.LP_L
                CalculationMethod.BNDLP -> CouponValueType.BNDLP
                else -> null
            }
        }

    /**
     * With no displayTextKey the raw double is printed, so a value of 15 becomes "15.0".
     */
    fun getValueString(context: Context): String =
		displayTextKey?.let { formatString(it, context, value) } ?: value.toString()

	/**
	 * A null status passes, so benefits without a status count as valid.
	 */
	fun isValid() = couponStatus != CouponStatus.Used && couponStatus != CouponStatus.Expired && couponStatus != CouponStatus.Unknown

    /**
     * Disable offer.
     */
    fun disableOffer() {
        // Because isEnabled is state, observing UI updates, and getBackgroundColor then returns
        // the default even when custom colors exist.
        isEnabled = false
    }

    /**
     * Returns false when there is no validity date.
     */
    fun isExpiring(context: Context): Boolean {
        var isExpiring = false

        validity?.let {
            // Moves now forward by the configured number of days. With 3 days and a validity 2
            // days ahead, that moment is after the validity, so the coupon is expiring. A date
            // already past also counts as long as the status is still valid.
            val calendar = Calendar.getInstance()
            /*
             * Add X more day to today.
             */
            calendar.add(Calendar.DATE, context.resources.getInteger(R.integer.days_until_coupon_expiration))

            isExpiring = calendar.time.after(it) && isValid()
        }

        return isExpiring
    }

    fun hasCustomColor(): Boolean = visualAttributes != null

    fun getTextColor(isInDarkMode: Boolean, defaultTextColor:Color): Color =
		if (hasCustomColor()) {
			if (isInDarkMode) {
				// visualAttributes is non-null here because hasCustomColor was checked; an
				// unparsable color string falls back to the default.
				ColorParser.parseColor(checkNotNull(visualAttributes).darkFontColor) ?: defaultTextColor
			} else {
				ColorParser.parseColor(checkNotNull(visualAttributes).lightFontColor) ?: defaultTextColor
			}
		} else {
			defaultTextColor
		}

    fun getBackgroundColor(isInDarkMode: Boolean, defaultBackgroundColor:Color): Color =
		if (hasCustomColor() && isEnabled) {
			if (isInDarkMode) {
				ColorParser.parseColor(checkNotNull(visualAttributes).darkBackgroundColor)
					?: defaultBackgroundColor
			} else {
				ColorParser.parseColor(checkNotNull(visualAttributes).lightBackgroundColor)
					?: defaultBackgroundColor
			}
		} else {
			defaultBackgroundColor
		}

    /**
     * Show coupon only if it can be used and has a code.
     */
    fun shouldShowCouponOnLoyalty(): Boolean =
        isValid() && (timeLimit == null || timeLimit.valid) && code != null && !isMobilityCoupon

    /**
     * The when has no else branch and is used as a value, so every BenefitType entry must be
     * listed here for the code to compile.
     */
    fun getOfferTypeForAnalytics() =
        when (type) {
            BenefitType.COUPON -> BaseOfferEvent.OfferType.coupon
            BenefitType.REWARD,
            BenefitType.TIER_STATIC_REWARD -> BaseOfferEvent.OfferType.reward
        }

    /**
     * isCouponAvailable is true only when the code is neither null nor empty.
     */
    fun getOfferVisibleEvent(location: BaseOfferEvent.Location, position: Int) = BaseOfferEventData(
        offerType = getOfferTypeForAnalytics(),
        offerName = title,
        offerID = id,
        location = location,
        position = position,
        isCouponAvailable = !code.isNullOrEmpty()
    )

    fun bindOfferVisibleEventForAnalytics(analyticsManager: AnalyticsManager, view: View, location: BaseOfferEvent.Location, position: Int) {
        // The event data is built inside the lambda, so it uses the item's fields whenever the
        // manager invokes it, not at the time of binding.
        analyticsManager.registerHitBox(view) {
            getOfferVisibleEvent(location, position)
        }
    }
}
