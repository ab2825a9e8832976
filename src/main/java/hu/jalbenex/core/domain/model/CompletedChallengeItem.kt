/*
 * Wraps a ChallengeItem whose campaign status was not Active.
 */
package hu.jalbenex.core.domain.model

class CompletedChallengeItem(item: ChallengeItem) : WrappedChallengeItem(item = item)
