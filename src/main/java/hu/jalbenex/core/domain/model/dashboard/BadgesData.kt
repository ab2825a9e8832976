/*
 * Single shared item for the badges block that carries no data.
 */
package hu.jalbenex.core.domain.model.dashboard

object BadgesData : BaseDashboardData()
