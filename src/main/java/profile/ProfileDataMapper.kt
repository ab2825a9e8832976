/*
 * Builds the profile screen's ProfileData from a customer response. It combines the loyalty
 * member, PIN lookup result and payment flag fixed at construction with the device and persisted
 * state that it reads from ProfileDependencies on each call. The class is a function type, so an
 * instance can be passed wherever a (CustomerResponse) -> ProfileData is expected.
 */
package profile

import hu.jalbenex.core.R
import app.di.formatResource
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.auth.IdpType
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.network.model.customer.LoyaltyCardType
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.domain.model.ProfileData
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.domain.model.profile.ProfileBlockName

class ProfileDataMapper(
  private val dependencies: ProfileDependencies,
  private val loyaltyMember: LoyaltyMemberResponse?,
  private val pinState: ServiceResult<*>,
  private val biometricEnabled: Boolean,
) : (CustomerResponse) -> ProfileData {
  override fun invoke(customer: CustomerResponse): ProfileData {
    val otpEnabled = dependencies.biometricAuthenticationHelper.isBiometricAvailable()
    val persistence = dependencies.persistentDataSource
    val hasAuth = persistence.hasPaymentAuthorization
    // Only a successful result yields a body, and any other ServiceResult gives null. A non-null
    // Success body of another type would throw a ClassCastException at this cast.
    val hasPin = (pinState as? ServiceResult.Success<*>)?.body as HasPinResponse?
    // The menu always starts with the header block and ends with the sign-out block
    val menuBlocks = customer.profileMenuBlocks?.toMutableList() ?: mutableListOf()
    // With no server blocks the menu holds only the two fixed rows. With two server blocks it
    // holds four rows.
    menuBlocks.add(0, listOf(ProfileBlockName.HEADER))
    menuBlocks.add(listOf(ProfileBlockName.SIGN_OUT))
    // A missing token counts as non-native, so password change is disabled.
    val isLocalUser = persistence.tokenResponse?.idp == IdpType.NATIVE
    // The name stays empty unless both name parts are present. valueOf throws on channel or tier
    // strings that match no enum constant. A missing consent or employee status falls back to
    // false.
    return ProfileData(
      name = if (customer.firstName != null && customer.lastName != null)
        formatResource(R.string.full_name_format, dependencies.context, customer.firstName, customer.lastName)
      else
        "",
      email = customer.email,
      preferredCommunicationChannel = customer.preferredCommunicationChannel?.let { CommunicationChannel.valueOf(it) },
      currentTier = loyaltyMember?.tier?.currentTier?.let { TierLevel.valueOf(it) },
      phoneNumber = customer.phoneNumber,
      referralCode = customer.referralCode,
      gdprPersonalizedMarketingConsent = customer.consents
        ?.firstOrNull { ConsentType.fromConsent(it) == ConsentType.PERSONAL_OFFERS_CONSENT }?.value ?: false,
      isEmployee = customer.employeeStatus?.isEmployee ?: false,
      plasticLoyaltyCardLinked = customer.loyaltyCardType == LoyaltyCardType.PLASTIC,
      pictureUrl = customer.pictureUrl,
      hasPinResponse = hasPin,
      isBiometricAuthenticationAvailable = otpEnabled,
      hasStoredPaymentAuthorization = hasAuth,
      profileBlockOrder = menuBlocks,
      changePasswordShouldBeEnabled = isLocalUser,
      hasPaymentFeature = biometricEnabled
    )
  }
}
