package hu.jalbenex.core.domain.model.dashboard

object BcmTitle : Label(R.string.dashboard_favorite_station_title)
