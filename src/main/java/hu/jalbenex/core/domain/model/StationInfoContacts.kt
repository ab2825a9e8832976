package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel
import java.io.Serializable

/**
 * Model class that holds information about contacts.
 *
 * @property companyName name of the company
 * @property address address of the station
 * @property city city the station is located at
 * @property phoneNumber phone number
 * @property internationalPhoneNumber international phone number
 * @property email contact email
 *
 */
data class StationInfoContacts(
    val companyName: String?,
    val address: String?,
    val city: String?,
    val phoneNumber: String?,
    val internationalPhoneNumber: String?,
    val email: String?
) : AutoLoginModel, Serializable
