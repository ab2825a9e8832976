/*
 * Sets up the agency consent screen. Each of its two consent rows becomes an underlined,
 * theme-coloured link to the agency game's general terms or privacy policy, but only when both the
 * localized label and the URL exist; otherwise the row is hidden. Both checkboxes share one change
 * listener, and the button gets its own click listener. View model states toggle the loading
 * overlay. Its events either navigate to confirmation with the same agency game or show an error
 * toast.
 */
package hu.jalbenex.core.ui.agency.consent

import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import agencyconsent.AgencyConsentFragmentArgs
import agencyconsent.AgencyConsentFragmentDirections
import agencyconsent.AgencyConsentViewModel
import agencyconsent.ConsentCheckedChangeListener
import agencyconsent.ConsentClickListener
import app.loyalty.ErrorState
import app.loyalty.LoadingState
import app.loyalty.LoyaltyState

import base.BaseFragment

import databinding.FragmentAgencyConsentBinding

import app.ext.LinkAction
import app.ext.TextHighlighter
import app.ext.getLocalizedString
import app.ext.navigateSafe
import app.ext.setBottomBarVisible
import app.ext.trackScreenView

import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName

import mvi.UiEvent
import mvi.Variant
import mvi.coreViewModel

import theme.resolveAttributeResourceId

import clicks.bindClick

class AgencyConsentFragment : BaseFragment<FragmentAgencyConsentBinding, LoyaltyState, AgencyConsentViewModel>(
    FragmentAgencyConsentBinding::bind
) {
    /**
     * Navigation arguments: args.agencyGame.agencyGame supplies both policy URLs, and
     * args.agencyGame itself is forwarded to the confirmation screen.
     */
    val args by navArgs<AgencyConsentFragmentArgs>()

    override val layoutId: Int get() = R.layout.fragment_agency_consent

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.AGENCY_CONSENTS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)

        // GTC
        val generalTermsText = getLocalizedString(R.string.agency_consents_general_terms, true)
        val generalTermsUrl = args.agencyGame.agencyGame.generalTermsConditionsUrl
        // A row is shown only when both parts exist. For example, an empty translation with a
        // valid URL still hides the whole GTC group, not just the label.
        if (generalTermsText.isNotEmpty() && generalTermsUrl != null) {
            // The theme attribute is resolved to a resource id, which is what
            // textHighlightColorResource expects, so the link colour follows the active theme.
            val color = requireContext().resolveAttributeResourceId(R.attr.coreTheme_main)
            TextHighlighter.highlightText(
                binding.choiceGeneralTermsLabel,
                generalTermsText,
                shouldUnderlineHighlightedText = true,
                textHighlightColorResource = color,
                action = LinkAction(generalTermsUrl, R.string.agency_consents_general_terms)
            )
        } else {
            // Hiding the group removes the whole row, so no checkbox is shown without its linked
            // label.
            binding.gtcGroup.isGone = true
        }

        // Data protection policy
        val dataProtectionText = getLocalizedString(R.string.agency_consents_data_protection, true)
        val privacyPolicyUrl = args.agencyGame.agencyGame.privacyPolicyUrl
        if (dataProtectionText.isNotEmpty() && privacyPolicyUrl != null) {
            val color = requireContext().resolveAttributeResourceId(R.attr.coreTheme_main)
            TextHighlighter.highlightText(
                binding.choiceDataProtectionLabel,
                dataProtectionText,
                shouldUnderlineHighlightedText = true,
                textHighlightColorResource = color,
                action = LinkAction(privacyPolicyUrl, R.string.agency_consents_data_protection)
            )
        } else {
            // The same rule as the GTC row, checked independently, so either row can disappear
            // while the other stays.
            binding.dataProtectionPolicyGroup.isGone = true
        }

        // One listener instance is shared, so it receives check changes from either box.
        val listener = ConsentCheckedChangeListener(this)
        binding.generalTermsCheckBox.setOnCheckedChangeListener(listener)
        binding.dataProtectionCheckBox.setOnCheckedChangeListener(listener)

        val clickListener = ConsentClickListener(this, 0)
        binding.button.bindClick(clickListener)
    }

    override fun createViewModel(): AgencyConsentViewModel {
        return coreViewModel(Variant.Fragment)
    }

    override fun renderState(state: LoyaltyState) {
        when (state) {
            // An error state only removes the loading overlay. The error toast is shown
            // separately, through the ShowError event in handleEvent.
            ErrorState -> binding.loadingView.root.isGone = true
            LoadingState -> binding.loadingView.root.isVisible = true
        }
    }

    override fun handleEvent(event: UiEvent) {
        // super runs first, so the base class handles the event before the screen-specific cases
        // below.
        super.handleEvent(event)

        // Proceed forwards the same agencyGame argument to the confirmation destination through
        // navigateSafe, with null as its second argument.
        when (event) {
            is AgencyConsentViewModel.Proceed -> findNavController().navigateSafe(
                AgencyConsentFragmentDirections.proceedToConfirmation(args.agencyGame),
                null
            )
            is AgencyConsentViewModel.ShowError -> {
                // Only a title resource is passed; the other two arguments are null.
                binding.errorToast.show(R.string.error_popup_title, null, null)
            }
        }
    }
}
