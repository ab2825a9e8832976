package promotions

import app.promotions.PromotionsInitialState
import app.promotions.PromotionsViewState
import hu.jalbenex.core.domain.model.TelleTixPagerData

// Nothing loaded yet on the promotions screen.
typealias Initialized = PromotionsInitialState

// The partner offers are loaded.
data class PartnerOffersLoaded(val telleTixPagerData: TelleTixPagerData?) : PromotionsViewState()
