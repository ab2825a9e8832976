/*
 * Holds the editable profile fields as plain constructor values, with no validation or behaviour
 * of its own.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.network.model.customer.Gender
import java.util.Date

/**
 * Declared open rather than data, so it can be subclassed, and equality as declared here is by
 * reference.
 */
open class ProfileEditData(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val dateOfBirth: Date?,
    val gender: Gender?,
    val phoneNumber: String?,
    val mailingCode: String?,
    val mailingCity: String?,
    val generalOffersAccepted: Boolean,
    val personalOffersAccepted: Boolean,
    val preferredCommunicationChannel: CommunicationChannel?,
)
