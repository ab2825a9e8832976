/*
 * Returns true only when the item is an OnboardingPresentationModel; the list and position are not
 * used.
 */
package app.subscription.delegates

import app.onboarding2.OnboardingPresentationModel

object OnboardingItemMatcher : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(i: Any?, list: List<Any>, s: Int): Boolean {
        return i is OnboardingPresentationModel
    }
}
