/*
 * Holds the loyalty interactor and preferences that loadPunchcard and its mapper read.
 */
package app.punchcard

import app.data.AppPreferences
import app.remote.LoyaltyInteractor

class PunchcardRepository(
    val loyaltyInteractor: LoyaltyInteractor,
    val persistentDataSource: AppPreferences,
)
