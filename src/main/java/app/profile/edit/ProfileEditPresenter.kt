package app.profile.edit

import app.ext.DateFormats
import app.remote.CustomerInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.network.model.customer.Gender
import hu.jalbenex.core.domain.model.MolProfileEditData
import hu.jalbenex.core.domain.model.ProfileEditData

// Loads the customer for the profile edit screens and maps it to what the form shows.
class ProfileEditPresenter(val customerInteractor: CustomerInteractor) {

    // The form's data with the phone number prefixes the server accepts (none when they can't be had)
    suspend fun toProfileEditData(customer: CustomerResponse): ProfileEditData = with(mapCustomer(customer)) {
        val prefixes = customerInteractor.getPhonePrefixes() as? ServiceResult.Success
        MolProfileEditData(firstName, lastName, email, dateOfBirth, gender, phoneNumber, mailingCode, mailingCity,
            generalOffersAccepted, personalOffersAccepted, preferredCommunicationChannel, prefixes?.body.orEmpty())
    }

    // The form keeps no billing address of its own: the customer's profile is all it loads.
    suspend fun loadBillingAddress() = customerInteractor.getCustomer()

    companion object {
        @JvmStatic
        fun mapCustomer(customer: CustomerResponse): ProfileEditData = ProfileEditData(
            customer.firstName,
            customer.lastName,
            customer.email,
            customer.dateOfBirthStr?.let { runCatching { DateFormats.dateOnly.parse(it) }.getOrNull() },
            Gender.values().firstOrNull { it.name.equals(customer.gender, ignoreCase = true) },
            customer.phoneNumber,
            customer.mailingCode,
            customer.mailingCity,
            customer.gdprGeneralMarketingConsent ?: false,
            customer.gdprPersonalizedMarketingConsent ?: false,
            CommunicationChannel.values().firstOrNull { it.name.equals(customer.preferredCommunicationChannel, ignoreCase = true) },
        )
    }
}
