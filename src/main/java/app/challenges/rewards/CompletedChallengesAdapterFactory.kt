package app.challenges.rewards

import app.adapters2.ChallengeDelegates
import app.adapters2.CompletedChallengesFooterMatcher
import app.adapters2.EmptyDelegateInit
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.domain.model.CompletedChallengesFooter
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.challenges.completed.CompletedChallengesFragment
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

class CompletedChallengesAdapterFactory(val fragment: CompletedChallengesFragment) : Function0<ListDelegationAdapter<List<Any>>> {

    override fun invoke(): ListDelegationAdapter<List<Any>> {
        return ListDelegationAdapter(
            ChallengeDelegates.challengeDelegate(
                fragment.analyticsManager,
                BaseOfferEvent.Location.completed_challenges,
                CompletedChallengesFragment.GlowViewRegistrar(1, fragment, CompletedChallengesFragment::class.java,
                    "addGlowReferences", "addGlowReferences(Landroid/view/View;)V", 0),
                fragment
            ),
            adapterDelegate<CompletedChallengesFooter, Any>(R.layout.challenges_completed_empty_item, CompletedChallengesFooterMatcher) {}
        )
    }
}
