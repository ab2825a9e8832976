/*
 * Holds profile fields that may each be null; consents alone has a default, null, used when it is
 * omitted.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatchCustomerProfileRequest(
  val firstName: String?,
  val lastName: String?,
  val dateOfBirthStr: String?,
  val gender: String?,
  val phoneNumber: String?,
  val mailingCode: String?,
  val mailingCity: String?,
  val consents: List<Consent>? = null
)
