/*
 * Runs the registration screen for whichever mode arrives in the navigation arguments.
 * onViewCreated binds the name fields, sets up the linked terms labels, the shared checkbox
 * listener and field visibility, then acts on the mode. For Social it prefills the form, for Email
 * it does nothing, and for an already registered social user it signs in. The view model answers
 * through handleEvent (toast, success navigation, prefill, error screen) and renderState (content
 * or full-screen loading). validateField and ValidationData let several checks share one validity
 * flag.
 */
package hu.jalbenex.core.ui.authorization.registration

import android.os.Bundle
import android.view.View
import androidx.core.text.isDigitsOnly
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import clicks.ViewClickBinder.bindClick
import app.core.CoreApplication
import app.ext.LinkAction
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.navigateSafe
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRegistrationBinding
import hu.jalbenex.core.databinding.NameFieldsBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.util.GatewayLinkType
import mvi.UiEvent
import mvi.ViewModelDelegate
import app.ui.nav.ViewClickListener
import app.ui.nav.navigate
import app.authorization.registration.ActionRegistrationToError
import app.authorization.registration.RegistrationBase
import app.authorization.registration.Idle as RegistrationContent
import app.authorization.registration.RegistrationFragmentArgs
import app.authorization.registration.Loading as RegistrationLoading
import app.authorization.registration.TermsCheckBoxListener
import theme.getThemeColor

class RegistrationFragment :
    BaseFragment<FragmentRegistrationBinding, RegistrationBase, RegistrationViewModel>(FragmentRegistrationBinding::bind) {

    companion object {
        /**
         * Matches the whole string: at least two characters, none a digit or one of the listed
         * symbols. "Jo" and "Anna-Mária" pass; "J", "Ann2" and null fail.
         */
        fun isValidName(name: CharSequence?): Boolean {
            return name != null && name.matches(Regex("^[^0-9~!@#\$%^&*()=\\[\\]{};:|,<>/?+]{2,}\$"))
        }
    }

    /**
     * One instance is passed through several validateField calls. It starts true and is only ever
     * set to false, so a single failing field marks the whole form invalid.
     */
    data class ValidationData(var valid: Boolean = true)

    val args by navArgs<RegistrationFragmentArgs>()
    override val layoutId: Int = R.layout.fragment_registration

    /**
     * Bound in onViewCreated from the same root view. The PrefillDataReady branch reads it, so
     * that event must not arrive before binding.
     */
    lateinit var nameFieldsBinding: NameFieldsBinding

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is RegistrationViewModel.ShowErrorToast -> binding.toast.show(event.errorToastMessage, null, null)
            is RegistrationViewModel.RegistrationSucceeded -> {
                // Analytics and the registration event go out before navigation. A missing
                // customer or a null flag counts as unverified, so it takes the second
                // destination.
                viewModel.let {
                    it.analyticsManager.sendEvent("sign_up", null)
                    it.facebookManager.logRegistrationEvent()
                    val isVerified = it.persistentDataSource.customer?.isVerified ?: false
                    if (isVerified) {
                        navigate(
                            2131362024,
                            findNavController(),
                            null
                        )

                    } else {
                        navigate(
                            2131362025,
                            findNavController(),
                            null
                        )
                    }
                }
            }
            is RegistrationViewModel.PrefillDataReady -> {
                val data = event.user
                val email = data.email
                binding.emailField.setText(email)
                binding.emailField.isEnabled = false // read-only

                // Name fields come from the separate name-fields binding, not the main one.
                nameFieldsBinding.givenNameField.setText(data.givenName)
                nameFieldsBinding.surnameField.setText(data.surname)
            }
            is RegistrationViewModel.ShowErrorScreen -> {
                // The error type from the event is forwarded as the error screen's argument.
                navigateSafe(
                    findNavController(),
                    ActionRegistrationToError(event.errorType),
                    null
                )
            }
        }
    }

    override fun createViewModel(): RegistrationViewModel {
        // The view-model factory is provided by the application's component
        val factory = (context?.applicationContext as? CoreApplication)?.component()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${ViewModelDelegate::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // Scoped to this fragment's viewModelStore, so later calls return the same instance and it
        // survives configuration changes.
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[RegistrationViewModel::class.java]
    }

    fun getDigitsValue(): Long? {
        val text = binding.digitsField.text
        // Empty, null or non-digit text gives null rather than throwing. "0123" gives 123 and
        // "12a" gives null.
        return if (text.isNullOrEmpty() || !text.isDigitsOnly()) {
            null
        } else {
            text.toString().toLong()
        }
    }

    // Clears the field's error when the check passes, otherwise shows the error and marks the form invalid
    fun validateField(
        field: CoreEditText,
        errorResId: Int,
        validationData: ValidationData,
        validator: (CoreEditText) -> Boolean
    ) {
        if (validator(field)) {
            field.setError(null)
            field.clearErrorState()
        } else {
            field.setError(this.getLocalizedString(errorResId, false))
            field.setCoreErrorState(false)
            // A passing field never sets the flag back to true, so the order of validations does
            // not change the outcome.
            validationData.valid = false
        }
    }

    override fun renderState(state: RegistrationBase) {
        when (state) {
            is RegistrationContent -> {
                // The overlay's visibility and its loading animation are always toggled together,
                // in both branches.
                binding.fullScreenRegistrationLoadingView.isVisible = false
                binding.fullScreenRegistrationLoadingView.hideLoading()
            }

            is RegistrationLoading -> {
                binding.fullScreenRegistrationLoadingView.isVisible = true
                binding.fullScreenRegistrationLoadingView.showLoading()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen records another view.
        this.trackScreenView(ScreenName.REGISTRATION_FORM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the Social branch below posts PrefillDataReady.
        nameFieldsBinding = NameFieldsBinding.bind(view)
        // Destructuring takes the args' first component, the registration mode.
        val (registrationMode) = args
        // Each label highlights its own localized text in the theme's primary color and links to
        // terms or to the privacy policy.
        binding.choiceGeneralTermsLabel.highlightText(
            highlighted = this.getLocalizedString(R.string.choice_general_terms_label, false),
            true,
            colorRes = requireContext().getThemeColor(R.attr.colorPrimary),
            linkAction = LinkAction(GatewayLinkType.TERMS_AND_CONDITIONS, R.string.choice_general_terms_label)
        )
        binding.choiceDataProtectionLabel.highlightText(
            highlighted = this.getLocalizedString(R.string.choice_data_protection_label, false),
            true,
            colorRes = requireContext().getThemeColor(R.attr.colorPrimary),
            linkAction = LinkAction(GatewayLinkType.PRIVACY_POLICY, R.string.choice_data_protection_label)
        )
        // One listener instance receives changes from both checkboxes.
        val termsCheckBoxListener = TermsCheckBoxListener(this)
        binding.termsCheckBox.setOnCheckedChangeListener(termsCheckBoxListener)
        binding.dataProtectionCheckBox.setOnCheckedChangeListener(termsCheckBoxListener)
        // Only Social hides the password fields; Email and UserAlreadyRegisteredSocial show them.
        binding.passwordFields.isVisible = registrationMode !is Social
        viewModel.let {
            // The remote config flag is read once, when the view is created.
            binding.multipontFields.isVisible =
                it.remoteConfig.getBoolean("loyalty_program_migration_enabled")
        }
        bindClick(binding.continueButton, ViewClickListener(this, registrationMode, 1))

        // RegistrationMode is sealed, so these three branches cover every mode.
        when (registrationMode) {
            is Social -> {
                val data = registrationMode.idpSignUpInDtoWithPrefillData
                // The sign-up data is stored on the view model before the prefill event is posted.
                // A Social mode whose registerUserData is null throws at the !! below.
                viewModel.pendingSignUpData = data
                // This event is the one whose handleEvent branch fills and locks the email field
                // and fills the name fields.
                viewModel.postQueuedEvent(RegistrationViewModel.PrefillDataReady(data.registerUserData!!))
            }

            is Email -> Unit

            is UserAlreadyRegisteredSocial -> {
                // No form is needed here; the token and the existing customer go straight to the
                // view model's sign-in handling.
                viewModel.onSignInSuccess(
                    registrationMode.tokenResponse,
                    registrationMode.alreadyRegisteredUser
                )
            }
        }
    }
}
