/*
 * Looks up each profile edit view once from the root view and exposes it as a typed field, giving
 * direct access to inputs, pickers, toasts and the submit button.
 */
package app.profile.edit

import android.view.View
import android.view.ViewGroup
import base.BaseViewHolder
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreDropdown
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.move.R

class ProfileEditViewHolder(rootView: View) : BaseViewHolder(rootView) {
    /**
     * Each findViewById lookup expects its view to exist in the layout; only phoneErrorText goes
     * through findViewOrNull and may be null.
     */
    val titleText: RemoteTextView = findViewById(R.id.title_text)
    val infoToast: CoreToast = findViewById(R.id.info_toast)
    val firstNameInput: CoreEditText = findViewById(R.id.first_name_input)
    val lastNameInput: CoreEditText = findViewById(R.id.last_name_input)
    val emailInput: CoreEditText = findViewById(R.id.email_input)
    val genderLabel: RemoteTextView = findViewById(R.id.gender_label)
    // optional view, may be absent from the layout
    val phoneErrorText: RemoteTextView? = findViewOrNull(R.id.phone_error_text) as RemoteTextView?
    val dateOfBirthPicker: CoreDropdown = findViewById(R.id.date_of_birth_picker)
    /**
     * Date of birth and gender are chosen through dropdowns, not typed text inputs.
     */
    val genderPicker: CoreDropdown = findViewById(R.id.gender_picker)
    val phoneNumberInput: CoreEditText = findViewById(R.id.phone_number_input)
    val mailingCodeInput: CoreEditText = findViewById(R.id.mailing_code_input)
    val mailingCityInput: CoreEditText = findViewById(R.id.mailing_city_input)
    val submitButton: CoreButton = findViewById(R.id.submit_button)
    val contentContainer: ViewGroup = findViewById(R.id.content_container)
    val messageToast: CoreToast = findViewById(R.id.message_toast)
}
