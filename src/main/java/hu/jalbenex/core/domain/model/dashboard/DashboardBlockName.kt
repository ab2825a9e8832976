/*
 * Names the dashboard blocks and turns each one into the list of items it should show.
 * getDashboardData maps every entry to a lambda and then runs only the lambda for the receiver, so
 * other blocks' sections are not read. Title entries yield fixed label singletons. Content entries
 * pull from the nullable sections of DashboardData, and several of them are gated on a feature
 * flag checked through the Context.
 */
package hu.jalbenex.core.domain.model.dashboard

import android.content.Context

import app.ext.isFeatureEnabled

import hu.jalbenex.core.data.network.model.customer.Feature

enum class DashboardBlockName {
    UNKNOWN,
    PRIZE_WINNING_GAME_TITLE,
    SCRATCH_CARD,
    BIG_PRIZE_WINNING_GAME,
    OFFERS_TITLE,
    COUPONS,
    NEWS_TITLE,
    NEWS,
    STATION_FINDER_FILTERS,
    CHALLENGES_TITLE,
    CHALLENGES,
    BADGES_TITLE,
    BADGES,
    BCM_TITLE,
    BCM,
    AGENCY_GAMES,
    PARTNER_OFFERS_TITLE,
    PARTNER_OFFERS,
    CALBEDEX_ME,
    SUBSCRIPTIONS_TITLE,
    SUBSCRIPTIONS,
    MINIGAME;

    /**
     * Returns null when the block has nothing to show: the entry is UNKNOWN, its feature is off,
     * or its source section is null anywhere along the chain.
     */
    fun getDashboardData(
        data: DashboardData, context: Context
    ): List<BaseDashboardData>? {

        // Computed once up front because both subscription entries depend on it; a null anywhere
        // in the chain or an empty list gives false, since null == true is false.
        val hasSubscriptions =
            data.loyaltyData?.subscriptionData?.subscriptions?.isNotEmpty() == true

        // Mapping of block names to dashboard data functions
        val blockData: Map<DashboardBlockName, (() -> List<BaseDashboardData>?)> = mapOf(
            UNKNOWN to { null },
            PRIZE_WINNING_GAME_TITLE to { PrizeWinningGamesLabel.toList() },
            SCRATCH_CARD to { data.campaignData?.scratchCardData?.toList() },
            BIG_PRIZE_WINNING_GAME to { data.campaignData?.prizeWinningGameDataList?.toList() },
            OFFERS_TITLE to { OffersLabel.toList() },
            COUPONS to { data.loyaltyData?.couponData?.toList() },
            NEWS_TITLE to { NewsLabel.toList() },
            NEWS to { data.newsData?.toList() },
            STATION_FINDER_FILTERS to { data.loyaltyData?.prefilterData?.toList() },
            CHALLENGES_TITLE to { ChallengesLabel.toList() },
            CHALLENGES to { data.campaignData?.challengesData?.toList() },
            BADGES_TITLE to { BadgesLabel.toList() },
            BADGES to {
                if (context.isFeatureEnabled(Feature.BADGES)) {
                    BadgesData.toList()
                } else null
            },
            BCM_TITLE to { BcmTitle.toList() },
            BCM to {
                if (context.isFeatureEnabled(Feature.BCM)) {
                    data.loyaltyData?.stickerData?.toList()
                } else null
            },
            AGENCY_GAMES to {
                if (context.isFeatureEnabled(Feature.AGENCY_LINK)) {
                    // The agency list is already a list of dashboard items, so it is returned
                    // without toList; a non-null empty list is passed through rather than turned
                    // into null.
                    data.campaignData?.agencyList
                } else null
            },
            PARTNER_OFFERS_TITLE to { TelleTixTitle.toList() },
            PARTNER_OFFERS to {
                if (context.isFeatureEnabled(Feature.PARTNER_OFFERS)) {
                    getGarnoDexData(data.isGarnoDexConsented).toList()
                } else null
            },
            CALBEDEX_ME to {
                // Both the feature flag and the CyteZoData configuration must hold; && skips the
                // configuration check when the feature is off.
                if (context.isFeatureEnabled(Feature.CALBEDEX_ME) &&
                    CyteZoData.isConfigured(context)
                ) {
                    CyteZoData.toList()
                } else null
            },
            SUBSCRIPTIONS_TITLE to {
                if (hasSubscriptions && context.isFeatureEnabled(Feature.SUBSCRIPTIONS)) {
                    SubscriptionLabel.toList()
                } else null
            },
            SUBSCRIPTIONS to {
                if (hasSubscriptions && context.isFeatureEnabled(Feature.SUBSCRIPTIONS)) {
                    data.loyaltyData?.subscriptionData?.toList()
                } else null
            },
            MINIGAME to {
                if (context.isFeatureEnabled(Feature.MINIGAME))
                    data.campaignData?.minigameList
                else null

            }
        )

        // Return the corresponding data for this enum entry or null if not defined
        return blockData[this]?.invoke()
    }
}
