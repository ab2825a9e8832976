/*
 * Prefilter section wrapping network prefilter responses; reached through LoyaltyData for internet
 * updates.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.PreFilterResponseV1

data class PrefilterData(val preFilters: List<PreFilterResponseV1>) : BaseDashboardData()
