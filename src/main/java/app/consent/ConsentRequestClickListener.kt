/*
 * Handles a tap on the promotions screen's submit control. Resource flags switch each consent on
 * or off. The first consent that is on but whose checkbox is unticked opens the consent request
 * dialog for that type. Consents are submitted only when none of them is missing.
 * ConsentResultListener handles the dialog's answer.
 */
package app.consent

import hu.jalbenex.core.R
import android.view.View
import app.ext.isFeatureEnabled
import app.ext.navigateSafe
import hu.jalbenex.core.databinding.FragmentPromotionsBinding
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.ui.consent.PromotionsFragment
import hu.jalbenex.core.ui.consent.PromotionsViewModel
import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogScreenConfig

class ConsentRequestClickListener(private val fragment: PromotionsFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        this.fragment.apply {
            val useGeneralOffers =
                resources.getBoolean(R.bool.use_consent_empty_promotions)
            val usePersonalOffers =
                resources.getBoolean(R.bool.use_consent_personal_offers)
            // Partner offers count only when the resource flag and the PARTNER_OFFERS feature are
            // both on. The cast throws ClassCastException if the fragment's viewModel is not a
            // PromotionsViewModel.
            val useTelleTix =
                resources.getBoolean(R.bool.use_consent_partner_offers) && (viewModel as PromotionsViewModel).context.isFeatureEnabled(Feature.PARTNER_OFFERS)

            // binding!! throws NullPointerException when the fragment's binding is null at the
            // time of the tap.
            val binding = (binding!! as FragmentPromotionsBinding)

            val generalOfferCheck =
                binding.choiceTermsAndConditions.isChecked
            val personalOfferCheck =
                binding.choicePersonalOffers.isChecked
            val garnoDexCheck =
                binding.choiceTelleTix.isChecked

            // Branch order sets priority, and a tap opens at most one dialog. Example: general
            // offers on and ticked, personal offers on but unticked, partner offers on and
            // unticked. Only the PERSONAL_OFFERS dialog opens.
            when {
                (useGeneralOffers && !generalOfferCheck) ->
                    findNavController().navigateSafe(
                        NavigateToConsentRequestDialog(
                            ConsentRequestDialogScreenConfig.GENERAL_OFFERS
                        ),
                        null
                    )

                (usePersonalOffers && !personalOfferCheck) ->
                    findNavController().navigateSafe(
                        NavigateToConsentRequestDialog(
                            ConsentRequestDialogScreenConfig.PERSONAL_OFFERS
                        ),
                        null
                    )

                (useTelleTix && !garnoDexCheck) ->
                    findNavController().navigateSafe(
                        NavigateToConsentRequestDialog(
                            ConsentRequestDialogScreenConfig.PARTNER_OFFERS
                        ),
                        null
                    )
                else -> {
                    // Reached when every enabled consent is ticked, and also when no consent is
                    // enabled at all.
                    submitConsents()
                }
            }
        }
    }
}
