package app.customer

import app.remote.CustomerInteractor
import javax.inject.Provider

/** Builds the CustomerDataSource over the component's customer interactor. */
class CustomerDataSourceProvider(
    private val customerInteractor: Provider<CustomerInteractor>
) : Provider<CustomerDataSource> {

    override fun get(): CustomerDataSource = CustomerDataSource(customerInteractor.get())
}
