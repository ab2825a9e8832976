package app.customer

/** Where the customer's data is read from: the loyalty back end ([CustomerRemoteSource]). */
interface CustomerDataSource
