/*
 * Matcher that accepts an item only when it is an OnboardingPresentationModel; the list and index
 * are ignored.
 */
package app.adapters2

import app.onboarding2.OnboardingPresentationModel

object OnboardingItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, index: Int): Boolean = item is OnboardingPresentationModel
}
