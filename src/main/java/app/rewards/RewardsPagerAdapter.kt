/*
 * Supplies ViewPager2 with the rewards tabs. Six TabConfig entries are built in a fixed order:
 * coupons, BCM, subscriptions, challenges, partner offers and tier benefits. The init block then
 * removes the tabs whose feature flag is off or whose data is missing. A pager position is an
 * index into what remains of tabs, so createFragment, getItemCount and indexOfTab all read that
 * same list. Coupons and challenges are never removed.
 */
package app.rewards

import hu.jalbenex.core.R
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di.formatResource
import app.di.getTranslationByResId
import app.ext.isFeatureEnabled
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.domain.model.RewardsPagerData
import hu.jalbenex.core.ui.rewards.TabName
import app.rewards.tierbenefits.RewardsTierBenefitsFragment
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment
import rewards.stickers.RewardsBcmFragment
import rewardsui.RewardsUiFragment
import subscriptions.SubscriptionsFragment
import telletix.TelleTixFragment

/**
 * Rewards/Loyalty pager adapter.
 * Tabs are shown based on availability of features and data.
 */
class RewardsPagerAdapter(
    fragment: Fragment,
    rewardsPagerData: RewardsPagerData,
    context: Context
) : FragmentStateAdapter(fragment) {

    // Fragment are created lazily
    private val couponsCreator = { RewardsCouponsFragment() }
    /**
     * Each creator is a separate lambda object, and FragmentTabPredicate compares creators with
     * ==, so each removal in init matches only the tab built with that exact lambda.
     */
    private val tierBenefitsCreator = { RewardsTierBenefitsFragment() }
    private val challengesCreator = { RewardsUiFragment() }
    private val bcmCreator = { RewardsBcmFragment() }
    private val telleTixCreator = { TelleTixFragment() }
    private val subscriptionsCreator = { SubscriptionsFragment() }

    private val tab0 = TabConfig(
        fragmentCreator = couponsCreator,
        getTranslationByResId(R.string.text_coupons, context, false),
        TabName.COUPONS
    )
    private val tab1 = TabConfig(
        fragmentCreator = bcmCreator,
        getTranslationByResId(R.string.text_bcm, context, false),
        TabName.BCM
    )
    private val tab2 = TabConfig(
        fragmentCreator = subscriptionsCreator,
        getTranslationByResId(R.string.text_subscriptions, context, false),
        TabName.SUBSCRIPTIONS
    )
    private val tab3 = TabConfig(
        fragmentCreator = challengesCreator,
        getTranslationByResId(R.string.text_challenges, context, false),
        TabName.CHALLENGES
    )
    private val tab4 = TabConfig(
        fragmentCreator = telleTixCreator,
        getTranslationByResId(R.string.text_partners, context, false),
        TabName.PARTNER_OFFERS
    )
    private val tab5 = TabConfig(
        fragmentCreator = tierBenefitsCreator,
        formatResource(R.string.text_your_tierp, context, rewardsPagerData.currentTier?.getName(context).orEmpty()),
        TabName.TIER_BENEFITS
    )

    /**
     * Mutable so that init can drop tabs before the pager first asks for the item count.
     */
    internal val tabs: ArrayList<TabConfig> = arrayListOf(tab0, tab1, tab2, tab3, tab4, tab5)

    init {
        // Remove if no tier available
        if (rewardsPagerData.loyaltyData?.tierBenefitsData.isNullOrEmpty()) {
            tabs.removeIf(FragmentTabPredicate(tierBenefitsCreator))
        }
        // Remove if partner offers feature is not available
        if (!context.isFeatureEnabled(Feature.PARTNER_OFFERS)) {
            tabs.removeIf(FragmentTabPredicate(telleTixCreator))
        }
        // Remove if BCM feature is not available or there is no sticker data
        val bcmTPlusMember = context.isFeatureEnabled(Feature.BCM) && rewardsPagerData.loyaltyData?.stickerData != null
        // BCM needs both the feature flag and sticker data. For example, with the flag on but
        // stickerData null, the BCM tab is removed.
        if (!bcmTPlusMember) {
            tabs.removeIf(FragmentTabPredicate(bcmCreator))
        }
        // Remove if subscriptions feature is not available or there are no subscriptions
        val subscriptionsEnabled = context.isFeatureEnabled(Feature.SUBSCRIPTIONS)
        // A null loyaltyData or subscriptionData counts as having no subscriptions, because
        // isNullOrEmpty is true for null.
        val subscriptionMember = !rewardsPagerData.loyaltyData?.subscriptionData?.subscriptions.isNullOrEmpty()
        if (!(subscriptionsEnabled && subscriptionMember)) {
            tabs.removeIf(FragmentTabPredicate(subscriptionsCreator))
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Invokes the tab's creator, so each call returns a new fragment; FragmentStateAdapter
        // decides when to call it.
        return tabs[position].fragmentCreator()
    }

    override fun getItemCount() = tabs.count()

    /**
     * @return -1 if not found.
     */
    fun indexOfTab(tabName: TabName): Int {
        // Returns the first matching position. Positions shift after removals: with BCM,
        // subscriptions and partner offers removed, tabs is coupons, challenges and tier benefits,
        // so CHALLENGES gives 1, not 3.
        for ((i, tab) in tabs.withIndex()) {
            if (tab.tabName == tabName) {
                return i
            }
        }
        return -1
    }

}
