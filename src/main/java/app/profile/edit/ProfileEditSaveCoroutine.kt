package app.profile.edit

import app.coroutines.AppDispatchers
import app.remote.ServiceResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Loads the customer and the billing address in parallel and combines the results.
 * If the customer could not be loaded, its result is returned without data.
 */
class ProfileEditSaveCoroutine(private val presenter: ProfileEditPresenter) {
    suspend fun run(): ServiceResult<*> = coroutineScope {
        val customerDeferred = async {
            presenter.customerInteractor.getCustomer().map { customer -> presenter.toProfileEditData(customer) }
        }
        val billingAddressDeferred = async {
            withContext(AppDispatchers.io) { presenter.loadBillingAddress() }
        }
        val customerResult = customerDeferred.await()
        val billingAddressResult = billingAddressDeferred.await()
        if (customerResult !is ServiceResult.Success) return@coroutineScope customerResult.map { null }
        return@coroutineScope billingAddressResult.map { customerResult.body }
    }
}
