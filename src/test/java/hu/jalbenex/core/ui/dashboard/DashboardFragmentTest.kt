/*
 * Robolectric tests that run the signed-in app's home tab against a fake backend held in a JUnit
 * rule. Each test first sets the rule's customer or server state, then launches, opens the
 * dashboard, taps its cards or its logo's long-press menu, and checks the screens shown, the
 * activities started and the records the server kept. openDashboard hands back the home tab's nav
 * host with the dashboard's list, and the other helpers build on it. settle runs the work that a
 * tap or a launch posts, so it follows each step whose result is read next.
 */
package hu.jalbenex.core.ui.dashboard

import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.BackendRule
import app.di.TypefaceSpan
import app.core.tabHost
import app.core.tapLink
import app.core.launchSignedIn
import app.core.screen
import app.core.settle
import backend.BackendServer
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.data.network.model.dashboard.NewsResponseItem
import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import hu.jalbenex.core.data.network.model.loyalty.BenefitType
import hu.jalbenex.core.data.network.model.loyalty.CouponStatus
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment
import hu.jalbenex.core.ui.coupondetail.CouponDetailFragment
import hu.jalbenex.core.data.network.model.loyalty.campaigns.Campaign
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignStatus
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType
import hu.jalbenex.core.databinding.FragmentDashboardBinding
import hu.jalbenex.core.ui.challenges.details.ChallengeDetailsFragment
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchcardRewardType
import hu.jalbenex.core.ui.scratchcard.ScratchcardFragment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import hu.jalbenex.core.databinding.FragmentScratchcardBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import android.view.ViewGroup
import com.calbedex.android_sdk.ui.view.StoriesView
import com.calbedex.android_sdk.ui.slider.StoryViewerActivity
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.loyalty.Sticker
import hu.jalbenex.core.ui.rewards.RewardsFragment
import hu.jalbenex.core.ui.rewards.TabName
import hu.jalbenex.core.data.network.model.dashboard.DashboardBlock
import hu.jalbenex.core.domain.model.dashboard.DashboardBlockName
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.core.clickComposeText
import android.os.Looper
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.RiveEvent
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.MinigameAttributes
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.MinigameType
import hu.jalbenex.core.ui.minigame.MinigameFragment
import minigame.MinigameViewState
import hu.jalbenex.core.data.network.model.elrelor.RMSChoiceData
import hu.jalbenex.core.data.network.model.elrelor.RMSChoiceOption
import hu.jalbenex.core.data.network.model.elrelor.RMSMetadataResponse
import hu.jalbenex.core.ui.elrelor.ElreLorDialogFragment
import hu.jalbenex.core.ui.showcase.ShowcaseFragment
import hu.jalbenex.core.ui.zenviza.ZenviZaFirstFragment
import hu.jalbenex.core.ui.zenviza.ZenviZaFragment
import zenviza.ZenviZaSecondFragment
import hu.jalbenex.core.data.network.model.loyalty.activity.ActionId
import hu.jalbenex.core.data.network.model.loyalty.activity.ActivityType
import hu.jalbenex.core.data.network.model.loyalty.activity.LoyaltyActivityDetailsResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.UnitType
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragment
import hu.jalbenex.core.ui.rewards.recentactivity.RecentActivityFragment

/**
 * JUnit builds a new instance for each test, so the rule and its backend are new for each test
 * too.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    /**
     * The backend's customer and server fields are what the tests change before any launch reads
     * them.
     */
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))

    /** The home tab's host and the dashboard's list, once the dashboard has loaded. */
    private fun openDashboard(): Pair<NavHostFragment, RecyclerView> {
        // Launching signs the customer in and returns the main activity, whose home tab holds the
        // dashboard.
        val main = launchSignedIn(backend.customer)
        val host = main.tabHost(R.id.homeFragment)
        // Both casts throw ClassCastException if the home tab's current screen is not the
        // dashboard, which makes a test that expected it fail.
        return host to ((host.screen as DashboardFragment).binding as FragmentDashboardBinding).dashboardRecyclerView
    }

    @Test
    fun theStoriesServersStoriesShowOnTheDashboardAndATapOpensTheStoryViewer() {
        // The story block shows only with both the customer's feature and a matching content
        // block; the dashboard list's first row is that block.
        backend.customer.features.add(Feature.CALBEDEX_ME)
        backend.server.contentBlocks = listOf(DashboardBlock(DashboardBlockName.CALBEDEX_ME, null))
        // The widget keyed "1" holds one story with id 7 and its url, which the assertions below
        // look for.
        backend.server.storyWidgets["1"] = """{"widget":{"id":1,"name":"Home","type":"carousel","widget_title":"Stories","show_title":true,
            "additional_props":[],"configuration":{}},"stories":[{"id":7,"handle":"summer","name":"Summer deals","url":"https://example.com/s/7","published":true}]}"""
        // A returning customer: the first start stores its features, which the second one's dashboard reads as it shows
        launchSignedIn(backend.customer)
        val (host, list) = openDashboard()
        // The sleep gives work running off the main looper real time to finish before settle runs
        // what it posted back.
        Thread.sleep(500)
        settle()
        // Row 0 is the only content block; the StoriesView is the first child of its layout, and
        // its own recycler holds the story cells.
        val stories = (list.getChildAt(0).findViewById<ViewGroup>(R.id.layout).getChildAt(0) as StoriesView).recycler
        // A RecyclerView that was never measured has no children, so it is measured unconstrained
        // and laid out in a 1000 by 1000 box before getChildAt(0) reads one.
        stories.run { measure(0, 0); layout(0, 0, 1000, 1000) }
        stories.getChildAt(0).performClick()
        // The shadow records started intents instead of running them; nextStartedActivity takes
        // the latest one off that record.
        val viewer = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(StoryViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals(7L, viewer.getBundleExtra("data")!!.getLong("id"))
        // The viewer is built from the recorded intent, so it gets the same "data" bundle with
        // story id 7.
        val controller = org.robolectric.Robolectric.buildActivity(StoryViewerActivity::class.java, viewer).setup()
        val storyViewer = controller.get().storyViewer!!
        settle()
        // single() fails unless exactly one story page exists, matching the one story in the
        // widget.
        val page = storyViewer.childFragmentManager.fragments.filterIsInstance<com.calbedex.android_sdk.ui.slider.StoryPageFragment>().single()
        assertEquals("https://example.com/s/7", shadowOf(page.webView).lastLoadedUrl)
        // Turned, the viewer shows its story once
        controller.recreate()
        settle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<com.calbedex.android_sdk.ui.slider.StoryViewer>().size)
    }

    @Test
    fun theStickerCardOpensTheRewardsTabOnItsStickersPage() {
        backend.customer.features.add(Feature.BCM)
        backend.server.contentBlocks = listOf(DashboardBlock(DashboardBlockName.BCM, null))
        // BCM is the only content block, so the dashboard's row 0 is the sticker card.
        backend.server.stickerCampaign = Sticker("", "", "Summer stickers", 1_900_000_000_000, "Collect", "Redeem", 0, emptyList(), "CAMP-1", "Rules")
        // A returning customer, whose stored features the dashboard reads
        launchSignedIn(backend.customer)
        val (host, list) = openDashboard()
        list.getChildAt(0).findViewById<View>(R.id.sticker_card_container).performClick()
        settle()
        val rewards = host.requireActivity().tabHost(R.id.rewardsFragment).screen as RewardsFragment
        // The tap moved to the rewards tab; its pager must stand on the index the adapter gives
        // the BCM tab.
        assertEquals(rewards.adapter.indexOfTab(TabName.BCM), rewards.binding.pager.currentItem)
    }

    /** Frames run by the clock: the game's skeletons pulse until it is over, which asks for the next frame. */
    private fun runFrames() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    /** The game of the customer's minigame on the server, opened from its dashboard card, once its wheel stopped on the prize. */
    private fun playMinigame(beforeTheWin: () -> Unit = {}): MinigameFragment {
        backend.customer.features.add(Feature.MINIGAME)
        backend.server.contentBlocks = listOf(DashboardBlock(DashboardBlockName.MINIGAME, null))
        // The minigame belongs to the customer's id and is a wheel, the type the card's text and
        // the Rive view below depend on.
        backend.customer.minigames.add(Minigame(1_700_000_000_000, 1_900_000_000_000, "A free coffee", ChallengeType.generic_challenge, "MG-1", "Wheel",
            null, null, null, null, null, null, CampaignStatus.Active, CampaignViewType.Simple_challange_view, true, null,
            MinigameAttributes(MinigameType.SPIN_THE_WHEEL, "wheel_green", null), backend.customer.id))
        // A returning customer: the first start stores its features, which the second one's dashboard reads as it shows
        launchSignedIn(backend.customer)
        val (host, list) = openDashboard()
        // Paused, the choreographer runs frames only when runFrames moves the looper's clock, so
        // the animation advances in known steps.
        ShadowChoreographer.setPaused(true)
        // The dashboard card is drawn with Compose, so it is tapped through the node that carries
        // this text rather than through a view id.
        list.getChildAt(0).clickComposeText("Minigame card spin the wheel green1")
        runFrames()
        val game = host.screen as MinigameFragment
        // A depth-first search that returns the first RiveAnimationView under a view, or null when
        // there is none.
        fun View.rive(): RiveAnimationView? = this as? RiveAnimationView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).rive() } }
        beforeTheWin()
        // The wheel stops on the prize: the animation's state machine reports its reward event
        game.requireView().rive()!!.sendEvent(RiveEvent("Reward"))
        // More frames after the event let the game report the win and update its state before the
        // caller reads it.
        runFrames()
        return game
    }

    @Test
    fun aMinigameOnTheDashboardOpensItsGameWhoseWinIsReportedToTheServer() {
        // The win is reported to the server, which removes the minigame from the customer's list,
        // so the list below is empty.
        val game = playMinigame()
        assertEquals(MinigameViewState.Rewarded, game.viewModel.state)
        assertTrue(backend.customer.minigames.isEmpty())
    }

    @Test
    fun aMinigameTheServerNoLongerHoldsGivesNoRewardWhenWon() {
        // The server's list is emptied before the win, so the game ends Finished instead of
        // Rewarded.
        val game = playMinigame { backend.customer.minigames.clear() }
        assertEquals(MinigameViewState.Finished, game.viewModel.state)
    }

    @Test
    fun theDashboardShowsTheServersChallengesAndNewsWhichOpenTheirDetailsAndLink() {
        backend.customer.campaigns.add(
            Campaign(1_700_000_000_000, 1_900_000_000_000, "Fuel five times this month", ChallengeType.generic_challenge, "CH-1", "Five fills",
                null, 2, null, null, null, 5, CampaignStatus.Active, CampaignViewType.Simple_challange_view, true, null, null, null),
        )
        // A news item whose text is "Ten new stations"; its link is what the tap below hands to
        // LinkHandlerActivity.
        backend.server.news.add(NewsResponseItem("New stations open", "", "Ten new stations", "https://example.com/news"))
        val (host, list) = openDashboard()
        // Each under its block's title; the prize-winning games' title, whose blocks are empty, is left out
        assertEquals(5, list.childCount)
        // Rows 0 and 2 are block titles, the challenge sits at row 1 under its title and the news
        // card at row 3.
        assertEquals(listOf("Offers name", "News name"), listOf(0, 2).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() })
        assertEquals("Five fills", list.getChildAt(1).findViewById<TextView>(R.id.challenge_list__cell__title).text.toString())
        assertEquals("Ten new stations", list.getChildAt(3).findViewById<TextView>(R.id.card_title).text.toString())

        list.getChildAt(3).findViewById<View>(R.id.card_container).performClick()
        assertEquals(LinkHandlerActivity::class.java.name, shadowOf(host.requireActivity()).nextStartedActivity?.component?.className)
        // Tapping the challenge row navigates to its details, which show the campaign's
        // description.
        list.getChildAt(1).performClick()
        settle()
        assertEquals("Fuel five times this month", (host.screen as ChallengeDetailsFragment).binding.description.text.toString())
    }

    /** Opens the customer's scratch card, which hides 100 bonus points, from the dashboard. */
    private fun openScratchCard(): Pair<NavHostFragment, FragmentScratchcardBinding> {
        // The card's prize is credit points and its name is "100 bonus points", which the scratch
        // card screen shows as its prize name.
        backend.customer.scratchCard = ScratchCard(1_700_000_000_000, 1_900_000_000_000, "100 bonus points", ChallengeType.generic_challenge, "SC-1",
            "Summer scratch card", null, null, null, null, null, null, CampaignStatus.Active, CampaignViewType.Simple_challange_view, true, null,
            ScratchcardRewardType.CREDIT_POINTS)
        val (host, list) = openDashboard()
        // Row 1 of the dashboard's list holds the scratch card's tappable container.
        list.getChildAt(1).findViewById<View>(R.id.container).performClick()
        settle()
        return host to (host.screen as ScratchcardFragment).binding
    }

    /** A finger across the middle of the card. */
    private fun scratchAcross(card: View) {
        val y = card.height / 2f
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, y, 0))
        for (x in 0..card.width step 10) card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x.toFloat(), y, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, card.width.toFloat(), y, 0))
        // settle runs what the scratching posted, such as the call to the server, before the
        // caller checks the result.
        settle()
    }

    // Native graphics: the card's layer is read back pixel by pixel to tell how much of it is scratched off
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aScratchCardOnTheDashboardShowsItsPrizeOnceScratchedAndIsUsedUpOnTheServer() {
        val (host, scratchcard) = openScratchCard()
        assertEquals("100 bonus points", scratchcard.prizeName.text.toString())
        // The prize's label and button show only once it is won
        assertEquals(listOf(false, false), listOf(scratchcard.winLabel.isVisible, scratchcard.winButton.isVisible))
        scratchAcross(scratchcard.scratchView)
        // Scratching far enough used the card up on the server, which clears the customer's
        // scratch card.
        assertEquals(null, backend.customer.scratchCard)
        assertEquals(listOf(true, true), listOf(scratchcard.winLabel.isVisible, scratchcard.winButton.isVisible))
        scratchcard.winButton.performClick()
        settle()
        // The prize's button takes the home tab back to the dashboard.
        assertEquals(DashboardFragment::class.java, host.screen.javaClass)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aScratchCardThatTheServerNoLongerHoldsShowsTheAppsErrorWhenScratched() {
        val (_, scratchcard) = openScratchCard()
        // The card is withdrawn after the screen opened and before scratching, so the call made on
        // scratching finds nothing.
        backend.customer.scratchCard = null
        scratchAcross(scratchcard.scratchView)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_general), scratchcard.toast.messageText.text.toString())
        // Besides the general error toast, the scratch view is disabled so that it takes no more
        // scratching.
        assertEquals(false, scratchcard.scratchView.isEnabled)
    }

    /** The rate-my-shopping dialog, which the dashboard's menu (a long tap on the logo, "Show...") opens for a test purchase. */
    private fun openRateMyShopping(): NavHostFragment {
        val (host, _) = openDashboard()
        ((host.screen as DashboardFragment).binding as FragmentDashboardBinding).dashboardLogo.performLongClick()
        // The first click picks an entry of the logo's menu; the second getLatestAlertDialog reads
        // the dialog that click opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        settle()
        return host
    }

    @Test
    fun aShoppingRatingSendsTheRatingAndTheReasonsPickedOrWrittenForItAndThanks() {
        // Each rating gets its own "Thanks n" and "Why n?", so the texts shown tell which rating's
        // data the dialog used.
        val reasons = { rating: Int -> RMSChoiceData(2, listOf(RMSChoiceOption("Clean station"), RMSChoiceOption("Friendly staff")), "Thanks $rating", "Why $rating?", null) }
        // Ten entries, one for each rating from 1 to 10.
        backend.server.rateMyShopping = RMSMetadataResponse(reasons(1), reasons(2), reasons(3), reasons(4), reasons(5), reasons(6), reasons(7), reasons(8), reasons(9), reasons(10))
        val dialog = openRateMyShopping().childFragmentManager.fragments.filterIsInstance<ElreLorDialogFragment>().single().binding
        // Nothing is rated yet, so the submit button starts disabled.
        assertFalse(dialog.includedRate.submitButton.isEnabled)
        val slider = dialog.includedRate.elreLorSlider
        slider.layout(0, 0, 900, 60)
        // Laid out 900 wide, a touch released at x 900 lands on the slider's right end, which
        // picks rating 10, as the "Why 10?" check shows.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 900f, 30f, 0))
        settle()
        assertEquals("Why 10?", dialog.includedRate.reasonTitle.text.toString())
        // Child 1 of the flexbox is the second reason option, "Friendly staff".
        dialog.includedRate.flexboxLayout.getChildAt(1).performClick()
        dialog.includedRate.additionalInputEditText.setText("Long queue")
        dialog.includedRate.submitButton.performClick()
        settle()
        assertEquals("Thanks 10", dialog.includedThankYou.content.text.toString())
        // single() fails unless exactly one rating reached the server.
        val rating = backend.server.shoppingRatings.single()
        assertEquals("TEST", rating.transactionId)
        // The answers are the rating itself as "10", the reason picked and the free-text option's
        // key, whose typed text rides on the last answer.
        assertEquals(listOf("10", "Friendly staff", "rate_my_shopping_free_text_option"), rating.answers.map { it.selectedLabelTitle })
        assertEquals("Long queue", rating.answers.last().typedDescription)
    }

    @Test
    fun theRatingDialogClosesWhenItsReasonsCantBeLoaded() {
        // The server has no rate-my-shopping data set here, so loading the reasons fails and the
        // dialog closes, leaving none.
        val host = openRateMyShopping()
        assertEquals(emptyList<ElreLorDialogFragment>(), host.childFragmentManager.fragments.filterIsInstance<ElreLorDialogFragment>())
    }

    @Test
    fun theDashboardsMenuOpensTheShowcaseOfTheAppsComponents() {
        val (host, _) = openDashboard()
        ((host.screen as DashboardFragment).binding as FragmentDashboardBinding).dashboardLogo.performLongClick()
        // Entry 4 of the logo's menu opens the showcase screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4)
        settle()
        val showcase = (host.screen as ShowcaseFragment).binding
        showcase.buttonEnabled.performClick()
        // Tapping the showcase's button toggles its selected state.
        assertEquals(true, showcase.buttonEnabled.isSelected)
    }

    @Test
    fun theHowToEarnCardAfterTheNewsOpensTheGuideToTheTiersAndTheirRewards() {
        val (host, list) = openDashboard()
        // Rows without a card_title give null, whose toString() is "null", so only the card with
        // this title matches, and single() needs exactly one.
        val card = (0 until list.childCount).map(list::getChildAt).single { it.findViewById<TextView>(R.id.card_title)?.text.toString() == "How to earn points" }
        card.findViewById<View>(R.id.card_container).performClick()
        settle()
        // The guide is found among the host's child fragments, and its two pages are found among
        // the guide's own children.
        val guide = host.childFragmentManager.fragments.filterIsInstance<ZenviZaFragment>().single()
        val first = guide.childFragmentManager.fragments.filterIsInstance<ZenviZaFirstFragment>().single().binding
        // The four tiers' headings in bold over their descriptions
        assertEquals(4, (first.titleView.text as Spanned).getSpans(0, first.titleView.length(), TypefaceSpan::class.java).size)
        assertTrue(first.subtitleView.text.contains(host.getString(R.string.how_to_earn_points_description_fourth_tier)))
        val tiers = first.recyclerView
        // The first tier row's points text as the test's resources give it.
        assertEquals("How to earn points headline points bronze", tiers.getChildAt(0).findViewById<TextView>(R.id.tier_points).text.toString())
        val second = guide.childFragmentManager.fragments.filterIsInstance<ZenviZaSecondFragment>().single()
        // Its title's FAQ and terms parts in bold, each a link of its own
        val title = second.binding!!.titleView
        assertEquals(2, (title.text as Spanned).getSpans(0, title.length(), TypefaceSpan::class.java).size)
        assertEquals(listOf("faq", "terms-and-conditions"),
            listOf(R.string.guide_title_with_link, R.string.terms_and_conditions).map { title.tapLink(host.getString(it))?.substringAfterLast('/') })
        val reward = second.binding!!.recyclerView.getChildAt(0)
        // The first reward row's title and the points it needs.
        assertEquals(listOf("Money 50 title", "Needs 4000 l"), listOf(R.id.title, R.id.saved_points).map { reward.findViewById<TextView>(it).text.toString() })

        second.binding!!.actionButton!!.performClick()
        settle()
        // The guide's action button brings the tab back to the dashboard's destination.
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theMenusPersonalisedCouponModalListsTheCustomersSpecialOffersWhichOpenTheirDetail() {
        // Two assigned coupons, only the first of which is a special offer.
        for ((id, name, special) in listOf(Triple("C-1", "Free coffee", true), Triple("C-2", "Car wash", false))) {
            backend.customer.coupons.add(BenefitResponse(id, name, null, BenefitType.COUPON, null, null, null, null, null, CouponStatus.Assigned, null,
                isSpecialOffer = special, reusability = null, usageNumber = null, limitedToSeS = null, sesIds = null, startTime = null, endTime = null,
                tags = null, offerType = null, displayTextKey = null, disclaimerTextKey = null))
        }
        val (host, _) = openDashboard()
        ((host.screen as DashboardFragment).binding as FragmentDashboardBinding).dashboardLogo.performLongClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // Entry 0 of the logo's menu opens a second list, whose entry 7 opens the personal offers
        // modal.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7)
        settle()
        val modal = host.childFragmentManager.fragments.filterIsInstance<PersonalOffersDialogFragment>().single()
        // Collects every view with the card_title id under a view, searching its whole tree depth
        // first.
        fun cards(v: View): List<View> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { cards(v.getChildAt(it)) } else listOfNotNull(v.takeIf { it.id == R.id.card_title })
        val titles = cards(modal.requireView())
        // Only the special offer is listed; the car wash coupon is left out.
        assertEquals(listOf("Free coffee"), titles.map { (it as TextView).text.toString() })

        (titles.single().parent as View).findViewById<View>(R.id.card_container).performClick()
        settle()
        // The coupon's detail screen gets the coupon's id as its rewardId argument.
        assertEquals("C-1", (host.screen as CouponDetailFragment).navArgsLazy.value.rewardId)
    }

    /** The dashboard's primary button, once the dashboard has loaded. */
    private fun NavHostFragment.primaryButton() = ((screen as DashboardFragment).binding as FragmentDashboardBinding).dashboardPrimaryActionButton

    @Test
    fun theHistoryButtonOpensTheRecentActivityListingTheCustomersActivities() {
        // One credit activity of 42 points, which the recent activity list shows as "+42".
        backend.customer.activities.add(LoyaltyActivityDetailsResponse(ActionId.PURCHASE, ActivityType.CREDIT, 42, 1_700_000_000_000, "Fuel purchase",
            UnitType.Points, null, null, "T-1", null, null, "HUF", 15_000))
        val (host, _) = openDashboard()
        // With no fueling under way, the primary button reads "History".
        assertEquals("History", host.primaryButton().text.toString())
        host.primaryButton().performClick()
        settle()
        // The button moves to the rewards tab, whose screen is then the recent activity list.
        val list = (host.requireActivity().tabHost(R.id.rewardsFragment).screen as RecentActivityFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals("+42", list.getChildAt(0).findViewById<TextView>(R.id.payment_activity_date).text.toString())
    }

    @Test
    fun aFuelingUnderWayMakesTheButtonContinueThePaymentOnItsFuelingPage() {
        // A fuel transaction under way for this customer turns the primary button into "Continue
        // payment".
        backend.server.fuelTransactions["F-1"] = BackendServer.FuelTransaction("F-1", backend.customer.id, "ST-1", 3, 1_000_000, "card-1")
        val (host, _) = openDashboard()
        assertEquals("Continue payment", host.primaryButton().text.toString())
        host.primaryButton().performClick()
        settle()
        // The button opens the fueling page for transaction "F-1".
        assertEquals("F-1", (host.screen as FuelingInfoFragment).fuelingInfoData.transactionId)
    }
}
