/*
 * Handles clicks for two screens, chosen by step. Step 0 treats model as an AgencyTrackingFragment
 * and campaign as an AgencyGame, then opens its privacy policy link. Any other step treats model
 * as a RegistrationFragment and campaign as a RegistrationMode. It validates every form field,
 * marks each failure on its field, and if all pass launches an email or social sign-up job on the
 * registration view model. The casts are unchecked against step, so a mismatched pairing throws
 * ClassCastException on click.
 */
package app.ui.nav

import android.view.View
import app.authorization.registration.ConfirmFieldValidator
import app.authorization.registration.IdpSignUpLambda
import app.authorization.registration.LengthFieldValidator
import app.authorization.registration.RegexFieldValidator
import app.authorization.registration.RegistrationLambda
import base.BaseFragment
import app.ext.getLocalizedString
import app.ext.isValidPassword
import app.util.TextValidator
import mvi.launchExclusive
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.data.network.model.auth.UserData
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingFragment
import hu.jalbenex.core.ui.authorization.registration.Email
import hu.jalbenex.core.ui.authorization.registration.RegistrationFragment
import hu.jalbenex.core.ui.authorization.registration.RegistrationMode
import hu.jalbenex.core.ui.authorization.registration.RegistrationViewModel
import hu.jalbenex.core.ui.authorization.registration.Social
import java.io.Serializable

/**
 * campaign is held as Serializable and is only cast inside onClick, where step chooses the target
 * type.
 */
class ViewClickListener(
    private val model: BaseFragment<*, *, *>,
    private val campaign: Serializable,
    private val step: Int
): View.OnClickListener{


    override fun onClick(view: View) {
        // step 0 opens the agency game's privacy policy, any other step submits the registration form
        when(step){
            0-> {
                // The unchecked cast means a step 0 listener built with another fragment type
                // fails here at click time.
                val it = model as AgencyTrackingFragment
                LinkHandlerActivity.start(
                    it.requireContext(),
                    (campaign as AgencyGame).agencyGame.privacyPolicyUrl,
                    2132017283
                )
            }
            else-> {
            val registrationFragment = model as  RegistrationFragment

            // A fresh ValidationData is made on each click, so results from an earlier click never
            // carry over. The inline checks below only ever set it to false.
            val v = RegistrationFragment.ValidationData()
            with(registrationFragment.binding) {

                // Each inline check follows one pattern. On success it clears the error text and
                // state; on failure it sets a localized message, calls setCoreErrorState(false)
                // and marks v invalid. No check returns early, so every bad field is flagged in
                // one pass.
                if (TextValidator.isValidEmail(emailAddress.text)) {
                    emailAddress.error = null
                    emailAddress.clearErrorState()
                } else {
                    emailAddress.error = registrationFragment.getLocalizedString(R.string.email_address_not_valid, false)
                    emailAddress.setCoreErrorState(false)
                    v.isValid = false
                }
                // A hidden password field counts as valid, and a visible one must pass
                // isValidPassword.
                if (password.visibility != View.VISIBLE || password.text.isValidPassword()) {
                    password.error = null
                    password.clearErrorState()
                } else {
                    password.error = registrationFragment.getLocalizedString(R.string.password_not_valid, false)
                    password.setCoreErrorState(false)
                    v.isValid = false
                }
                // validateField receives the field, its error string, the shared v and a validator
                // object. The confirm-password rule is delegated to ConfirmFieldValidator, which
                // is given the fragment.
                registrationFragment.validateField(
                    confirmPassword,
                    R.string.confirm_password_error_message,
                    v,
                    ConfirmFieldValidator(registrationFragment)
                )
                // First and last name use the same isValidName check but report their own error
                // strings.
                registrationFragment.nameFieldsBinding.firstName.let { firstName ->
                    if (RegistrationFragment.isValidName(firstName.text)) {
                        firstName.error = null
                        firstName.clearErrorState()
                    } else {
                        firstName.error = registrationFragment.getLocalizedString(R.string.invalid_first_name, false)
                        firstName.setCoreErrorState(false)
                        v.isValid = false
                    }
                }
                registrationFragment.nameFieldsBinding.lastName.let { lastName ->
                    if (RegistrationFragment.isValidName(lastName.text)) {
                        lastName.error = null
                        lastName.clearErrorState()
                    } else {
                        lastName.error = registrationFragment.getLocalizedString(R.string.invalid_last_name, false)
                        lastName.setCoreErrorState(false)
                        v.isValid = false
                    }
                }
                // multiPontNumber goes through RegexFieldValidator and referralCode through
                // LengthFieldValidator, along the same validateField path.
                registrationFragment.validateField(
                    multiPontNumber,
                    R.string.invalid_multi_pont_number_try_again,
                    v,
                    RegexFieldValidator(registrationFragment)
                )

                registrationFragment.validateField(
                    referralCode,
                    R.string.invalid_referral_code,
                    v,
                    LengthFieldValidator()
                )

                // A single summary toast appears if any check failed, in addition to the per-field
                // errors.
                if (!v.isValid) toast.showError(
                    R.string.invalid_fields, null, null
                )
                // The mismatch check runs only while confirmPassword is visible. It shows its own
                // toast but leaves v unchanged, so submission below depends only on v.
                if (confirmPassword.visibility == View.VISIBLE && confirmPassword.text != password.text) toast.showError(
                    R.string.password_mismatch, null, null
                )

                // Submission happens only if v is still valid. Email and Social each build a
                // request, and any other mode does nothing.
                if (v.isValid) when (campaign as RegistrationMode) {
                    is Email -> {
                        // The display name joins first and last name with one space, so "Ann" and
                        // "Lee" give "Ann Lee". A referral field with no characters is sent as
                        // null. The password goes to RegistrationLambda separately, not inside
                        // UserData.
                        registrationFragment.vm.launchExclusive(
                            RegistrationLambda(
                                UserData(
                                    "${registrationFragment.nameFieldsBinding.firstName.text} " + "${registrationFragment.nameFieldsBinding.lastName.text}",
                                    registrationFragment.binding.emailAddress.text.toString(),
                                    registrationFragment.nameFieldsBinding.firstName.text.toString(),
                                    registrationFragment.getDigitsValue(),
                                    registrationFragment.nameFieldsBinding.lastName.text.toString(),
                                    registrationFragment.binding.referralCode.text?.let(CharSequence::toString)?.takeIf(
                                        String::isNotEmpty
                                    )
                                ),
                                registrationFragment.vm,
                                registrationFragment.binding.password.text.toString()
                            )
                        )
                    }
                    is Social -> {
                        // Copies the last stored social request with the form's names, digits and
                        // referral code. An existing displayName is kept, and only a null one
                        // becomes "first last". registerUserData must be non-null, or the !!
                        // throws NullPointerException.
                        registrationFragment.vm.launchExclusive(IdpSignUpLambda(
                            registrationFragment.vm,
                            registrationFragment.vm.lastSocialRegistrationRequest.copy(
                                registerUserData = registrationFragment.vm.lastSocialRegistrationRequest.registerUserData!!.copy(
                                    displayName = registrationFragment.vm.lastSocialRegistrationRequest.registerUserData?.displayName
                                        ?: "${registrationFragment.nameFieldsBinding.firstName.text} ${registrationFragment.nameFieldsBinding.lastName.text}",
                                    givenName = registrationFragment.nameFieldsBinding.firstName.text.toString(),
                                    surname = registrationFragment.nameFieldsBinding.lastName.text.toString(),
                                    loyaltyCardId = registrationFragment.getDigitsValue(),
                                    referralCode = registrationFragment.binding.referralCode.text?.let(CharSequence::toString)?.takeIf(
                                        String::isNotEmpty
                                    )
                                )
                            )
                        ))
                    }
                    else -> Unit
                }
            }
            }
        }
    }
}

/** The registration screen's view model. */
private val RegistrationFragment.vm: RegistrationViewModel
    get() = viewModel

/** Whether every field of the form passed its check so far. */
private var RegistrationFragment.ValidationData.isValid: Boolean
    get() = valid
    set(value) {
        // Writes straight through to ValidationData.valid. No line in this file sets it back to
        // true.
        valid = value
    }
