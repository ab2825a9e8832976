/*
 * Maps a LoyaltyMemberResponse from the network into a RewardsDataSource.LoyaltyMember. The tier
 * string becomes a TierLevel, and the benefits and optional tier-static rewards become CouponItem
 * lists. The campaigns block is split into challenge items, an optional scratch card and a list of
 * minigames, which are grouped into a ChallengesPresentationModel. The data source is held here
 * only to supply the Context that static reward mapping needs.
 */
package app.rewards;

import app.ui.callbacks2.ChallengesPresentationModel;

import kotlin.collections.CollectionsKt;

import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse;
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse;
import hu.jalbenex.core.data.network.model.loyalty.StaticTierBenefitResponse;
import hu.jalbenex.core.data.network.model.loyalty.campaigns.Campaign;
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard;
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame;
import hu.jalbenex.core.domain.model.ChallengeItem;
import hu.jalbenex.core.domain.model.CouponItem;
import hu.jalbenex.core.domain.model.TierLevel;
import hu.jalbenex.core.domain.model.WrappedChallengeItem;
import hu.jalbenex.core.domain.model.dashboard.MinigameData;
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class LoyaltyResponseMapper implements Function1 {

    public final RewardsDataSource dataSource;

    public LoyaltyResponseMapper(RewardsDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final Object invoke(Object o) {
        LoyaltyMemberResponse response = (LoyaltyMemberResponse) o;
        // TierLevel.valueOf throws IllegalArgumentException when the current tier string matches
        // no constant, so an unknown tier fails the whole mapping.
        TierLevel level = TierLevel.valueOf(response.getTier().getCurrentTier());
        Iterable<BenefitResponse> benefits = (Iterable) response.getBenefits();
        // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when the
        // iterable is not a Collection; for example, 3 benefits give an initial capacity of 3.
        ArrayList coupons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(benefits, 10));
        for (BenefitResponse benefit : benefits) {
            coupons.add(CouponItem.Companion.fromBenefitResponse(benefit));
        }
        List<StaticTierBenefitResponse> tierStaticRewards = response.getTierStaticRewards();
        RewardsDataSource dataSource = this.dataSource;
        List staticCoupons;
        // Tier static rewards may be absent; a null list is replaced by an empty list, so
        // LoyaltyMember receives a non-null static coupon list.
        if (tierStaticRewards != null) {
            Iterable<StaticTierBenefitResponse> rewards = (Iterable) tierStaticRewards;
            ArrayList mappedRewards = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rewards, 10));
            for (StaticTierBenefitResponse reward : rewards) {
                mappedRewards.add(CouponItem.Companion.fromStaticTierBenefitResponse(reward, dataSource.getContext()));
            }
            staticCoupons = mappedRewards;
        } else {
            staticCoupons = EmptyList.INSTANCE;
        }
        // The campaigns object and its campaign list are used directly, so they must be non-null;
        // only the scratch card and minigame list are treated as optional.
        List<Campaign> campaigns = response.getCampaigns().getCampaigns();
        ScratchCard scratchCard = response.getCampaigns().getScratchCard();
        List<Minigame> minigames = response.getCampaigns().getMinigames();
        List minigameList;
        if (minigames != null) {
            Iterable<Minigame> games = (Iterable) minigames;
            ArrayList mappedGames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(games, 10));
            // The list is assigned before it is filled; both names refer to the same object, so
            // the additions in the loop show up through minigameList.
            minigameList = mappedGames;
            for (Minigame minigame : games) {
                mappedGames.add(new MinigameData(minigame));
            }
        } else {
            minigameList = EmptyList.INSTANCE;
        }
        Iterable<Campaign> campaignItems = (Iterable) campaigns;
        ArrayList wrappedChallenges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(campaignItems, 10));
        // Each campaign is first wrapped by fromCampaign, and a second pass unwraps each item with
        // getItem, so challenges keeps the campaign order one-to-one.
        for (Campaign campaign : campaignItems) {
            wrappedChallenges.add(ChallengeItem.Companion.fromCampaign(campaign));
        }
        ArrayList challenges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(wrappedChallenges, 10));
        for (WrappedChallengeItem item : (ArrayList<WrappedChallengeItem>) wrappedChallenges) {
            challenges.add(item.getItem());
        }
        // A missing scratch card stays null in the presentation model rather than being replaced
        // by a default.
        ScratchCardData scratchCardData = scratchCard != null ? new ScratchCardData(scratchCard) : null;
        ChallengesPresentationModel model = new ChallengesPresentationModel(challenges, scratchCardData, minigameList);
        // The sticker and subscriptions values are passed through from the response unchanged.
        return new RewardsDataSource.LoyaltyMember(coupons, staticCoupons, level, model, response.getSticker(),
                response.getSubscriptions());
    }
}
