package app.subscription.onboarding

sealed class SubscriptionOnboardingState {
}
