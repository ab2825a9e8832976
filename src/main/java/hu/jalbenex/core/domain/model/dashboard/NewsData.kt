/*
 * News section wrapping its item list; updateInternetAvailable sets its internet flag directly.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.domain.model.NewsItem

data class NewsData(val news: List<NewsItem>) : BaseDashboardData()
