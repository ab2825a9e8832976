package hu.jalbenex.core.ui.tier.overview

import hu.jalbenex.core.domain.model.TierOverviewData

/** The tier overview screen's state. */
sealed class TierOverviewState

object Loading : TierOverviewState()

data class Loaded(val data: TierOverviewData?) : TierOverviewState()
