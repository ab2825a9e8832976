/*
 * Describes the customer profile returned by the server. Every field is nullable, so missing or
 * null keys still parse. Consent state arrives both as separate Boolean flags and as the consents
 * list that ConsentType reads. Fraud, card, status, link and feature values are nested model
 * types.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonClass
import hu.jalbenex.core.domain.model.profile.ProfileBlockName

/**
 * The annotation has Moshi generate this class's adapter, in the same way as the adapters for
 * Consent and CustomerFraudLevel.
 */
@JsonClass(generateAdapter = true)
class CustomerResponse(
    val country: String?,
    val lastName: String?,
    val gender: String?,
    val mailingCity: String?,
    val dateOfBirthStr: String?,
    val privacyPolicyConsent: Boolean?,
    val mailingCode: String?,
    val termsConditionsConsent: Boolean?,
    val preferredCommunicationChannel: String?,
    val referralCode: String?,
    val gdprGeneralMarketingConsent: Boolean?,
    val firstName: String?,
    val firstNameVocative: String?,
    val phoneNumber: String?,
    val registrationType: String?,
    val id: String?,
    val isNewRegistration: Boolean?,
    val email: String?,
    val gdprLegalAgeConsent: Boolean?,
    val gdprPersonalizedMarketingConsent: Boolean?,
    val loyaltyCard: Long?,
    val loyaltyCardType: LoyaltyCardType?,
    val consents: List<Consent>?,
    val contactKey: String?,
    val status: CustomerStatus?,
    val employeeStatus: EmployeeStatus?,
    val fraudLevel: CustomerFraudLevel?,
    val migrated: Boolean?,
    val pictureUrl: String?,
    val paymentEnabled: Boolean?,
    val postPaymentEnabled: Boolean?,
    val limoLinkStatus: MobilityLinkStatus?,
    val plugeeLinkStatus: MobilityLinkStatus?,
    val defaultPaymentCardId: String?,
    val profileMenuBlocks: List<List<ProfileBlockName>>?,
    val loyaltyProgramMemberId: String?,
    val featureFlags: List<FeatureFlag>?
)
