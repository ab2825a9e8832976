/*
 * Holds the loyalty interactor that the option details coroutines call for remote work.
 */
package dradavex

import app.remote.LoyaltyInteractor

class DradaVexOptionDetailsInteractor(
	val loyaltyInteractor: LoyaltyInteractor
)
