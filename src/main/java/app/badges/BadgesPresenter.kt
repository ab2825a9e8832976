/*
 * Holds the LoyaltyInteractor that badge loading reaches through this presenter.
 */
package app.badges

import app.remote.LoyaltyInteractor

class BadgesPresenter(val loyaltyInteractor: LoyaltyInteractor)
