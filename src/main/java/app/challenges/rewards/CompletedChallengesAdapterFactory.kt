/*
 * Builds a new list adapter for the completed-challenges screen on each call, combining a
 * challenge item delegate bound to the fragment with a footer delegate.
 */
package app.challenges.rewards

import app.adapters2.ChallengeDelegates
import app.adapters2.CompletedChallengesFooterMatcher
import app.adapters2.EmptyDelegateInit
import app.adapter.DelegatesAdapter
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.domain.model.CompletedChallengesFooter
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.challenges.completed.CompletedChallengesFragment
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

class CompletedChallengesAdapterFactory(val fragment: CompletedChallengesFragment) : Function0<DelegatesAdapter<List<Any>>> {

    override fun invoke(): DelegatesAdapter<List<Any>> {
        // Two delegates are registered. Challenge rows report analytics under the
        // completed-challenges location and hand views to the fragment's addGlowReferences. Items
        // matched by CompletedChallengesFooterMatcher inflate the empty-item layout and have an
        // empty bind block.
        return DelegatesAdapter(
            ChallengeDelegates.challengeDelegate(
                fragment.analyticsManager,
                BaseOfferEvent.Location.completed_challenges,
                CompletedChallengesFragment.GlowViewRegistrar(1, fragment, CompletedChallengesFragment::class.java,
                    "addGlowReferences", "addGlowReferences(Landroid/view/View;)V", 0),
                fragment
            ),
            ItemDelegate<CompletedChallengesFooter, Any>(R.layout.challenges_completed_empty_item, CompletedChallengesFooterMatcher) {}
        )
    }
}
