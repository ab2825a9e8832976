package hu.jalbenex.core.domain.model.dashboard

object ChallengesLabel : Label(R.string.dashboard_challenges_title)
