/*
 * Matches items that are OnboardingPresentationModel; the list and position arguments are ignored.
 */
package app.adapters2

import app.onboarding2.OnboardingPresentationModel

object OnboardingItemFilter : (Any, List<Any>, Int) -> Boolean by { item, _, _ ->
    item is OnboardingPresentationModel
}
