package app.adapters2

import hu.jalbenex.core.domain.model.ChallengeItem

// Matches the credits (stamps) of a challenge's credit grid.
val ChallengeCreditMatcher: (Any, List<Any>, Int) -> Boolean = { value: Any, _: List<Any>, _: Int -> value is ChallengeItem.Credit }
