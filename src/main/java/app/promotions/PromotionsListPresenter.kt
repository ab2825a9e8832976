/*
 * Only groups the customer and loyalty interactors for the view model.
 */
package app.promotions

import app.remote.CustomerInteractor
import app.remote.LoyaltyInteractor

class PromotionsListPresenter(
    val customerInteractor: CustomerInteractor,
    val loyaltyInteractor: LoyaltyInteractor
)
