/*
 * Builds a new list adapter on each call and picks its contents by variant. For variant 0 it
 * assembles a fixed set of delegates, each joining a layout resource, a predicate and an
 * initializer. It wires their analytics, clicks, navigation and glow references back to the one
 * screen. For any other variant it wraps the single delegate that the recent activity fragment
 * itself provides. Both branches cast the screen passed in, so the fragment's type has to match
 * the variant or the call fails.
 */
package rewards.ui

import hu.jalbenex.core.R
import app.adapters2.ActiveChallengeItemMatcher
import app.adapters2.ChallengeDelegates
import app.adapters2.ChallengeRewardsDelegateInitializer
import app.adapters2.ConsentBinder
import app.adapters2.EmptyDelegateInitializer
import app.adapters2.ErrorViewDelegates
import app.adapters2.HeaderDelegateInitializer
import app.adapters2.LoyaltyItemFilter
import app.adapters2.MinigameDataPredicate
import app.adapters2.MinigameDelegateInitializer
import app.adapters2.PlainItemMatcher
import app.adapters2.RewardsChallengesHeaderMatcher
import app.adapters2.RewardsHeaderDelegateInit
import app.adapters2.ScratchCardDelegates
import app.adapters2.ShimmerDelegates
import app.adapters2.TextItemInitializer
import app.adapters2.TextItemMatcher
import app.adapters2.TierFilter
import base.BaseFragment
import hu.jalbenex.core.ui.rewards.BaseRewardsFragment
import delegates.DelegatesAdapter
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.domain.delegate.PersonalizedConsentConfig
import hu.jalbenex.core.ui.rewards.recentactivity.RecentActivityFragment
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import app.adapters2.RecentActivityClickListener

/**
 * As a () -> DelegatesAdapter it can be handed over wherever an adapter-producing function is
 * expected; screen and variant are fixed at construction, nothing is cached, and every invoke
 * returns a fresh adapter.
 */
class OfferItemsFactory(
    private val screen: BaseFragment<*, *, *>,
    private val variant: Int,
) : () -> DelegatesAdapter {
    // Variant 0 builds the rewards screen adapter, any other value the recent activity one.
    override fun invoke(): DelegatesAdapter =
        when (variant) {
            0 -> {
                // The local screen shadows the property. This cast throws ClassCastException
                // unless the fragment is a PredictionPair, and the scratch card handler below
                // casts the same object to BaseRewardsFragment, so that fragment must be both
                // types at once.
                val screen = screen as PredictionPair
                // Several delegates take analyticsManager or callbacks such as navigateToMinigame,
                // addGlowReferences, navigateToPersonalizedConsentModal and closeConsentInfoCard
                // from the screen, so the built adapter keeps references to that fragment for as
                // long as it lives.
                DelegatesAdapter(
                    ScratchCardDelegates.createScratchCardDelegate(
                        analyticsManager = screen.analyticsManager,
                        offerLocation = BaseOfferEvent.Location.rewards,
                        8f,
                        onClick = ScratchCardClickHandler(screen as BaseRewardsFragment<*>),
                    ),
                    ItemDelegate<Minigame>(
                        layoutId = R.layout.item_minigame,
                        predicate = MinigameDataPredicate.instance,
                        init = MinigameDelegateInitializer(
                            screen::navigateToMinigame
                        )
                    ),
                    ItemDelegate(
                        layoutId = R.layout.rewards_active_challenge_list_item,
                        predicate = ActiveChallengeItemMatcher,
                        init = ChallengeRewardsDelegateInitializer(
                            addReference = screen::addGlowReferences,
                            analyticsManager = screen.analyticsManager,
                            onClicks = screen
                        )
                    ),
                    ChallengeDelegates.challengeDelegate(
                        analyticsManager = screen.analyticsManager,
                        offerLocation = BaseOfferEvent.Location.rewards,
                        addR2View = screen::addGlowReferences,
                        onClicks = screen
                    ),
                    ItemDelegate<Any?>(
                        layoutId = R.layout.item_loyalty_header,
                        predicate = LoyaltyItemFilter,
                        init = HeaderDelegateInitializer()
                    ),
                    ItemDelegate<Any?>(
                        layoutId = R.layout.item_empty_tier,
                        predicate = TierFilter,
                        init = EmptyDelegateInitializer()
                    ),
                    ErrorViewDelegates.createErrorDelegate(),
                    ShimmerDelegates.createShimmerDelegate(),
                    ItemDelegate<Any?>(
                        layoutId = R.layout.item_rewards_header,
                        predicate = RewardsChallengesHeaderMatcher,
                        init = RewardsHeaderDelegateInit(
                            infoCardCloseHandler = InfoCardCloseHandler(screen)
                        )
                    ),
                    ItemDelegate(
                        layoutId = R.layout.item_text,
                        predicate = TextItemMatcher.instance,
                        init = TextItemInitializer()
                    ),
                    ItemDelegate(
                        layoutId = PersonalizedConsentConfig.CHALLENGE.layoutRes,
                        predicate = PlainItemMatcher.instance,
                        init = ConsentBinder(
                            analyticsManager = screen.analyticsManager,
                            config = PersonalizedConsentConfig.CHALLENGE,
                            onDismiss = screen::navigateToPersonalizedConsentModal,
                            onClose = screen::closeConsentInfoCard
                        )
                    ),
                )
            }
            else -> {
                // This uses the same cast pattern as variant 0 and throws ClassCastException
                // unless the fragment is a RecentActivityFragment.
                val screen = screen as RecentActivityFragment
                // This adapter holds just one delegate, built by the fragment's own
                // delegateProvider. Item clicks are handed back to that same fragment through
                // RecentActivityClickListener, so no analytics or navigation wiring happens in
                // this factory for this branch.
                DelegatesAdapter(
                    screen.delegateProvider.createItemDelegate(RecentActivityClickListener(screen))
                )
            }
        }
}
