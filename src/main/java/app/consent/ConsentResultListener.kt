/*
 * Receives the consent request dialog's fragment result. When the bundle's consent flag is true,
 * it ticks the checkbox that matches the requested consent type. It then submits the consents in
 * every case. On Android 13 (TIRAMISU) and later the type is read through ConsentArgs; on older
 * versions it is read with getSerializable under "KEY_CONSENT_TYPE".
 */
package app.consent

import android.os.Build
import android.os.Bundle
import hu.jalbenex.core.databinding.FragmentPromotionsBinding
import hu.jalbenex.core.ui.consent.PromotionsFragment
import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogScreenConfig

class ConsentResultListener(private val fragment: PromotionsFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        this.fragment.apply {
            // getBoolean yields false when the key is absent, so a result without the flag counts
            // as a refusal and leaves every checkbox unchanged.
            val consent = bundle.getBoolean("KEY_CONSENT_RESULT")
            if (consent) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val consentTypeParcel = ConsentArgs.getConsentType(bundle)
                    // A null or foreign value skips the checkbox update, but control still reaches
                    // submitConsents below.
                    if (consentTypeParcel is ConsentRequestDialogScreenConfig) {
                        when (consentTypeParcel) {
                            ConsentRequestDialogScreenConfig.GENERAL_OFFERS ->
                                (binding!! as FragmentPromotionsBinding).choiceTermsAndConditions.isChecked =
                                    true

                            ConsentRequestDialogScreenConfig.PERSONAL_OFFERS ->
                                (binding!! as FragmentPromotionsBinding).choicePersonalOffers.isChecked =
                                    true

                            ConsentRequestDialogScreenConfig.PARTNER_OFFERS ->
                                (binding!! as FragmentPromotionsBinding).choiceTelleTix.isChecked =
                                    true
                        }
                    }
                } else {
                    // Both branches map each type to the same checkbox, so a change to that
                    // mapping must be made in both places.
                    val consentType = bundle.getSerializable(
                        "KEY_CONSENT_TYPE"
                    )
                    if (consentType is ConsentRequestDialogScreenConfig) {
                        when (consentType) {
                            ConsentRequestDialogScreenConfig.GENERAL_OFFERS ->
                                (binding!! as FragmentPromotionsBinding).choiceTermsAndConditions.isChecked =
                                    true

                            ConsentRequestDialogScreenConfig.PERSONAL_OFFERS ->
                                (binding!! as FragmentPromotionsBinding).choicePersonalOffers.isChecked =
                                    true

                            ConsentRequestDialogScreenConfig.PARTNER_OFFERS ->
                                (binding!! as FragmentPromotionsBinding).choiceTelleTix.isChecked =
                                    true
                        }
                    }
                }
            }
            // Runs after a refusal as well, so consents are submitted with the refused box still
            // unticked. The requestKey parameter is never read.
            submitConsents()
        }
    }
}
