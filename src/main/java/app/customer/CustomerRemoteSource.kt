package app.customer

import app.remote.LoyaltyInteractor

/** The customer's data as the loyalty back end serves it, read through [loyaltyInteractor]. */
class CustomerRemoteSource(val loyaltyInteractor: LoyaltyInteractor) : CustomerDataSource
