/*
 * Fills the profile form from the view model's content state and wires its pickers and buttons.
 * onViewCreated sets up the birth date and gender pickers, the deactivation link and its result,
 * then starts loading the profile. Each ContentViewState rewrites the fields and rebinds the phone
 * focus and submit listeners with the new data. Save outcomes arrive as events and show as toasts.
 * calendar, gender and communicationChannel are seeded from the loaded data.
 */
package hu.jalbenex.core.ui.profile.profileedit

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import app.ext.observeResult
import app.ext.getLocalizedString
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import app.profile.edit.ContentViewState
import app.profile.edit.DatePickerClickListener
import app.profile.edit.DateSetListener
import app.profile.edit.DefaultTextFocusListener
import app.profile.edit.GenderLabelMapper
import app.profile.edit.GenderPickerClickListener
import app.profile.edit.ProfileClickListener
import app.profile.edit.ProfileEditBinding
import app.profile.edit.ProfileEditCalendarSupplier
import app.profile.edit.ProfileEditTitleProvider
import app.profile.edit.ProfileEditViewState
import base.BaseFragment
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.network.model.customer.Gender
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.analytics.event.SignOutEvent
import java.text.DateFormat
import java.util.Calendar
import mvi.UiEvent
import mvi.ViewModelScope
import mvi.generateViewModel

// Edits the customer's name, birth date, gender, phone number and mailing address.
class ProfileEditFragment :
    BaseFragment<ProfileEditBinding, ProfileEditViewState, ProfileEditViewModel>(ProfileEditBinding::bind) {

    enum class PhoneNumberErrorLevel { NONE, VALIDATION, REQUIRED_FOR_COMMUNICATION_CHANNEL }

    override val layoutId: Int get() = R.layout.fragment_profile_edit

    // The date picked in the birth date dialog.
    val calendar: Calendar = Calendar.getInstance()

    val dateSetListener: DatePickerDialog.OnDateSetListener by lazy { DateSetListener(this) }

    /**
     * Built once, on first use, which is when a loaded birth date is first shown.
     */
    val dateFormat: Lazy<DateFormat> = lazy { ProfileEditTitleProvider(this).invoke() as DateFormat }

    // Customers must be at least of the legal age: the latest birth date allowed.
    val dateLimit: Lazy<Calendar> = lazy {
        // Counts back profile_min_age whole years from the moment of first use. With a value of
        // 18, the result is this day and time 18 years earlier, and it stays fixed while the
        // fragment lives.
        Calendar.getInstance().apply { add(Calendar.YEAR, -resources.getInteger(R.integer.profile_min_age)) }
    }

    /**
     * Returns the same Lazy, so maxDate and dateLimit share one computed value.
     */
    val maxDate: Lazy<Calendar> get() = dateLimit

    // Phone prefix shown in an empty phone field while it has the focus.
    val defaultText: Lazy<String> = lazy { getLocalizedString(R.string.phone_number_prefix, false) }

    // The phone number as loaded, before the user edited it.
    val originalPhone: Lazy<String?> = lazy { defaultText.value }

    /**
     * Set from each loaded profile in onViewStateChanged; it is null when the profile has no
     * gender.
     */
    var gender: Gender? = null

    /**
     * Seeded from the profile's preferred communication channel on each content state.
     */
    var communicationChannel: CommunicationChannel? = null

    /**
     * Holds the last profile data that came with a content state; a content state without data
     * leaves it unchanged.
     */
    private var formData: Any? = null

    override fun createViewModel(): ProfileEditViewModel = generateViewModel(ViewModelScope.Activity.DEFAULT)

    fun getDateOfBirthCalendar(): Calendar = ProfileEditCalendarSupplier(this).invoke() as Calendar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        binding.dateOfBirthPicker.setOnEditTextClickListener(DatePickerClickListener(this))
        // The labels follow the order of Gender.values(), so a label's position in genderOptions
        // matches the position of its Gender.
        val genderOptions = Gender.values().map(GenderLabelMapper(this)).toTypedArray()
        binding.genderPicker.setOnEditTextClickListener(GenderPickerClickListener(this, genderOptions))
        binding.deactivateText.setOnClickListener { findNavController().navigateSafe(ActionOnlyNavDirections(R.id.action_profileEditFragment_to_profileDeactivationFragment)) }
        // A deactivated profile is signed out, as the back end's answer to a deactivated customer's call does
        observeResult("KEY_SUCCESSFUL_DEACTIVATION_RESULT") { _: String ->
            with(viewModel.profileEditPresenter.customerInteractor) {
                logOutInteractor.signOut(SignOutEvent.Location.deactivated)
                navigateToOnboarding(false)
            }
        }
        // Loading starts on every view creation, so returning to the screen reloads the profile.
        viewModel.launchExclusive(LoadProfileDataCoroutine(viewModel))
    }

    override fun onResume() {
        super.onResume()
        // Counted on every resume, so each return to this screen is tracked again.
        trackScreenView(ScreenName.PROFILE)
    }

    override fun onViewStateChanged(viewState: ProfileEditViewState) {
        // Any state other than content shows the loading view and leaves the fields untouched, so
        // typed values survive.
        if (viewState !is ContentViewState) {
            binding.loadingView.root.visibility = View.VISIBLE
            return
        }
        binding.loadingView.root.visibility = View.GONE
        // Content without profile data hides the loading view but leaves the form as it was.
        val data = viewState.profileData ?: return
        formData = data
        binding.firstNameInput.setText(data.firstName.orEmpty())
        binding.lastNameInput.setText(data.lastName.orEmpty())
        binding.emailInput.setText(data.email.orEmpty())
        // The field shows the number without its leading plus, so "+123456" becomes "123456". A
        // number without a plus is shown as it is, and a missing number gives an empty field.
        binding.phoneNumberInput.setText(data.phoneNumber?.removePrefix("+").orEmpty())
        binding.mailingCodeInput.setText(data.mailingCode.orEmpty())
        binding.mailingCityInput.setText(data.mailingCity.orEmpty())
        // calendar takes the loaded birth date. Without one it keeps its earlier value, which is
        // the current time at first.
        data.dateOfBirth?.let {
            calendar.time = it
            binding.dateOfBirthPicker.setText(dateFormat.value.format(it))
        }
        gender = data.gender
        data.gender?.let { binding.genderPicker.setText(getLocalizedString(it.stringResource, false)) }
        communicationChannel = data.preferredCommunicationChannel
        // Both listeners are replaced on each content state, so they work with the newest data.
        // The focus listener is set only when the input has an edit text.
        binding.phoneNumberInput.editText?.let { it.onFocusChangeListener = DefaultTextFocusListener(it, this) }
        binding.submitButton.setOnClickListener(ProfileClickListener(this, data, 0))
    }

    override fun onViewEvent(event: UiEvent) {
        when (event) {
            ProfileEditViewModel.SaveSuccessEvent -> binding.toast.show(R.string.saved_successfully, null, null)
            ProfileEditViewModel.SaveErrorEvent -> binding.messageToast.showMessage(R.string.change_error, null, null)
            // Both phone errors show the same invalid phone message.
            ProfileEditViewModel.PhoneNotAllowedEvent, ProfileEditViewModel.InvalidPhoneNumberEvent ->
                binding.messageToast.showMessage(R.string.invalid_phone, null, null)
            else -> super.onViewEvent(event)
        }
    }
}
