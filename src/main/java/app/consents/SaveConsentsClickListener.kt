/*
 * On save, reads the consent checkboxes into an ordered map of consent type to checked state. It
 * then starts a SaveConsentsContinuation on the view model through launchExclusive, tagged with
 * the profile consents analytics location and a null last argument.
 */
package app.consents

import android.view.View
import mvi.launchExclusive
import app.ext.isFeatureEnabled
import hu.jalbenex.core.databinding.FragmentConsentsBinding
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.ui.profile.consents.ConsentsFragment
import hu.jalbenex.core.ui.profile.consents.ConsentsViewModel
import hu.jalbenex.core.ui.profile.consents.SaveConsentsContinuation
import hu.jalbenex.core.util.analytics.event.ConsentChangedEvent

class SaveConsentsClickListener(val fragment: ConsentsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val adapter = fragment
        val viewModel = adapter.viewModel as ConsentsViewModel

        viewModel.launchExclusive(
            SaveConsentsContinuation(viewModel,
                linkedMapOf(Pair(ConsentType.GENERAL_OFFERS_CONSENT, (adapter.binding as FragmentConsentsBinding).generalOffersCheckBox.isChecked),
                    Pair(ConsentType.PERSONAL_OFFERS_CONSENT, (adapter.binding as FragmentConsentsBinding).personalizedOffersCheckBox.isChecked))
                        .apply {
                            // The partner offers entry is added only when that feature is enabled,
                            // so the map holds two or three entries; linkedMapOf keeps them in
                            // general, personal, partner order.
                            if ((adapter.viewModel as ConsentsViewModel).context.isFeatureEnabled(Feature.PARTNER_OFFERS))
                                put(ConsentType.PARTNER_OFFERS_CONSENT, (adapter.binding as FragmentConsentsBinding).telleTixCheckBox.isChecked)
                        },
                ConsentChangedEvent.Location.profile_consents,
                null)
        )
    }

}
