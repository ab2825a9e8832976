/*
 * View state for offers that are ready to show. The private constructor is reachable only through
 * the two-argument one, which always sets isValid to true.
 */
package app.promotions

import hu.jalbenex.core.domain.model.TelleTixPagerData

data class TelleTixReady private constructor(
    val telleTixPagerData: TelleTixPagerData?,
    val isValid: Boolean,
    val isInternetAvailable: Boolean
) : PromotionsViewState() {

    constructor(
        telleTixPagerData: TelleTixPagerData?,
        isInternetAvailable: Boolean
    ) : this(telleTixPagerData, true, isInternetAvailable)
}
