/*
 * Carries a read-only snapshot of a customer's profile, covering contact details, loyalty tier,
 * consents, payment and biometric capabilities and block layout; as a data class it gets value
 * equality and copy.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.domain.model.profile.ProfileBlockName

/**
 * profileBlockOrder itself is non-null, but any of its inner lists may be null.
 */
data class ProfileData(
    val name: String?,
    val email: String?,
    val preferredCommunicationChannel: CommunicationChannel?,
    val currentTier: TierLevel?,
    val phoneNumber: String?,
    val referralCode: String?,
    val gdprPersonalizedMarketingConsent: Boolean?,
    val isEmployee: Boolean,
    val plasticLoyaltyCardLinked: Boolean,
    val pictureUrl: String?,
    val hasPinResponse: HasPinResponse?,
    val isBiometricAuthenticationAvailable: Boolean,
    val hasStoredPaymentAuthorization: Boolean,
    val profileBlockOrder: List<List<ProfileBlockName>?>,
    val changePasswordShouldBeEnabled: Boolean,
    val hasPaymentFeature: Boolean,
)
