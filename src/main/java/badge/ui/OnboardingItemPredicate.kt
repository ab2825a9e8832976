/*
 * Matches entries that are an OnboardingPresentationModel; list and position are ignored.
 */
package badge.ui

import app.onboarding2.OnboardingPresentationModel

object OnboardingItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is OnboardingPresentationModel
    }
}
