package app.quavitix.consent

import app.remote.CustomerInteractor
import app.remote.LoyaltyInteractor

/**
 * Groups the interactors needed by the prize winning game consent screen.
 */
class ConsentInteractors(
    val customerInteractor: CustomerInteractor,
    val loyaltyInteractor: LoyaltyInteractor,
)
