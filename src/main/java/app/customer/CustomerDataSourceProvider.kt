package app.customer

/** Provides the customer data source to the component's factories. */
typealias CustomerDataSourceProvider = javax.inject.Provider<CustomerDataSource>
