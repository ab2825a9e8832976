package app.customer

import app.remote.LoyaltyInteractor

/** The loyalty service as the reward detail screen reads it (ProfileDependencyProvider, kind 1). */
class CustomerRemoteSource(val loyaltyInteractor: LoyaltyInteractor)
