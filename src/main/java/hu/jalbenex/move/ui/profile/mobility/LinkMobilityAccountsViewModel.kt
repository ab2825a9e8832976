/*
 * Fetches the customer on demand and publishes their Plugee link status as the state the fragment
 * renders.
 */
package hu.jalbenex.move.ui.profile.mobility

import app.remote.CustomerInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.MobilityLinkStatus
import kotlinx.coroutines.withContext
import mvi.BaseViewModel
import mvi.IoDispatcher

/** The link status of the customer's Plugee account, as the server has it. */
class LinkMobilityAccountsViewModel(val customerInteractor: CustomerInteractor) : BaseViewModel<MobilityLinkStatus>(MobilityLinkStatus.UNKNOWN) {

    fun load() = launchExclusive {
        val customer = withContext(IoDispatcher) { customerInteractor.getCustomer(true) }
        // Only a Success changes the state, so a failed call keeps the previous state; a customer
        // without plugeeLinkStatus becomes NONE rather than staying UNKNOWN.
        if (customer is ServiceResult.Success) setState(customer.body.plugeeLinkStatus ?: MobilityLinkStatus.NONE)
    }
}
