package hu.jalbenex.core.domain.model.dashboard

object BadgesLabel : Label(R.string.dashboard_badges_title)
