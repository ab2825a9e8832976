/*
 * Sealed root type for the onboarding view model's state.
 */
package app.onboarding3

sealed class OnboardingState
