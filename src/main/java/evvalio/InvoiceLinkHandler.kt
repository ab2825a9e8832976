/*
 * Handles an invoice URL from the detail fragment. It first records an analytics event through the
 * fragment's view model. It then opens the URL in LinkHandlerActivity under the detail screen
 * title, with forcePdfType set.
 */
package evvalio

import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.ui.profile.mobilepurchases.EvvaLioDetailFragment

class InvoiceLinkHandler(
    private val receiver: EvvaLioDetailFragment
) : (String) -> Unit {

    override fun invoke(url: String) {
        // This cast throws ClassCastException if the fragment's viewModel is not an
        // EvvaLioDetailViewModel.
        val viewModel = receiver.viewModel as EvvaLioDetailViewModel
        with(viewModel) { analyticsManager.sendEvent("pap_recent_activity_invoice_download", null) }
        LinkHandlerActivity.Launcher.start(
            receiver.requireContext(),
            url,
            R.string.mobilepurchases_details_screen_title,
            forcePdfType = true
        )
    }
}
