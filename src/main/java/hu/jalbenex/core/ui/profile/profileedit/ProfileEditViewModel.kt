/*
 * Shared state for profile editing. It holds the presenter and analytics that the load and save
 * coroutines use, the form data that the consent save reads, the phone prefixes filled in by the
 * load, and the events the screens react to.
 */
package hu.jalbenex.core.ui.profile.profileedit

import analytics.AnalyticsManager
import app.profile.edit.EmptyConsentHolder
import app.profile.edit.ProfileEditPresentationModel
import app.profile.edit.ProfileEditPresenter
import app.profile.edit.ProfileEditViewState
import mvi.BaseViewModel
import mvi.UiEvent

class ProfileEditViewModel(
    val profileEditPresenter: ProfileEditPresenter,
    val analyticsManager: AnalyticsManager
) : BaseViewModel<ProfileEditViewState>(EmptyConsentHolder) {

    public object InvalidPhoneNumberEvent : UiEvent

    public object PhoneNotAllowedEvent : UiEvent

    public object SaveSuccessEvent : UiEvent

    public object SaveErrorEvent : UiEvent

    var profileFormData: ProfileEditPresentationModel? = null

    var validPhoneNumberPrefixes: List<String> = listOf()

    // An empty number is accepted; otherwise it has to contain one of the allowed "+prefix" values.
    fun isPhoneNumberValid(phoneNumber: String?): Boolean {
        if (phoneNumber.isNullOrEmpty()) {
            return true
        }
        // The check is a substring match for a plus sign followed by a prefix. For example, with
        // the prefixes ["36"], "+36201234567" passes and "06201234567" fails. An empty prefix list
        // rejects every non-empty number.
        return validPhoneNumberPrefixes.find { phoneNumber.contains("+$it") } != null
    }

}
