package hu.jalbenex.core.domain.model

/** The header above the challenges list: titled by whether they are the completed ones, with a "show all" link. */
data class RewardsChallengesHeader(
    val completedChallenges: Boolean,
    val showAllButtonVisible: Boolean
)
