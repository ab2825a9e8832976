/*
 * Works as a suspend function of a coroutine scope. Each call sends the seven form fields to
 * patchCustomerProfile and maps the answer with ProfileEditPresenter.mapCustomer.
 */
package editprofile

import app.profile.edit.ProfileEditPresentationModel
import app.profile.edit.ProfileEditPresenter
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.PatchCustomerProfileRequest
import hu.jalbenex.core.domain.model.ProfileEditData
import kotlinx.coroutines.CoroutineScope

// Saves the edited profile; the answer is the profile as the server now has it.
class SaveProfileDataCall(
    private val presenter: ProfileEditPresenter,
    private val formData: ProfileEditPresentationModel,
) : suspend (CoroutineScope) -> ServiceResult<ProfileEditData> {
    /**
     * Unlike PatchConsentsResultMapper, this passes no consents argument, only the form fields in
     * constructor order. The scope argument is not used.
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
            )
        ).map { ProfileEditPresenter.mapCustomer(it) }
}
