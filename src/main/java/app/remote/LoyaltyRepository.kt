/*
 * Exposes loyaltyApi to ScratchCardLambda and adds nothing beyond BaseInteractor.
 */
package app.remote

import hu.jalbenex.core.data.network.api.LoyaltyApi

class LoyaltyRepository(val loyaltyApi: LoyaltyApi) : BaseInteractor()
