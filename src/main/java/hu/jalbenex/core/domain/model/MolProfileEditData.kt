/*
 * Profile edit data for the MOL brand: it passes all eleven profile fields unchanged to
 * ProfileEditData and adds the phone number prefixes that are accepted.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.network.model.customer.Gender
import java.util.Date

/**
 * Only validPhoneNumberPrefixes is stored as a property here. As a plain class, it gets no
 * generated equals or copy.
 */
class MolProfileEditData(
    firstName: String?,
    lastName: String?,
    phoneNumber: String?,
    birthDate: Date?,
    gender: Gender?,
    city: String?,
    street: String?,
    zipCode: String?,
    isEmailConsent: Boolean,
    isSmsConsent: Boolean,
    preferredChannel: CommunicationChannel?,
    val validPhoneNumberPrefixes: List<String>,
) : ProfileEditData(
    firstName,
    lastName,
    phoneNumber,
    birthDate,
    gender,
    city,
    street,
    zipCode,
    isEmailConsent,
    isSmsConsent,
    preferredChannel
)
