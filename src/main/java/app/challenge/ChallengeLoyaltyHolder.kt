/*
 * Carries the LoyaltyInteractor that loadChallengeDetails uses to fetch the loyalty member.
 */
package app.challenge

import app.remote.LoyaltyInteractor

@Suppress("UseDataClass")
class ChallengeLoyaltyHolder(
    val loyaltyInteractor: LoyaltyInteractor
)
