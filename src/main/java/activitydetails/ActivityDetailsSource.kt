/*
 * Wraps the loyalty interactor that the details loader reads a transaction from.
 */
package activitydetails

import app.remote.LoyaltyInteractor

class ActivityDetailsSource(val loyaltyInteractor: LoyaltyInteractor)
