/*
 * Groups the customer and loyalty interactors that the linking lambdas call.
 */
package app.mobility.linking

import app.remote.CustomerInteractor
import app.remote.LoyaltyInteractor

class LinkingInteractors(
    val customerInteractor: CustomerInteractor,
    val loyaltyInteractor: LoyaltyInteractor
)
