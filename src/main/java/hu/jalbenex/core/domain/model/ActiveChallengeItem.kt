/*
 * Wraps a ChallengeItem through WrappedChallengeItem and adds no members of its own.
 */
package hu.jalbenex.core.domain.model

class ActiveChallengeItem(item: ChallengeItem) : WrappedChallengeItem(item)
