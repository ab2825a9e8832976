/*
 * Tags a ChallengeItem with one of four sealed variants, so a when over the subtype is exhaustive
 * and each variant exposes the wrapped item.
 */
package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel

sealed class WrappedChallengeItem(val item: ChallengeItem) : AutoLoginModel {
    class CupWithProgress(item: ChallengeItem): WrappedChallengeItem(item)
    class Cup(item: ChallengeItem) : WrappedChallengeItem(item)
    class RemainingProgress(item: ChallengeItem): WrappedChallengeItem(item)
    class CupPurchase(item: ChallengeItem): WrappedChallengeItem(item)
}
