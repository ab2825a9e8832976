/*
 * Holds two mappers. CommunicationChannelTextProvider turns a channel into its translated label
 * using the view holder's context. DashboardDataMapper converts a DashboardResponse into
 * DashboardData one section at a time: loyalty, then campaigns (read from inside loyalty), news,
 * the flattened block order, and the customer consent flag taken from local storage. Absent
 * sections become null. Several lists that end up empty are also turned into null instead of empty
 * wrappers.
 */
package app.adapters

import app.dashboard.actions.DashboardBlockFlattener
import app.di.getTranslationByResId
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.network.model.dashboard.DashboardBlock
import hu.jalbenex.core.data.network.model.dashboard.DashboardResponse
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.MinigameType
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.NewsItem
import hu.jalbenex.core.domain.model.TierometerData
import hu.jalbenex.core.domain.model.dashboard.AgencyData
import hu.jalbenex.core.domain.model.dashboard.CampaignData
import hu.jalbenex.core.domain.model.dashboard.ChallengesData
import hu.jalbenex.core.domain.model.dashboard.CouponData
import hu.jalbenex.core.domain.model.dashboard.DashboardBlockName
import hu.jalbenex.core.domain.model.dashboard.DashboardData
import hu.jalbenex.core.domain.model.dashboard.LoyaltyData
import hu.jalbenex.core.domain.model.dashboard.MinigameData
import hu.jalbenex.core.domain.model.dashboard.NewsData
import hu.jalbenex.core.domain.model.dashboard.PrefilterData
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameDataList
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData
import hu.jalbenex.core.domain.model.dashboard.StickerData
import hu.jalbenex.core.domain.model.dashboard.SubscriptionData
import hu.jalbenex.core.domain.model.subscription.filterNotYetSubscribed

class CommunicationChannelTextProvider(
    private val holder: ItemViewHolder
) : (Any?) -> Any? {

    /**
     * The input must be a CommunicationChannel, otherwise the cast throws. The label is looked up
     * by the channel's string resource, using the holder's context at call time.
     */
    override fun invoke(input: Any?): String {
        val channel = input as CommunicationChannel
        val context = holder.context
        return getTranslationByResId(channel.stringResource, context, false)
    }
}

class DashboardDataMapper(
    private val blockFlattener: DashboardBlockFlattener
) : (Any?) -> Any? {

    /**
     * The input must be a DashboardResponse. Besides the response, this also reads the persistent
     * data source held by blockFlattener, both for the tier meter and for the customer's consent,
     * so the result also depends on locally stored state when it is called.
     */
    override fun invoke(input: Any?): DashboardData {
        val dashboardResponse = input as DashboardResponse
        val loyalty = dashboardResponse.loyalty
        val news = dashboardResponse.news
        val contentBlocks = dashboardResponse.contentBlocks

        val persistentDataSource = blockFlattener.persistentDataSource

        val loyaltyData = loyalty?.let { loyaltyResponse ->
            val couponItems: List<CouponItem> = loyaltyResponse.benefits
                .map { benefit -> CouponItem.fromBenefitResponse(benefit) }
                .filter { item -> item.availableInCarousel }

            val tierometerData = TierometerData.getFromLoyaltyResponse(loyaltyResponse, persistentDataSource)

            // An empty coupon list gives null instead of an empty CouponData. For example, three
            // benefits with none availableInCarousel give couponData = null.
            val couponData = couponItems.takeIf { it.isNotEmpty() }?.let { items ->
                CouponData(items)
            }

            val prefilterData = loyaltyResponse.preFilterResponse?.let { list ->
                PrefilterData(list)
            }

            val stickerData = loyaltyResponse.sticker?.let { sticker ->
                StickerData(sticker)
            }

            val dashboardDecoration = loyaltyResponse.dashboardDecoration
            val subscriptionItems = loyaltyResponse.subscriptions.filterNotYetSubscribed()

            // The result is wrapped whenever the filter returns non-null. Unlike coupons and
            // challenges, an empty subscription list is still wrapped.
            val subscriptionData = subscriptionItems?.let { items ->
                SubscriptionData(items)
            }

            LoyaltyData(
                tierometerData,
                couponData,
                prefilterData,
                stickerData,
                dashboardDecoration,
                subscriptionData
            )
        }

        // Campaigns sit inside the loyalty response, so a missing loyalty block also means no
        // campaign data.
        val campaignResponse = loyalty?.campaigns

        val campaignData = campaignResponse?.let { response ->
            val challengeItems = response.campaigns
                .filter { campaign -> campaign.availableInMainScreen }
                .map { campaign -> ChallengeItem.fromCampaign(campaign) }

            val scratchCard = response.scratchCard
            val prizeWinningGames = response.prizeWinningGames

            val scratchCardData = scratchCard?.let { card ->
                ScratchCardData(card)
            }

            // No prize-winning games gives a null list. Otherwise each entry copies the campaign's
            // id, name and end date plus the nested prizeWinningGame fields, in the constructor's
            // positional order.
            val prizeWinningGameDataList = if (prizeWinningGames.isEmpty()) {
                null
            } else {
                val prizeWinningGameDataItems = prizeWinningGames.map { game ->
                    PrizeWinningGameData(
                        game.campaignId,
                        game.campaignName,
                        game.prizeWinningGame.imageUrl,
                        game.campaignDateTo,
                        game.prizeWinningGame.generalTermsConditionsUrl,
                        game.prizeWinningGame.privacyPolicyUrl,
                        game.prizeWinningGame.consented,
                        game.prizeWinningGame.purchases,
                        game.prizeWinningGame.chanceToWin,
                        game.prizeWinningGame.winnersUrl,
                        game.prizeWinningGame.rulesUrl,
                        game.prizeWinningGame.campaignCrmId,
                        game.prizeWinningGame.hasBonusChances,
                        game.prizeWinningGame.headerLine,
                        game.prizeWinningGame.middleLine,
                        game.prizeWinningGame.footerLine
                    )
                }
                PrizeWinningGameDataList(prizeWinningGameDataItems)
            }

            // Challenges are first limited to those that are availableInMainScreen, and if none
            // remain, challengesData is null. ChallengesData holds each ChallengeItem's inner
            // item, not the ChallengeItem itself.
            val challengesData = challengeItems.takeIf { it.isNotEmpty() }?.let { items ->
                val wrappedItems = items.map { challengeItem ->
                    challengeItem.item
                }
                ChallengesData(wrappedItems)
            }

            val agencyGames = response.agencyGames
            // Null agency games stay null, while an empty list maps to an empty list, not null.
            val agencyDataItems = agencyGames?.map { game -> AgencyData(game) }

            val minigames = response.minigames
            val minigameDataItems = minigames?.map { minigame -> MinigameData(minigame) }

            // Minigames of type OTHER are removed, and an empty filtered list is returned as it
            // is. For example, two minigames with one of type OTHER leave a one-element list,
            // unless the resource below hides them all.
            val filteredMinigames = if (minigameDataItems != null) {
                val filteredList = minigameDataItems.filter { minigameData ->
                    val gameType = minigameData.minigame.minigameAttributes.gameType
                    gameType != MinigameType.OTHER
                }

                // Minigames are dropped when this boolean resource is set
                val hideMinigames = blockFlattener.context.resources.getBoolean(2131034123)

                if (hideMinigames) null else filteredList
            } else {
                null
            }

            CampaignData(
                scratchCardData,
                prizeWinningGameDataList,
                challengesData,
                agencyDataItems,
                filteredMinigames
            )
        }

        // Each news item copies the description, image URL, title and link. An empty news list
        // still produces a NewsData with no items.
        val newsData = news?.let { newsList ->
            val newsItems = newsList.map { newsResponseItem ->
                NewsItem(
                    newsResponseItem.description,
                    newsResponseItem.imageUrl,
                    newsResponseItem.title,
                    newsResponseItem.url
                )
            }
            NewsData(newsItems)
        }

        val dashboardBlocks: List<DashboardBlockName>
        // flattenMap is passed to flattenBlocks and then the same instance is stored in
        // DashboardData, so whatever flattenBlocks records there reaches the result. LinkedHashMap
        // keeps insertion order.
        val flattenMap = LinkedHashMap<DashboardBlockName, List<DashboardBlockName>>()

        if (contentBlocks != null) {
            dashboardBlocks = DashboardBlockFlattener.flattenBlocks(contentBlocks, flattenMap)
        } else {
            // Default layout when the response carries no content blocks
            dashboardBlocks = DashboardBlockFlattener.flattenBlocks(
                listOf(
                    DashboardBlock(
                        DashboardBlockName.PRIZE_WINNING_GAME_TITLE,
                        listOf(
                            DashboardBlock(DashboardBlockName.SCRATCH_CARD, null),
                            DashboardBlock(DashboardBlockName.BIG_PRIZE_WINNING_GAME, null)
                        )
                    ),
                    DashboardBlock(
                        DashboardBlockName.OFFERS_TITLE,
                        listOf(
                            DashboardBlock(DashboardBlockName.COUPONS, null),
                            DashboardBlock(DashboardBlockName.CHALLENGES, null)
                        )
                    ),
                    DashboardBlock(
                        DashboardBlockName.NEWS_TITLE,
                        listOf(
                            DashboardBlock(DashboardBlockName.NEWS, null)
                        )
                    ),
                    DashboardBlock(DashboardBlockName.STATION_FINDER_FILTERS, null)
                ),
                flattenMap
            )
        }

        val customer = persistentDataSource.customer
        val isTelleTixConsentAccepted = customer?.isTelleTixConsentAccepted
        // True only when a customer is stored and its flag is non-null and true. No customer, or a
        // null flag, gives false.
        val safeConsent = if (customer != null && isTelleTixConsentAccepted != null) {
            isTelleTixConsentAccepted
        } else {
            false
        }

        // loyaltyData, campaignData and newsData may each be null here.
        return DashboardData(loyaltyData, campaignData, newsData, dashboardBlocks, flattenMap, safeConsent)
    }
}
