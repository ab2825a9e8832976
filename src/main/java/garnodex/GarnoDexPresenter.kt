/*
 * Carries the loyalty interactor that the purchase click calls for codes.
 */
package garnodex

import app.remote.LoyaltyInteractor

class GarnoDexPresenter(
    val loyaltyInteractor: LoyaltyInteractor,
)
