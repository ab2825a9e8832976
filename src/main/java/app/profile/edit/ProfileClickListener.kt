/*
 * Handles clicks for two screens, chosen by an integer kind: submitting the profile edit form, and
 * opening the mobility account linking flow. For the form, it reads the fragment's inputs and
 * validates them one field at a time. It stops at the first failure, showing a toast message and
 * setting that field's error state. Valid input is gathered into a ProfileEditPresentationModel,
 * which is then either passed to the view model and a mandatory-data screen or saved through an
 * exclusive coroutine.
 */
package app.profile.edit

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import mvi.launchExclusive
import app.ext.navigateSafe
import app.mobility.LinkMobilityAccountDirections
import app.ext.DateFormats
import app.ui.nav.NavigationActions
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.network.model.customer.MobilityLinkStatus
import hu.jalbenex.core.domain.model.ProfileEditData
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditFragment
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditViewModel
import hu.jalbenex.core.ui.profile.profileedit.ValidateAndSaveCoroutine
import hu.jalbenex.move.R
import hu.jalbenex.move.ui.profile.mobility.LinkMobilityAccountsFragment
import hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountScreenConfig
import kotlin.text.Regex

/**
 * The host fragment and payload are cast unchecked in onClick according to kind, so a host or
 * payload of the wrong type for the given kind throws ClassCastException.
 */
class ProfileClickListener(
    val host: Fragment,
    val payload: Any?,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Kind 0 runs the profile validation and save; every other value opens mobility linking.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // validates the profile form and saves it
                val self = host as ProfileEditFragment
                if (self.binding.phoneNumberInput.text == self.originalPhone.value) {
                    // an unchanged original phone value is cleared
                    self.binding.phoneNumberInput.setText("")
                }
                // Resets the phone error indicators and dismisses any earlier toast, so each run
                // starts neutral and each failing check below marks only its own field.
                self.binding.phoneNumberInput.clearError()
                self.binding.phoneErrorText?.setTextColor(
                        ContextCompat.getColor(
                                self.requireContext(),
                                R.color.mol_text_light
                        )
                )
                self.binding.messageToast.dismiss()
                // The payload must be ProfileEditData for this kind; only its
                // personalOffersAccepted flag is read, at the end.
                val formData = payload as ProfileEditData
                // empty name fields are marked, filled ones are cleared
                if (!self.binding.firstNameInput.text.isNullOrBlank()) {
                    self.binding.firstNameInput.clearError()
                } else {
                    self.binding.firstNameInput.setCoreErrorState(false)
                }
                if (!self.binding.lastNameInput.text.isNullOrBlank()) {
                    self.binding.lastNameInput.clearError()
                } else {
                    self.binding.lastNameInput.setCoreErrorState(false)
                }
                val invalidName = R.string.invalid_name
                // A null text counts as length 0, so a missing name fails this check. A blank name
                // was already put in error state above, so it shows both the field error and the
                // message.
                val firstNameLength = self.binding.firstNameInput.text?.length ?: 0
                val lastNameLength = self.binding.lastNameInput.text?.length ?: 0
                if (firstNameLength < 2 || lastNameLength < 2) {
                    // names must be at least two characters long
                    self.binding.messageToast.showMessage(2132019187, null, null)
                    return
                }
                // names may only contain letters, spaces, dots and hyphens
                val firstNameText = self.binding.firstNameInput.text
                // The pattern also accepts an empty string, but the length check has already ruled
                // that out. Each name is checked separately so only the offending field is marked.
                if (firstNameText == null || !Regex("^[\\p{L} .-]*$").matches(firstNameText)) {
                    self.binding.firstNameInput.setCoreErrorState(false)
                    self.binding.messageToast.showMessage(invalidName, null, null)
                    return
                }
                self.binding.firstNameInput.clearError()
                val lastNameText = self.binding.lastNameInput.text
                if (lastNameText == null || !Regex("^[\\p{L} .-]*$").matches(lastNameText)) {
                    self.binding.lastNameInput.setCoreErrorState(false)
                    self.binding.messageToast.showMessage(invalidName, null, null)
                    return
                }
                self.binding.lastNameInput.clearError()
                val phoneText = self.binding.phoneNumberInput.text
                // Picks at most one phone error. A non-empty number shorter than the configured
                // minimum is VALIDATION: with a minimum of 9, "1234567" fails. Otherwise, an empty
                // or blank number is REQUIRED when a non-Email channel is set. A whitespace-only
                // entry below the minimum length is reported as VALIDATION, not REQUIRED.
                val phoneErrorLevel = if (phoneText != null && phoneText.length != 0
                        && phoneText.length < self.resources.getInteger(R.integer.profile_min_phone_length)) {
                    ProfileEditFragment.PhoneNumberErrorLevel.VALIDATION
                } else if (self.communicationChannel != null
                        && self.communicationChannel != CommunicationChannel.Email
                        && phoneText.isNullOrBlank()) {
                    ProfileEditFragment.PhoneNumberErrorLevel.REQUIRED_FOR_COMMUNICATION_CHANNEL
                } else {
                    ProfileEditFragment.PhoneNumberErrorLevel.NONE
                }
                when (phoneErrorLevel) {
                    ProfileEditFragment.PhoneNumberErrorLevel.VALIDATION,
                    ProfileEditFragment.PhoneNumberErrorLevel.REQUIRED_FOR_COMMUNICATION_CHANNEL -> {
                        self.binding.phoneNumberInput.setCoreErrorState(false)
                        self.binding.messageToast.showMessage(
                                if (phoneErrorLevel == ProfileEditFragment.PhoneNumberErrorLevel.VALIDATION) {
                                    R.string.invalid_phone
                                } else {
                                    // phone number is required by the chosen communication channel
                                    2132019033
                                },
                                null,
                                null
                        )
                        return
                    }
                    ProfileEditFragment.PhoneNumberErrorLevel.NONE -> self.binding.phoneNumberInput.clearError()
                }
                // The mailing code is checked only when this resource flag is true, and a blank
                // code always passes.
                if (self.resources.getBoolean(R.bool.customer_has_address)) {
                    // validate mailing code
                    val cleanedMailingCode = self.binding.mailingCodeInput.text?.filter { it.isLetterOrDigit() }
                    // Non-alphanumeric characters are dropped before measuring, so "12-34" becomes
                    // "1234". The result must lie within the min and max lengths and parse as an
                    // Int, so any letter makes it invalid.
                    val isMailingCodeProvidedAndValid = !cleanedMailingCode.isNullOrBlank() && cleanedMailingCode.length >= self.resources.getInteger(R.integer.customer_mailing_code_min_length) && cleanedMailingCode.length <= self.resources.getInteger(R.integer.customer_mailing_code_max_length) && cleanedMailingCode.toString().toIntOrNull() != null
                    if (!cleanedMailingCode.isNullOrBlank() && !isMailingCodeProvidedAndValid) {
                        self.binding.messageToast.showMessage(R.string.invalid_mail_code, null, null)
                        self.binding.mailingCodeInput.setCoreErrorState(false)
                        return
                    } else {
                        self.binding.mailingCodeInput.clearError()
                    }
                }
                val dateOfBirthText = self.binding.dateOfBirthPicker.text
                // The age error is raised only when a date is entered, the picker is enabled and
                // that date is later than dateLimit; a disabled picker skips the check.
                if (!dateOfBirthText.isNullOrBlank() && self.binding.dateOfBirthPicker.isEnabled
                        && self.getDateOfBirthCalendar().timeInMillis > self.dateLimit.value.timeInMillis) {
                    self.binding.messageToast.showMessage(R.string.invalid_age, null, null)
                    self.binding.dateOfBirthPicker.setCoreErrorState(false)
                    return
                } else {
                    self.binding.dateOfBirthPicker.clearError()
                }
                val firstName = self.binding.firstNameInput.text.toString()
                val lastName = self.binding.lastNameInput.text.toString()
                var dob: String? = null
                if (!self.binding.dateOfBirthPicker.text.isNullOrBlank()) {
                    // The date of birth stays null when the picker is empty; otherwise it is
                    // formatted with DateFormats.dateOnly.
                    dob = DateFormats.dateOnly.format(self.getDateOfBirthCalendar().time)
                }
                val gender = self.gender?.name
                // A non-blank phone gets a "+" prefix, so "123456789" becomes "+123456789"; a
                // blank one yields an empty string, not null.
                val phone = StringBuilder()
                if (!self.binding.phoneNumberInput.text.isNullOrBlank()) {
                    phone.append("+").append(self.binding.phoneNumberInput.text)
                }

                val mailingCode = self.binding.mailingCodeInput.text.toString()
                val mailingCity = self.binding.mailingCityInput.text.toString()
                val presentationModel = ProfileEditPresentationModel(firstName,
                        lastName,
                        dob,
                        gender,
                        phone.toString(),
                        mailingCode,
                        mailingCity)
                // Any one of gender, mailing code or city being non-blank counts as additional
                // data already supplied.
                val hasAlreadyProvidedAdditionalData =
                    !presentationModel.gender.isNullOrBlank()
                            || !presentationModel.mailingCode.isNullOrBlank()
                            || !presentationModel.mailingCity.isNullOrBlank()
                val viewModel = self.viewModel as ProfileEditViewModel
                // Without personal-offer consent but with additional data, the model is stored in
                // profileFormData. The mandatory-data screen opens only if isPhoneNumberValid
                // accepts the number; otherwise PhoneNotAllowedEvent is emitted. All other cases
                // save directly through ValidateAndSaveCoroutine.
                if (!formData.personalOffersAccepted && hasAlreadyProvidedAdditionalData) {
                    viewModel.profileFormData = presentationModel
                    if (viewModel.isPhoneNumberValid(presentationModel.phoneNumber)) {
                        self.findNavController().navigateSafe(R.id.action_profileEditFragment_to_mandatoryProfileDataFragment, null, null, null)
                    }else{
                        viewModel.emitEvent(ProfileEditViewModel.PhoneNotAllowedEvent)
                    }
                } else {
                    viewModel.launchExclusive(ValidateAndSaveCoroutine(viewModel, presentationModel))
                }
            }
            else -> {
                // Opens the PLUGEE linking screen, passing the payload's link status or
                // MobilityLinkStatus.UNKNOWN when the payload is null.
                NavigationActions.navigate((host as LinkMobilityAccountsFragment).findNavController(),
                        LinkMobilityAccountDirections(
                                LinkMobilityAccountScreenConfig.PLUGEE,
                                payload as MobilityLinkStatus? ?: MobilityLinkStatus.UNKNOWN,
                                null),
                        null)
            }
        }
    }
}
