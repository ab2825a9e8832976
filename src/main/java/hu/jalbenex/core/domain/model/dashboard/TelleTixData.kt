/*
 * Field-less dashboard marker object; readResolve preserves singleton identity across
 * deserialization.
 */
package hu.jalbenex.core.domain.model.dashboard

object TelleTixData : BaseDashboardData() {
    private fun readResolve(): Any = TelleTixData
}
