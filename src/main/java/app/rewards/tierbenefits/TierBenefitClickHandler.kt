package app.rewards.tierbenefits

import android.view.View
import hu.jalbenex.core.domain.model.CouponItem

/** Called with the tapped tier benefit, its card and its position in the list. */
typealias TierBenefitClickHandler = (CouponItem, View, Int) -> Unit
