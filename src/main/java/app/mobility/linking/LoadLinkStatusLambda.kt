/*
 * Loads the customer on the IO dispatcher and picks the state for this screen's account.
 * LoadingState is shown first; afterwards LinkedState is set only when the request succeeds and
 * the LIMO or PLUGEE link status matching screenConfig reports isLinked true.
 */
package app.mobility.linking

import app.remote.ServiceResult
import hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountScreenConfig
import hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountViewModel
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

class LoadLinkStatusLambda(
    private val viewModel: LinkMobilityAccountViewModel,
    private val screenConfig: LinkMobilityAccountScreenConfig,
    private val defaultState: LinkState
) {
    suspend operator fun invoke() {
        viewModel.setState(LoadingState)

        val customerResult = with(viewModel.interactors) {
            withContext(IoDispatcher) { customerInteractor.getCustomer(true) }
        }

        // Falls back to the default state unless the account of this screen is already linked
        val state = if (customerResult is ServiceResult.Success) {
            val customer = customerResult.body

            when (screenConfig) {
                LinkMobilityAccountScreenConfig.LIMO -> if (customer.limoLinkStatus?.isLinked == true) LinkedState else null
                // Example: a PLUGEE screen whose customer has a null plugeeLinkStatus yields null
                // here, so defaultState is set.
                LinkMobilityAccountScreenConfig.PLUGEE -> if (customer.plugeeLinkStatus?.isLinked == true) LinkedState else null
            }
        } else {
            null
        } ?: defaultState

        viewModel.setState(state)
    }
}
