package app.rewards.tierbenefits

import android.view.View

/** Opens the tier overview when the tier benefits list's button is tapped. */
typealias TierBenefitsNavigateAction = (View) -> Unit
