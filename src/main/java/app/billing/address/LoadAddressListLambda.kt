/*
 * Loads the country list on IoDispatcher through an action built on the presenter, stores it as
 * countries and emits BillingCountriesReady with it. Any non-success result emits RetryState
 * instead.
 */
package app.billing.address

import app.remote.ServiceResult
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

suspend fun BillingAddressViewModel<*>.loadAddressList() {
    presenter.run {
        when (val result = withContext(IoDispatcher) {
            FetchCountriesAction(this@run)()
        }) {
            is ServiceResult.Success -> {
                val body = result.body
                countries = body
                emitEvent(BillingAddressViewModel.BillingCountriesReady(body))
            }

            else -> emitEvent(BillingAddressViewModel.RetryState)
        }
    }
}
