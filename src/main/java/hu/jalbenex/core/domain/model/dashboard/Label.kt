/*
 * Base for dashboard titles; each subclass passes a string resource id as its label.
 */
package hu.jalbenex.core.domain.model.dashboard

sealed class Label(val label: Int) : BaseDashboardData()
