/*
 * Picks the partner offers item by consent, and wraps one item as a one-element list.
 */
package hu.jalbenex.core.domain.model.dashboard

internal fun getGarnoDexData(isConsented: Boolean): BaseDashboardData = when {
    isConsented -> TelleTixData
    else -> TelleTixConsentData
}

internal fun BaseDashboardData.toList(): List<BaseDashboardData> = listOf(this)
