/*
 * Singleton state that the onboarding view model starts in.
 */
package app.onboarding3

object InitialOnboardingState : OnboardingState()
