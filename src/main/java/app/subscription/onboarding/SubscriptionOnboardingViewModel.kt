package app.subscription.onboarding

import app.data.PersistentDataSource
import mvi.BaseViewModel

/**
 * [ViewModel] for [SubscriptionOnboardingFragment]
 *
 */
class SubscriptionOnboardingViewModel(
  val persistentDataSource: PersistentDataSource
) : BaseViewModel<SubscriptionOnboardingState>(
  SubscriptionOnboardingStateKey
)
