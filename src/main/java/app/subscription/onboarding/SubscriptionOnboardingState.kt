package app.subscription.onboarding

sealed class SubscriptionOnboardingState {
}

/** The onboarding's only state: its pages are shown. */
object SubscriptionOnboardingStateKey : SubscriptionOnboardingState()
