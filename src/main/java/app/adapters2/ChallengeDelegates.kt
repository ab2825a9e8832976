/*
 * Builds and binds the challenge rows of a list. challengeDelegate packages the challenge layout,
 * CompletedChallengePredicate as the matcher and a ChallengeAdapterDelegate into one ItemDelegate,
 * and the ChallengeDelegates object exposes that same factory again. bindChallengeItem fills one
 * row from a ChallengeItem. It registers the row for visibility tracking, sets the texts and the
 * credit counter, and fills a nested ten-column grid with one cell per credit. It also shows or
 * hides the entry-limit and special-offer views and binds the row click. Each call builds a new
 * adapter and layout manager for the credit grid.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import app.analytics2.HitBoxTracker
import app.di.formatResource
import app.di.getTranslationByResId
import app.ext.highlightText
import androidx.core.content.ContextCompat
import clicks.bindClickListener
import fuelamount.adapter.ItemDelegate
import fuelamount.adapter.DelegatesAdapter

fun challengeDelegate(
    hitBoxTracker: HitBoxTracker,
    location: BaseOfferEvent.Location,
    onShowAllChallengesVisibleForAnalytics: (View) -> Unit,
    actionHandler: ChallengeClickListener,
) = ItemDelegate(
    R.layout.list_item_challenge_v2,
    CompletedChallengePredicate,
    ChallengeAdapterDelegate(
        hitBoxTracker,
        location,
        onShowAllChallengesVisibleForAnalytics,
        actionHandler,
    ),
)

fun bindChallengeItem(
    hitBoxTracker: HitBoxTracker,
    location: BaseOfferEvent.Location,
    cardView: CardView,
    cardImage: ImageView,
    title: TextView,
    description: TextView,
    validity: TextView,
    creditTextView: TextView,
    image: IconWithLoadingAndFallbackView,
    creditsrv: RecyclerView,
    group: Group,
    campaignEntryLimit: TextView,
    campaignLimitSeparator: View,
    campaignLimitTopSeparator: View,
    actionHandler: ChallengeClickListener,
    item: ChallengeItem,
    context: Context,
    container: View,
    rewardsPunch: Boolean,
    position: Int,
) {
    //Visibility event
    hitBoxTracker.registerHitBox(container, ChallengeEventProvider(item, location, position))
    title.text = item.title
    description.text = item.subtitle
    // The week_to_claim_text translation is used as a format string, with item.validity as its
    // only argument.
    validity.text = getTranslationByResId(R.string.week_to_claim_text, context, false).format(item.validity)
    creditTextView.text = formatResource(
        R.string.challenge_credit_text,
        context,
        item.completedCredits.toString(),
        item.requiredCredits.toString(),
    )
    //Highlight color for the credit counter
    val highlightColor = R.color.dodger_blue
    // The completed count is highlighted inside the counter text. With rewardsPunch, the whole
    // counter text is highlighted as well, in the same color.
    creditTextView.highlightText(
        item.completedCredits.toString(),
        false,
        colorRes = highlightColor,
    )
    if (rewardsPunch)
        creditTextView.highlightText(
            creditTextView.text.toString(),
            false,
            colorRes = highlightColor,
        )

    image.loadIcon(item.iconUrl, item.type.icon, 1000)
    // Completed credits come first, then the missing ones, and each carries rewardsPunch. For 3
    // completed of 5 required, the list holds three Credit(false, …) followed by two Credit(true,
    // …). When completed is at least required, the range is empty and only the completed entries
    // are added.
    val credits = mutableListOf<ChallengeItem.Credit>()
    repeat(item.completedCredits) {
        credits += ChallengeItem.Credit(false, rewardsPunch)
    }
    for (i in item.completedCredits..<item.requiredCredits) {
        credits += ChallengeItem.Credit(true, rewardsPunch)
    }

    val pAdapter = DelegatesAdapter(
        ItemDelegate(R.layout.list_item_challenge_credit, ChallengeCreditMatcher, ChallengeCreditDelegateInit())
    )
    pAdapter.items = credits
    creditsrv.adapter = pAdapter
    // Ten columns per row, so 12 credits fill one row and two cells of the next.
    creditsrv.layoutManager = GridLayoutManager(context, 10)

    group.isVisible = item.viewType == CampaignViewType.Punchcard_view
    // No entry limit is shown for single-entry campaigns or when the counts are missing
    val limitOneTimeOnly = item.campaignCompletionMaxCount == 1 || (item.campaignCompletionMaxCount == null || item.campaignCompletionCount == null)
    // The entry-limit label and both separators always share one visibility.
    with(campaignLimitSeparator) {
        isVisible = !limitOneTimeOnly
    }
    with(campaignLimitTopSeparator) {
        isVisible = !limitOneTimeOnly
    }
    with(campaignEntryLimit) {
        isVisible = !limitOneTimeOnly
    }
    (item.campaignCompletionCount ?: 0).let {
        (item.campaignCompletionMaxCount ?: 0).let { maxEntries ->
            if (!limitOneTimeOnly){
                // Both counts are non-null here, because a null count sets limitOneTimeOnly, so
                // the zero fallbacks above never apply in this branch. A maximum of -1 shows only
                // the current count, with an infinity icon.
                if (item.campaignCompletionMaxCount == -1) {
                    campaignEntryLimit.text =
                        formatResource(R.string.entered_number_times, context, it)
                    campaignEntryLimit.highlightText(
                        formatResource(R.string.number_times, context, it),
                        true,
                    )
                    campaignEntryLimit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_infinity), null, null, null)
                }else {
                    // Any other maximum shows count and maximum together, for example 2 and 5.
                    campaignEntryLimit.text = formatResource(R.string.enter_up_to, context, it, maxEntries)
                    campaignEntryLimit.highlightText(
                        formatResource(R.string.up_to, context, it, maxEntries),
                        true,
                    )
                    // Clears an infinity icon left on this view by an earlier binding.
                    campaignEntryLimit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
    }

    // The transition name is the item id, so it differs per challenge only as far as the ids do.
    container.transitionName = item.id
    container.bindClickListener(ChallengeClickListener2(actionHandler, item, container, position))

    // Special offers show both cardView and cardImage; all other items hide both.
    cardView.isVisible = item.isSpecialOffer
    cardImage.isGone = !item.isSpecialOffer
}

// The challenge list delegate as the rewards and completed-challenges lists ask for it.
object ChallengeDelegates {

    fun challengeDelegate(
        analyticsManager: HitBoxTracker,
        offerLocation: BaseOfferEvent.Location,
        addR2View: (View) -> Unit,
        onClicks: ChallengeClickListener,
    ) = app.adapters2.challengeDelegate(analyticsManager, offerLocation, addR2View, onClicks)
}
