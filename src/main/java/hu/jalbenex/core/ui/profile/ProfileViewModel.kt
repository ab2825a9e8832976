/*
 * Holds the profile screen's state and one-off events. Each network call goes to
 * ProfileDependencies, and each ServiceResult becomes a ProfileState and a UiEvent.
 * loadProfileData caches the last successful profile and derives consentUpdateRequired from it.
 * startSurvey attaches that flag to whichever survey event it emits, so the flag's value depends
 * on whether a load has succeeded first. changeChannel and startSurvey set ProfileEmpty before
 * their request and leave the state there, reporting the outcome only through events.
 */
package hu.jalbenex.core.ui.profile

import app.data.AppPreferences
import app.di.PaymentCryptographyService
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.network.model.customer.SurveyStatus
import hu.jalbenex.core.domain.model.ProfileData
import hu.jalbenex.core.domain.model.SurveyDetails
import hu.jalbenex.core.util.analytics.event.CommunicationChannelChangedEvent
import timber.log.Timber
import mvi.BaseViewModel
import mvi.UiEvent
import profile.ProfileDependencies
import profile.changePreferredCommunicationChannel
import profile.getProfileData
import profile.getSurveyDetails
import profile.ProfileEmpty
import profile.ProfileError
import profile.ProfileLoading
import profile.ProfileReady
import profile.ProfileState
import profile.ProfileStateAction

class ProfileViewModel(
    val profilePresenter: ProfileDependencies,
    val persistentDataSource: AppPreferences,
    private val cryptographyManagerHelper: PaymentCryptographyService
) : BaseViewModel<ProfileState>(ProfileError) {

    /** The key store of the payment authorization: its key is deleted when the authorization is cleared. */
    val keyStorage: PaymentCryptographyService
        get() = cryptographyManagerHelper

    private var profileData: ProfileData? = null
    /**
     * Stays false until a load succeeds, so startSurvey called before then reports that no consent
     * update is needed.
     */
    private var consentUpdateRequired = false

    object SurveyStartFailure : UiEvent
    object ChangePreferredCommunicationChannelFailure : UiEvent
    object ProfileLoadFailure : UiEvent
    object ProfileEvent : UiEvent
    object ResetState : UiEvent

    data class StartSurveyEdit(val surveyDetails: SurveyDetails?, val isConsentUpdateRequired: Boolean) :
        UiEvent

    data class ShowSurveyOptions(
        val surveyDetails: SurveyDetails?,
        val isConsentUpdateRequired: Boolean
    ) : UiEvent

    data class StartSurveyInWebview(
        val surveyDetails: SurveyDetails?,
        val isConsentUpdateRequired: Boolean
    ) : UiEvent

    data class ChangePreferredCommunicationChannelSuccess(
        val communicationType: CommunicationChannelChangedEvent.CommunicationType,
    ) : UiEvent

    suspend fun loadProfileData(forceRefresh: Boolean) {
        val result =
            profilePresenter.getProfileData(
                forceRefresh,
                ProfileStateAction(this),
            )
        when (result) {
            is ServiceResult.Success -> {
                profileData = result.body
                // True unless consent is exactly true: false gives true, a null consent or a null
                // profile gives true, and only true gives false.
                consentUpdateRequired = profileData?.gdprPersonalizedMarketingConsent != true
                setState(ProfileReady(profileData))
            }
            else -> {
                // On failure profileData and consentUpdateRequired keep their last values, so
                // later survey events still carry the earlier consent flag.
                setState(ProfileLoading)
                emitEvent(ProfileLoadFailure)
                Timber.d("getProfileData failed")
            }
        }
    }

    suspend fun changeChannel(channel: CommunicationChannel) {
        setState(ProfileEmpty)
        // The cached profile is not updated here, and the success event carries the requested
        // channel's type, not anything read from the result.
        val result = profilePresenter.changePreferredCommunicationChannel(channel)
        when (result) {
            is ServiceResult.Success -> {
                emitEvent(
                    ChangePreferredCommunicationChannelSuccess(channel.communicationType),
                )
                Timber.d("changePreferredCommunicationChannel success")
            }
            else -> {
                emitEvent(ChangePreferredCommunicationChannelFailure)
                Timber.d("changePreferredCommunicationChannel failed")
            }
        }
    }

    // Forking survey edit and survey initiation
    suspend fun startSurvey() {
        setState(ProfileEmpty)
        val result = profilePresenter.getSurveyDetails()
        when (result) {
            is ServiceResult.Success -> {
                // The status picks the flow: EMPTY opens the survey in a webview, PARTIAL offers
                // options, COMPLETED starts an edit, and a missing status is treated as a failure.
                when (result.body.status) {
                    SurveyStatus.EMPTY ->
                        emitEvent(
                            StartSurveyInWebview(result.body, consentUpdateRequired)
                        )

                    SurveyStatus.PARTIAL ->
                        emitEvent(
                            ShowSurveyOptions(result.body, consentUpdateRequired)
                        )

                    SurveyStatus.COMPLETED ->
                        emitEvent(StartSurveyEdit(result.body, consentUpdateRequired))

                    null -> {
                        emitEvent(SurveyStartFailure)
                        Timber.d("Survey start details missing")
                    }
                }
            }
            else -> {
                emitEvent(SurveyStartFailure)
                Timber.d("Survey start failed")
            }
        }
    }
}
