package app.loyalty2

import app.remote.LoyaltyInteractor

/**
 * Holds the interactor used to submit campaign consent.
 *
 * @param loyaltyInteractor used to submit consent
 */
class LoyaltyConsentHandler(val loyaltyInteractor: LoyaltyInteractor)
