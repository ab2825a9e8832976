/*
 * Field-less dashboard item; readResolve returns the sole instance when it is deserialized.
 */
package hu.jalbenex.core.domain.model.dashboard

object TelleTixConsentData : BaseDashboardData() {
    private fun readResolve(): Any = TelleTixConsentData
}
