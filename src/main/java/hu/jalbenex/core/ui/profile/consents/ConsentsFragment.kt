/*
 * Shows the customer's three offer consents as checkboxes, loads their values from the stored
 * customer, and lets the user save changes. ConsentsViewModel.saveConsents moves the state to
 * ConsentsLoadingState, patches the consents and returns to ConsentsNoArgsAction. It then emits
 * either ConsentsSaved or SaveFailed. The render method maps those states onto the loading view,
 * and handleEvent reacts to the two events. The three Boolean fields hold the last values loaded
 * into the checkboxes, and the partner-consent check after a save compares against them.
 */
package hu.jalbenex.core.ui.profile.consents

import android.os.Bundle
import android.view.View
import base.BaseFragment
import app.consents.ConsentSwitchListener
import consents.ConsentsLoadingState
import app.consents.ConsentsNoArgsAction
import consents.ConsentsViewState
import app.consents.PrivacyPolicyClickListener
import app.consents.SaveConsentsClickListener
import dialog.OfferClickListener
import app.ext.LinkAction
import app.ext.isFeatureEnabled
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.databinding.FragmentConsentsBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.GatewayLinkType
import mvi.UiEvent
import mvi.coreViewModel
import clicks.onClick

class ConsentsFragment :
    BaseFragment<FragmentConsentsBinding, ConsentsViewState, ConsentsViewModel>(FragmentConsentsBinding::bind) {

    /**
     * These three fields are the baseline from the last updateConsentViews call; a null stored
     * customer makes them all false.
     */
    var generalOffersConsent = false
    var personalizedOffersConsent = false
    var telleTixConsent = false

    /**
     * Reading this before updateConsentViews has run throws UninitializedPropertyAccessException,
     * because it is lateinit.
     */
    lateinit var checkedChangeListener: ConsentSwitchListener


    override val layoutId: Int get() = R.layout.fragment_consents

    override fun createViewModel(): ConsentsViewModel = coreViewModel()


    override fun render(viewState: ConsentsViewState) {
        when (viewState) {
            // The loading view stays visible until a ConsentsNoArgsAction state is rendered.
            ConsentsLoadingState -> {
                binding.loadingView.root.visibility = View.VISIBLE
            }

            ConsentsNoArgsAction -> {
                // The checkboxes are refilled from stored data before the loading view is hidden,
                // so the user never sees stale values once it disappears.
                updateConsentViews()
                binding.loadingView.root.visibility = View.GONE
            }
        }
    }

    override fun handleEvent(event: UiEvent) {

        when (event) {
            ConsentsViewModel.ConsentsSaved -> {

                // A changed partner consent invalidates the cached loyalty offline data
                if (telleTixConsent != binding.telleTixCheckBox.isChecked()) {
                    viewModel.persistentDataSource.addInvalidKey("KEY_LOYALTY_OFFLINE_DATA_v4")
                }
                updateConsentViews()
            }

            ConsentsViewModel.SaveFailed -> {
                // No updateConsentViews call here, so the checkboxes keep the user's unsaved
                // choices after a failure.
                binding.toast.show(R.string.save_consent_error, null, null)

            }
        }
    }

    fun updateConsentViews() {
        // The save button starts disabled each time the stored values are reloaded.
        binding.saveButton.setEnabled(false)

        generalOffersConsent =
            viewModel.persistentDataSource.customer?.isGeneralOffersConsentAccepted ?: false
        personalizedOffersConsent =
            viewModel.persistentDataSource.customer?.isPersonalizedOffersConsentAccepted ?: false
        telleTixConsent =
            viewModel.persistentDataSource.customer?.isTelleTixConsentAccepted ?: false

        binding.generalOffersCheckBox.setChecked(generalOffersConsent)
        binding.personalizedOffersCheckBox.setChecked(personalizedOffersConsent)
        binding.telleTixCheckBox.setChecked(telleTixConsent)

        // A new listener instance replaces the previous one on every reload; it is attached only
        // after the setChecked calls above.
        checkedChangeListener = ConsentSwitchListener(this)

        binding.generalOffersCheckBox.setOnCheckedChangeListener(checkedChangeListener)
        binding.personalizedOffersCheckBox.setOnCheckedChangeListener(checkedChangeListener)
        binding.telleTixCheckBox.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PROFILE_CONSENTS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)

        binding.consentsInfoText.appendText(R.string.consents_info_1)
        binding.consentsInfoText.appendText(R.string.consents_info_2)
        binding.consentsInfoText.appendText(R.string.consents_info_3)

        binding.telleTixText.appendText(R.string.partner_offers_description)
        // The link shows the R.string.google_play_url text in colorPrimaryLight and carries a
        // LinkAction of type PARTNER_OFFERS.
        binding.telleTixText.appendLink(R.string.google_play_url, R.color.colorPrimaryLight, LinkAction(type = GatewayLinkType.PARTNER_OFFERS))
        binding.telleTixText.appendText(R.string.google_play_store_link)


        binding.offersLink.onClick(OfferClickListener(this, 1))
        binding.privacyPolicyText.onClick(PrivacyPolicyClickListener(this))

        // The partner-offers group is shown only while Feature.PARTNER_OFFERS is enabled for this
        // context.
        binding.thirdPartyViewGroup.visibility =
            if (viewModel.context.isFeatureEnabled(Feature.PARTNER_OFFERS)) View.VISIBLE else View.GONE

        binding.saveButton.onClick(SaveConsentsClickListener(this))

        setBottomBarVisible(true)
    }

}
