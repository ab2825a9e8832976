package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel

/** The placeholder item shown while the subscriptions load. */
object RewardsSubscriptionsShimmerLoadingView : AutoLoginModel
