/*
 * Represents a customer profile as a value that Moshi can serialize, built from a network
 * CustomerResponse. The factory copies most fields directly and derives the rest: a verified flag
 * from the status, three consent flags through ConsentType.hasConsent, and a list of enabled
 * features with duplicates removed. The instance methods format the stored data for display. They
 * choose between the plain and vocative first name by the app's language and group the loyalty
 * card number into blocks of four digits.
 */
package hu.jalbenex.core.domain.model

import android.content.Context
import com.squareup.moshi.JsonClass
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.CustomerFraudLevel
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.network.model.customer.CustomerStatus
import hu.jalbenex.core.data.network.model.customer.EmployeeStatus
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.customer.FeatureFlag
import hu.jalbenex.core.data.network.model.customer.LoyaltyCardType
import app.ext.getLanguageManager

@JsonClass(generateAdapter = true)
data class Customer(
    val firstName: String?,
    val firstNameVocative: String?,
    val lastName: String?,
    val loyaltyCardNumber: Long?,
    val loyaltyCardType: LoyaltyCardType?,
    val email: String?,
    val isVerified: Boolean?,
    val isGeneralOffersConsentAccepted: Boolean?,
    val isPersonalizedOffersConsentAccepted: Boolean?,
    val isTelleTixConsentAccepted: Boolean?,
    val contactKey: String?,
    val customerID: String?,
    val employeeStatus: EmployeeStatus?,
    val fraudLevel: CustomerFraudLevel?,
    val migrated: Boolean?,
    val paymentEnabled: Boolean?,
    val postPaymentEnabled: Boolean?,
    val defaultPaymentCardId: String?,
    val loyaltyProgramMemberId: String?,
    val enabledFeatures: List<Feature>?
) {
    /**
     * This is null when loyaltyCardNumber is null; otherwise the number's decimal digits go
     * through the same grouping the factory helper applies.
     */
    val paddedLoyaltyCardNumber: String?
        get() = loyaltyCardNumber?.let { generatePaddedLoyaltyCardNumber(it.toString()) }

    fun getFirstNameForGreeting(context: Context): String? {
        // Languages in which the greeting uses the vocative form of the first name
        val vocativeLanguages = context.resources.getStringArray(2130903050)
        // A listed language yields an empty string, never null, when the vocative form is missing;
        // other languages return firstName unchanged, which may be null.
        return if (vocativeLanguages.contains(context.getLanguageManager().getLanguageCode())) {
            firstNameVocative.orEmpty()
        } else {
            firstName
        }
    }

    companion object {
        /**
         * This makes the factory callable from Java as a static method on Customer.
         */
        @JvmStatic
        fun fromCustomerResponse(customerResponse: CustomerResponse): Customer {
            // isVerified is false for a null status as well as for Not_Verified. enabledFeatures
            // keeps only flags whose isEnabled is true and drops repeated features in first-seen
            // order; it is null when featureFlags is null.
            return Customer(
                firstName = customerResponse.firstName,
                firstNameVocative = customerResponse.firstNameVocative,
                lastName = customerResponse.lastName,
                loyaltyCardNumber = customerResponse.loyaltyCard,
                loyaltyCardType = customerResponse.loyaltyCardType,
                email = customerResponse.email,
                isVerified = customerResponse.status != null && customerResponse.status != CustomerStatus.Not_Verified,
                contactKey = customerResponse.contactKey,
                customerID = customerResponse.id,
                employeeStatus = customerResponse.employeeStatus,
                fraudLevel = customerResponse.fraudLevel,
                migrated = customerResponse.migrated,
                paymentEnabled = customerResponse.paymentEnabled,
                postPaymentEnabled = customerResponse.postPaymentEnabled,
                defaultPaymentCardId = customerResponse.defaultPaymentCardId,
                loyaltyProgramMemberId = customerResponse.loyaltyProgramMemberId,
                isGeneralOffersConsentAccepted = ConsentType.hasConsent(customerResponse, ConsentType.GENERAL_OFFERS_CONSENT),
                isPersonalizedOffersConsentAccepted = ConsentType.hasConsent(customerResponse, ConsentType.PERSONAL_OFFERS_CONSENT),
                isTelleTixConsentAccepted = ConsentType.hasConsent(customerResponse, ConsentType.PARTNER_OFFERS_CONSENT),
                enabledFeatures = customerResponse.featureFlags?.filter { it.isEnabled }?.map { it.feature }?.toSet()?.toList()
            )
        }

        /**
         * This inserts a space after each four-character block that is not at the end, e.g.
         * "1234567890" becomes "1234 5678 90" and "12345678" becomes "1234 5678".
         */
        fun generatePaddedLoyaltyCardNumber(number: String) = number.replace(Regex("....(?!$)"), "$0 ")
    }
}
