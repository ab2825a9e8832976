/*
 * Maps each profile block name to the block model for it, or to null. getProfileData reads
 * ProfileData fields and, for two entries, feature flags from the Context. It then picks the
 * matching object or builds a block that carries data.
 */
package hu.jalbenex.core.domain.model.profile

import android.content.Context

import app.ext.isFeatureEnabled

import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.domain.model.ProfileData

enum class ProfileBlockName {
    UNKNOWN,
    HEADER,
    MORE_ABOUT_ME,
    RECENT_ACTIVITY,
    INVITE_FRIENDS,
    LINK_PLASTIC_CARD,
    PAYMENT_AND_BILLING,
    CHANGE_PIN_CODE,
    BIOMETRICS,
    CHANGE_PASSWORD,
    FAQ,
    CONTACT_SUPPORT,
    CONSENTS,
    APPEARANCE,
    COMMUNICATION_CHANNEL,
    LANGUAGE_SELECTOR,
    LINK_MOBILITY,
    PROMO_CODE,
    SIGN_OUT,
    DIVIDER,
    NOTIFICATION_SETTINGS,
    BADGES,
    MY_SUBSCRIPTIONS;

    /**
     * Returns null for UNKNOWN and whenever a branch's condition fails or its required field is
     * null.
     */
    fun getProfileData(data: ProfileData, context: Context): ProfileBlockData? = with(context.resources) {
        when (this@ProfileBlockName) {
            UNKNOWN -> null
            HEADER -> Header(data)
            MORE_ABOUT_ME -> MoreAboutMe
            RECENT_ACTIVITY -> RecentActivity
            INVITE_FRIENDS -> data.referralCode?.let { InviteFriends(it) }
            LINK_PLASTIC_CARD -> QuanoVik(data.plasticLoyaltyCardLinked)
            PAYMENT_AND_BILLING -> if (data.hasPaymentFeature) PaymentAndBilling else null
            // Built only when a PIN exists: hasPin=true and isBlocked=true gives
            // ChangePinCode(true), while a null response or hasPin=false gives null.
            CHANGE_PIN_CODE -> data.hasPinResponse
                ?.takeIf { it.hasPin }
                ?.let { ChangePinCode(it.isBlocked) }
            // Any non-null PIN response yields a block, whose flag is true only if a PIN exists
            // and a payment authorization is stored.
            BIOMETRICS -> data.hasPinResponse?.let {
                Biometrics(it.hasPin && data.hasStoredPaymentAuthorization)
            }

            CHANGE_PASSWORD -> if (data.changePasswordShouldBeEnabled) ChangePassword else null
            FAQ -> Faq
            CONTACT_SUPPORT -> ContactAndSupport
            CONSENTS -> Consents
            APPEARANCE -> ThemeSelector
            COMMUNICATION_CHANNEL -> {
                // Falls back to email when no channel preference is set.
                val preferredCommunicationChannel = data.preferredCommunicationChannel ?: CommunicationChannel.Email
                // Null, empty or whitespace-only numbers all count as missing.
                val isPhoneNumberMissing = data.phoneNumber.isNullOrBlank()
                CommunicationChannelBlock(preferredCommunicationChannel, isPhoneNumberMissing)
            }
            LANGUAGE_SELECTOR -> LanguageSelector
            LINK_MOBILITY -> LinkMobility
            PROMO_CODE -> PromoCode
            SIGN_OUT -> SignOut
            DIVIDER -> Divider
            NOTIFICATION_SETTINGS -> NotificationSettings
            // These two blocks appear only when their feature is enabled for this Context.
            BADGES -> if (context.isFeatureEnabled(Feature.BADGES)) Badges else null
            MY_SUBSCRIPTIONS -> if (context.isFeatureEnabled(Feature.SUBSCRIPTIONS)) MySubscriptions else null
        }
    }
}
