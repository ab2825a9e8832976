/*
 * Works as a suspend function of a coroutine scope. Each call sends one profile patch built from
 * the form fields and returns the server's customer, mapped to ProfileEditData by
 * ProfileEditPresenter.mapCustomer.
 */
package editprofile

import app.profile.edit.ProfileEditPresentationModel
import app.profile.edit.ProfileEditPresenter
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.PatchCustomerProfileRequest
import hu.jalbenex.core.domain.model.ProfileEditData
import kotlinx.coroutines.CoroutineScope

// Saves the edited profile together with the personal offers consent given on the way (if one was asked).
class PatchConsentsResultMapper(
    private val consentValue: Boolean?,
    private val formData: ProfileEditPresentationModel,
    private val presenter: ProfileEditPresenter,
) : suspend (CoroutineScope) -> ServiceResult<ProfileEditData> {
    /**
     * A null consentValue passes null for the consents, so no consent is sent. True or false sends
     * a one-element list holding the personal offers consent with that value. The scope argument
     * is not used.
     */
    override suspend fun invoke(scope: CoroutineScope): ServiceResult<ProfileEditData> =
        presenter.customerInteractor.patchCustomerProfile(
            PatchCustomerProfileRequest(
                formData.firstName,
                formData.lastName,
                formData.dateOfBirth,
                formData.gender,
                formData.phoneNumber,
                formData.mailingCode,
                formData.mailingCity,
                consentValue?.let { listOf(ConsentType.PERSONAL_OFFERS_CONSENT.toConsent(it)) },
            )
        ).map { ProfileEditPresenter.mapCustomer(it) }
}
