/*
 * Wraps a LoyaltyInteractor so that consentRequest can reach it.
 */
package app.ui.nav

import app.remote.LoyaltyInteractor

class LoyaltyInteractorHolder(
    val loyaltyInteractor: LoyaltyInteractor
)
