/*
 * Each constant holds the layout, image, texts and analytics location of the consent card for one
 * kind of offer list. The fields are JvmField, so Java reads them as plain fields. COUPON and
 * CHALLENGE share every resource.
 */
package hu.jalbenex.core.domain.delegate

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import hu.jalbenex.core.R
import hu.jalbenex.core.util.analytics.event.PersonalizedOfferConsentCardEvent

/** The card asking for the personalized offers consent, as it appears above a list of offers. */
enum class PersonalizedConsentConfig(
    @JvmField @LayoutRes val layoutRes: Int,
    @JvmField @DrawableRes val imageResId: Int,
    @JvmField @StringRes val titleResId: Int,
    @JvmField @StringRes val descriptionResId: Int,
    @JvmField @StringRes val buttonTextResId: Int,
    @JvmField val eventSource: PersonalizedOfferConsentCardEvent.Location
) {
    COUPON(
        R.layout.item_personalized_consent_card,
        R.drawable.img_personalized_consent_card,
        R.string.personalized_consent_card_title,
        R.string.personalized_consent_card_description,
        R.string.personalized_consent_card_button,
        PersonalizedOfferConsentCardEvent.Location.coupons
    ),
    /**
     * Same resources as COUPON: only eventSource, challenges instead of coupons, tells the two
     * apart.
     */
    CHALLENGE(
        R.layout.item_personalized_consent_card,
        R.drawable.img_personalized_consent_card,
        R.string.personalized_consent_card_title,
        R.string.personalized_consent_card_description,
        R.string.personalized_consent_card_button,
        PersonalizedOfferConsentCardEvent.Location.challenges
    )
}
