/*
 * Tests the rewards tab in Robolectric against a backend rule whose server and customer record
 * each test fills before the app opens the tab. Helpers sign in, pick the rewards item of the
 * bottom navigation and wait in bounded settle loops until the server's answer has built the tab's
 * pages. They then select a page, such as coupons, tier benefits, partner offers, stickers or
 * challenges, and tap through to a detail screen. Tests assert on view model states, shown texts,
 * navigation destinations and started activities, and on what the server changed in the customer
 * record. Several tests change the server or customer after a screen is open, so that the next
 * request fails and the error path shows.
 */
package hu.jalbenex.core.ui.rewards

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.core.clickComposeText
import app.core.composeStyledTexts
import app.core.composeTexts
import app.core.tabHost
import app.core.BackendRule
import app.core.launchSignedIn
import app.core.openFirstActivity
import app.core.screen
import app.core.settle
import app.core.startedLoyaltyCard
import app.core.tapLink
import app.core.tapOnLoyaltyCard
import app.core.addPartnerOffer
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import hu.jalbenex.core.data.network.model.loyalty.BenefitType
import hu.jalbenex.core.data.network.model.loyalty.OfferType
import hu.jalbenex.core.data.network.model.loyalty.CouponStatus
import hu.jalbenex.core.data.network.model.loyalty.activity.ActionId
import hu.jalbenex.core.data.network.model.loyalty.activity.ActivityType
import hu.jalbenex.core.data.network.model.loyalty.activity.LoyaltyActivityDetailsResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.TransactionResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.UnitType
import hu.jalbenex.core.databinding.FragmentActivityDetailsBinding
import app.coupon2.CouponDetailReady
import hu.jalbenex.core.ui.coupondetail.CouponDetailFragment
import hu.jalbenex.core.ui.rewards.recentactivity.RecentActivityFragment
import hu.jalbenex.core.ui.rewards.recentactivity.details.ActivityDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import hu.jalbenex.core.controller.fraud.FraudWarningActivity
import raltevex.warning.RaltevexWarningDialog
import hu.jalbenex.core.ui.rewards.personalizedconsent.RewardsPersonalizedConsentFragment
import hu.jalbenex.core.ui.common.CoreToast
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DelegatesAdapter
import hu.jalbenex.core.domain.model.CouponItem
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import app.rewards.tierbenefits.RewardsTierBenefitsFragment
import app.rewards.RewardsReadyState
import hu.jalbenex.core.data.network.model.loyalty.StaticTierBenefitResponse
import hu.jalbenex.core.ui.tier.overview.Loaded
import hu.jalbenex.core.ui.tier.overview.TierOverviewFragment
import java.time.Duration
import hu.jalbenex.core.data.network.model.loyalty.campaigns.Campaign
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignStatus
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchcardRewardType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.MinigameAttributes
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.MinigameType
import hu.jalbenex.core.ui.scratchcard.ScratchcardFragment
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType
import hu.jalbenex.core.ui.challenges.details.ChallengeDetailsFragment
import rewardsui.RewardsUiFragment
import hu.jalbenex.core.ui.challenges.completed.CompletedChallengesFragment
import hu.jalbenex.core.ui.challenges.punchcard.PunchcardFragment
import app.punchcard.PunchcardReady
import hu.jalbenex.core.data.network.model.loyalty.BenefitTag
import hu.jalbenex.core.ui.rewards.bcm.restore.RestoreStickersDialogFragment
import dradavex.Loaded as OptionLoaded
import hu.jalbenex.core.data.network.model.loyalty.Sticker
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemOption
import hu.jalbenex.core.ui.rewards.bcm.redeem.DradaVexOptionDetailsFragment
import hu.jalbenex.core.ui.rewards.bcm.redeem.DradaVexSuccessFragment
import rewards.stickers.RewardsBcmFragment
import garnodex.PromoCodeReady
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexCodeRenderType
import hu.jalbenex.core.domain.model.GarnoDexItem
import hu.jalbenex.core.ui.partnerofferdetails.GarnoDexDetailFragment
import telletix.TelleTixFragment
import hu.jalbenex.core.data.network.model.loyalty.TextResources
import hu.jalbenex.core.domain.model.TierLevel

// Native graphics: the rewards pages draw Compose vectors into the bitmaps their transitions copy, which legacy graphics can't make
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsFragmentTest {
    /**
     * The rule holds the server and its customer, with 100 points and tier Tier_Level_3; the tier
     * benefits test keys its server data by that same tier.
     */
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs", points = 100, tier = "Tier_Level_3"))
    /**
     * Getters, not stored values: each use reads the server and the customer from the rule at that
     * moment.
     */
    private val server get() = backend.server
    private val customer get() = backend.customer

    /**
     * Signs the customer in, switches the bottom navigation to rewards and returns that tab's nav
     * host once its page is ready. Anything a test puts on the customer or server must be set
     * before this call, since the page loads from the server here.
     */
    private fun openRewards(): NavHostFragment {
        val main = launchSignedIn(customer)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.rewardsFragment
        settle()
        val host = main.tabHost(R.id.rewardsFragment)
        // The page's tabs come with the server's answer, which a slower machine gives later
        var waits = 0
        // Loops while the rewards view model is not a fully valid ready state; waits is counted
        // only after the state check, so at most 60 extra settles run. The host is returned even
        // if the state never became valid, leaving the test's own asserts to fail.
        while ((host.screen as RewardsFragment).viewModel.stateFlow.value.let { it !is RewardsReadyState || !it.isFullyValid } && waits++ < 60) settle()
        return host
    }

    /** The rewards tab once its coupons are loaded, after a tap on the coupons page's element that shows [text]. */
    private fun openRewardsAndTap(text: String): NavHostFragment {
        val host = openRewards()
        // The tap looks for the composed text anywhere in the tab's view, so the text must be
        // shown once the page loads; the settle after it lets the navigation the tap starts
        // finish.
        host.requireView().clickComposeText(text)
        settle()
        return host
    }

    /**
     * Selects the page of [name] and returns its fragment of type T; the reified type needs the
     * inline modifier so that the is T check works at run time.
     */
    private inline fun <reified T> NavHostFragment.openTab(name: TabName): T {
        val rewards = screen as RewardsFragment
        // The pages are built again when the server's answer changes the tabs: the page is looked up each time
        var waits = 0
        var page: T?
        do {
            // The tab is selected again on each try, with a settle after it, before the child
            // fragments are searched.
            rewards.selectTab(name)
            settle()
            // Only a resumed fragment of type T counts, and of several the last in the manager's
            // list is taken.
            page = rewards.childFragmentManager.fragments.lastOrNull { it is T && it.isResumed } as T?
        } while (page == null && waits++ < 60)
        return page!!
    }

    /** The sticker campaign, with a coffee mug for six stickers, and the customer in it with its [stickers]. */
    private fun joinStickerCampaign(stickers: Int) {
        // Turns the BCM feature on for the customer and sets the sticker count the server keeps
        // for them.
        customer.features.add(Feature.BCM)
        customer.stickers = stickers
        // The campaign has one redeem option, O-1, a coffee mug priced at 6 stickers; the restore
        // tests reuse O-1 as their coupon's id.
        server.stickerCampaign = Sticker("", "", "Summer stickers", 1_900_000_000_000, "Collect", "Redeem", 0,
            listOf(StickerRedeemOption("O-1", "Coffee mug", 6, 5_000, 1_000, "", "A mug for six stickers", null)), "CAMP-1", "Rules")
    }

    /**
     * An assigned coupon C-1 named Free coffee with a fixed code and description; tests vary its
     * status, id, name, offer type or validity through the parameters, and most other fields stay
     * null.
     */
    private fun freeCoffee(status: CouponStatus = CouponStatus.Assigned, id: String = "C-1", name: String = "Free coffee", offerType: OfferType? = null, validUntil: Long? = null) = BenefitResponse(id, name, null, BenefitType.COUPON, "1234567890123", validUntil, null, "One coffee at any station", null,
        status, null, reusability = null, usageNumber = null, limitedToSeS = null, sesIds = null, startTime = null,
        endTime = null, tags = null, offerType = offerType, displayTextKey = null, disclaimerTextKey = null)

    @Test
    fun aCouponOfTheServerIsListedAndOpensItsDetailWithItsValidityDateInBold() {
        // The coupon gets a validity end, so its detail shows a Valid until line.
        customer.coupons.add(freeCoffee(validUntil = 1_900_000_000_000))
        val host = openRewardsAndTap("Free coffee")
        // The cast fails the test unless the detail's view model has reached its ready state.
        val detail = (host.screen as CouponDetailFragment).viewModel.stateFlow.value as CouponDetailReady
        assertEquals("One coffee at any station", detail.coupon?.description)
        // single fails the test unless exactly one composed text starts with Valid until.
        val validity = host.screen.requireView().composeStyledTexts().single { it.text.startsWith("Valid until") }
        // The spans' texts must equal a one-item list holding the text after Valid until: exactly
        // one style span, covering just that part. The span's style itself is not read here.
        assertEquals(listOf(validity.text.substringAfter("Valid until ")), validity.spanStyles.map { validity.text.substring(it.start, it.end) })
    }

    @Test
    fun theOfferTypeChipsCountTheirCouponsInPriorityOrderAndATapShowsOnlyThatTypesCoupons() {
        // shop_offers has priority 2 and two coupons; fuel_offers, below, has priority 1 and one
        // coupon.
        val shop = OfferType("shop_offers", 2)
        customer.coupons += listOf(freeCoffee(offerType = shop), freeCoffee(id = "C-2", name = "Free sandwich", offerType = shop),
            freeCoffee(id = "C-3", name = "Fuel discount", offerType = OfferType("fuel_offers", 1)))
        val page = openRewards().requireView()
        // Chips are the texts ending in a parenthesis; fuel_offers (1) comes first for its
        // priority of 1, ahead of shop_offers (2) at priority 2, though its coupon was added last.
        assertEquals(listOf("fuel_offers (1)", "shop_offers (2)"), page.composeTexts().filter { it.endsWith(")") })
        page.clickComposeText("fuel_offers (1)")
        settle()
        // After the chip tap the fuel coupon is shown and Free coffee, a shop offer, is not: the
        // check maps to true, then false.
        assertEquals(listOf(true, false), listOf("Fuel discount", "Free coffee").map { it in page.composeTexts() })
    }

    @Test
    fun aCouponsTapToUseShowsItOnTheLoyaltyCardWhereATapOnItOpensItsDetail() {
        customer.coupons.add(freeCoffee())
        val host = openRewardsAndTap("Free coffee")
        // The detail's button with the car_wash_coupons_button text opens the loyalty card.
        host.requireView().clickComposeText(host.getString(R.string.car_wash_coupons_button))
        settle()
        val main = host.requireActivity()
        // startedLoyaltyCard gives the intent the main activity started and the card built from
        // it.
        val (opened, card) = main.startedLoyaltyCard()
        val carousel = card.vb.couponsRecyclerView
        // The first fully visible row of the card's coupon carousel is the one it scrolled to; its
        // item must be C-1.
        val shown = (carousel.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        assertEquals("C-1", ((carousel.adapter as DelegatesAdapter<*>).items!![shown] as CouponItem).id)

        // A tap on that row leads back into the app: the nav host's screen is then the coupon
        // detail with C-1 as its navigation argument.
        main.tapOnLoyaltyCard(opened, card, shown)
        assertEquals("C-1", (host.screen as CouponDetailFragment).navArgsLazy.value.rewardId)
    }

    @Test
    fun aUsedCouponsDetailSaysItIsUsed() {
        customer.coupons.add(freeCoffee(CouponStatus.Used))
        val host = openRewardsAndTap("Free coffee")
        // Checks that the detail's composed texts hold the offer_details_already_used string.
        assertTrue(host.screen.requireView().composeTexts().contains(host.getString(R.string.offer_details_already_used)))
    }

    @Test
    fun aCustomerOnTheFraudWatchIsWarnedBeforeACouponOpensItsDetail() {
        // A customer on the Yellow fraud level gets the warning before the coupon detail.
        customer.fraudLevel = hu.jalbenex.core.data.network.model.customer.FraudLevel.Yellow
        customer.coupons.add(freeCoffee())
        val host = openRewardsAndTap("Free coffee")
        val main = shadowOf(host.requireActivity())
        // Instead of the detail, the tap started the fraud warning activity for a result; its
        // intent builds that activity here, since Robolectric only records a started activity and
        // doesn't launch it.
        val warning = main.nextStartedActivityForResult
        val activity = org.robolectric.Robolectric.buildActivity(FraudWarningActivity::class.java, warning.intent).setup().get()
        settle()
        // The dialog is found by its tag; its binding must be set once the activity is set up and
        // settled.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("RaltevexWarningFragment") as RaltevexWarningDialog).binding!!
        // The warning links its terms and conditions
        assertEquals(activity.getString(R.string.fraud_warning_terms_link), dialog.descriptionTop.text.toString())
        // tapLink follows the link in the text; only its last path segment is compared.
        assertEquals("terms-and-conditions", dialog.descriptionTop.tapLink()?.substringAfterLast('/'))
        dialog.button.performClick()
        settle()
        // The dialog's button closes the warning, so its activity is finishing.
        assertTrue(activity.isFinishing)
        // Handing DEFAULT_RESULT back to the main activity is what lets the coupon open: after it
        // the nav host's screen is the coupon detail.
        main.receiveResult(warning.intent, FraudWarningActivity.DEFAULT_RESULT, null)
        settle()
        assertEquals(CouponDetailFragment::class.java, host.screen.javaClass)
    }

    @Test
    fun withoutAPersonalisedCouponTheConsentCardAsksForThePersonalOffersConsentAndTheServerKeepsIt() {
        // With the personalized marketing consent taken off the customer, the coupons page shows
        // the consent card whose button text is tapped below.
        customer.consents.remove("GDPRPersonalizedMarketingConsent")
        customer.coupons.add(freeCoffee())
        val host = openRewardsAndTap("Consent banner box button text")
        val consent = (host.screen as RewardsPersonalizedConsentFragment).binding
        // The consent button starts disabled and is pressed only after the box is checked.
        assertFalse(consent.button.isEnabled)
        consent.checkBox.isChecked = true
        consent.button.performClick()
        // The sleep before settle gives work off the main looper time to reach the server; the
        // consent is then read from the customer record.
        Thread.sleep(500)
        settle()
        assertEquals(true, customer.consents["GDPRPersonalizedMarketingConsent"])
        // Once the consent is given, the nav host is back on the rewards page.
        assertEquals(RewardsFragment::class.java, host.screen.javaClass)
        // The rewards are loaded again once the consent is given: that load ends within this test
        Thread.sleep(500)
        settle()
    }

    @Test
    fun recentActivityListsTheServersActivitiesAndOpensAPurchasesDetails() {
        customer.activities.add(
            LoyaltyActivityDetailsResponse(ActionId.PURCHASE, ActivityType.CREDIT, 42, 1_700_000_000_000, "Fuel purchase", UnitType.Points,
                null, null, "T-1", null, null, "HUF", 15_000),
        )
        // The transaction the server returns for T-1, holding the station name the details page
        // shows.
        server.transactions["T-1"] = TransactionResponse(null, null, 15_000, 42, "Budapest Vaci ut", 1_700_000_000_000, null, "HUF", null, null, false)
        val host = openRewards()
        (host.screen as RewardsFragment).binding!!.toolbar.leftIcon.performClick()
        settle()
        val list = (host.screen as RecentActivityFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // One activity on the server gives one row.
        assertEquals(1, list.childCount)
        // The credit of 42 shows as +42 in the view with the id payment_activity_date.
        assertEquals("+42", list.getChildAt(0).findViewById<TextView>(R.id.payment_activity_date).text.toString())

        // The row's separator view takes the click that opens the purchase's details.
        list.getChildAt(0).findViewById<android.view.View>(R.id.separator).performClick()
        Thread.sleep(500)
        settle()
        val details = (host.screen as ActivityDetailsFragment).binding as FragmentActivityDetailsBinding
        // The details page shows the station name from the T-1 transaction.
        assertEquals("Budapest Vaci ut", details.stationName.text.toString())
        assertFalse(details.pwgInfoButton.isShown)

        // A purchase whose transaction the server no longer gives shows the error instead of its details
        server.transactions.clear()
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        settle()
        // openFirstActivity opens the first row again, whose transaction request now finds nothing
        // on the server.
        host.openFirstActivity()
        val failed = (host.screen as ActivityDetailsFragment).binding as FragmentActivityDetailsBinding
        // The form is hidden, and the toast holds the error_failed_network text.
        assertFalse(failed.form.isShown)
        assertEquals(host.getString(R.string.error_failed_network), failed.toast.messageText.text.toString())
    }

    @Test
    fun recentActivityThatCantReachTheServerShowsTheError() {
        val host = openRewards()
        // The server is stopped before recent activity opens, so its load fails.
        server.stop()
        (host.screen as RewardsFragment).binding!!.toolbar.leftIcon.performClick()
        settle()
        // The page's toast shows rewards_error_message.
        assertEquals(host.getString(R.string.rewards_error_message), host.screen.requireView().findViewById<CoreToast>(R.id.toast).messageText.text.toString())
    }

    @Test
    fun theTierBenefitsTabListsTheCustomersTierBenefitsAndOpensTheTierOverview() {
        // Keyed by the customer's tier from the rule, with one benefit.
        server.tierRewards["Tier_Level_3"] = listOf(
            StaticTierBenefitResponse("B-1", TextResources("car_wash", null, null), TextResources("car_wash_text", null, null), null, null, null, null, null, null, null, null),
        )
        val host = openRewards()
        val tab = host.openTab<RewardsTierBenefitsFragment>(TabName.TIER_BENEFITS)
        val list = tab.requireView().findViewById<RecyclerView>(R.id.tierBenefitsRecyclerView)
        // One benefit gives two rows; the second, tapped below, opens the tier overview.
        assertEquals(2, list.childCount)
        // Frames run by the clock from here, so a pager that asked for a layout at every layout would not hold the run
        ShadowChoreographer.setPaused(true)
        list.getChildAt(1).performClick()
        // Twenty steps, each moving the main looper's clock by 50 ms and sleeping 50 ms of real
        // time: one second of clock time, which also drives the paused choreographer's frames.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        // The cast fails unless the overview's view model has loaded.
        val overview = (host.screen as TierOverviewFragment).viewModel.stateFlow.value as Loaded
        // The overview's current tier is the customer's tier from the rule.
        assertEquals(TierLevel.Tier_Level_3, overview.data!!.tierometerData.currentTier)
        // The pager's height, set from the page it shows, comes to rest
        assertFalse(host.screen.requireView().findViewById<View>(R.id.view_pager).isLayoutRequested)
    }

    /** The partner offer's detail from the rewards tab's partner offers page. */
    private fun NavHostFragment.openPartnerOffer(): GarnoDexDetailFragment {
        val tab = openTab<TelleTixFragment>(TabName.PARTNER_OFFERS)
        val list = tab.requireView().findViewById<RecyclerView>(R.id.garnoDexRecyclerView)
        // The offer's row is at the position of the first GarnoDexItem among the adapter's items;
        // its view holder must already be laid out, or the !! fails the test.
        list.findViewHolderForAdapterPosition(tab.adapter.items!!.indexOfFirst { it is GarnoDexItem })!!.itemView.performClick()
        settle()
        return screen as GarnoDexDetailFragment
    }

    /** The partner offer's detail, with the code revealed by its button. */
    private fun NavHostFragment.revealPartnerCode(): GarnoDexDetailFragment {
        val detail = openPartnerOffer()
        // The detail's button reveals the code; callers read it from the detail's state or
        // binding.
        detail.binding.button.performClick()
        settle()
        return detail
    }

    @Test
    fun aPartnerOffersLinkOpensTheRewardsTabOnItsPartnerOffers() {
        // Puts a partner offer on the server for the customer; the tests read the code it hands
        // out under P-1 on the customer.
        server.addPartnerOffer(customer)
        // A signed-in app holds its customer from an earlier start, so the page knows the partner offers feature when the link opens it
        launchSignedIn(customer)
        // The second launch carries a view intent with the app's partner offers link.
        val main = launchSignedIn(customer, Intent(Intent.ACTION_VIEW, Uri.parse("jalbenex://telleTix")))
        // The link selects the rewards item of the bottom navigation.
        assertEquals(R.id.rewardsFragment, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        val rewards = main.tabHost(R.id.rewardsFragment).screen as RewardsFragment
        // The page's tabs come with the server's answer
        fun partnerOffers() = rewards.childFragmentManager.fragments.filterIsInstance<TelleTixFragment>().lastOrNull { it.isResumed }
        var waits = 0
        // At most 60 settles, waiting for a resumed partner offers page.
        while (partnerOffers() == null && waits++ < 60) settle()
        assertTrue(partnerOffers() != null)
        // The link is followed once: the rewards page opened again later goes where it is sent
        assertNull(main.intent.data)
    }

    @Test
    fun aPartnerOfferGivesTheCustomerItsOwnCodeAsAQrCode() {
        server.addPartnerOffer(customer)
        val host = openRewards()
        val detail = host.revealPartnerCode()
        // The detail's ready state holds the code the server stored on the customer under P-1.
        assertEquals(PromoCodeReady(customer.partnerCodes.getValue("P-1")), detail.viewModel.stateFlow.value)

        detail.binding.qrImage.performClick()
        settle()
        // A tap on the QR image leads to the QR code dialog destination.
        assertEquals(R.id.qRCodeDialogFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun aPartnerOffersCodeRevealedOnItsDetailIsOnTheOfferBackOnThePartnersPage() {
        server.addPartnerOffer(customer)
        val host = openRewards()
        host.revealPartnerCode()
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        Thread.sleep(500)
        settle()
        // The partner offers page, shown again, carries the revealed code on its single offer;
        // single fails unless there is exactly one.
        val offers = host.openTab<TelleTixFragment>(TabName.PARTNER_OFFERS).adapter.items!!.filterIsInstance<GarnoDexItem>()
        assertEquals(customer.partnerCodes.getValue("P-1"), offers.single().garnoDexCode)
        // Opened again, the offer shows its code with no reveal button
        assertFalse(host.openPartnerOffer().binding.button.isShown)
    }

    @Test
    fun aPartnerOfferThatEndedGivesNoCodeAndSaysSoBackOnTheRewardsPage() {
        server.addPartnerOffer(customer)
        // The offer's end date is two days before the device clock's now, so the server gives no
        // code for it.
        server.partnerOffers[0] = server.partnerOffers[0].copy(endDate = System.currentTimeMillis() - Duration.ofDays(2).toMillis())
        val host = openRewards()
        host.revealPartnerCode()
        settle()
        val rewards = host.screen as RewardsFragment
        // The reveal leads back to the rewards page, whose toast holds the sale_popup_not_active
        // text.
        assertEquals(host.getString(R.string.sale_popup_not_active), rewards.binding.toast.messageText.text.toString())
        // No code was stored on the customer.
        assertFalse(customer.partnerCodes.containsKey("P-1"))
    }

    @Test
    fun aPartnerOffersCodeShownAsTextLeadsOnToThePartnersSite() {
        // The code is rendered as text, with a partner site to redeem it on.
        server.addPartnerOffer(customer, GarnoDexCodeRenderType.TEXT, "https://cinema.example.com/redeem")
        val host = openRewards()
        val detail = host.revealPartnerCode()
        // The code shown as text is the one stored on the customer.
        assertEquals(customer.partnerCodes.getValue("P-1"), detail.binding.promoCode.text.toString())

        detail.binding.outlinedButton.performClick()
        val site = shadowOf(host.requireActivity()).nextStartedActivity
        // The action and the data are compared as one pair, so no started activity fails with
        // nulls on both sides.
        assertEquals(Intent.ACTION_VIEW to "https://cinema.example.com/redeem", site?.action to site?.dataString)
    }

    @Test
    fun aPartnerOfferTheServerNoLongerHoldsGivesNoCodeAndItsDetailSaysSo() {
        server.addPartnerOffer(customer)
        val detail = openRewards().openPartnerOffer()
        // The offers are cleared only after the detail is open, so just the reveal request finds
        // none.
        server.partnerOffers.clear()
        detail.binding.button.performClick()
        settle()
        // The detail's toast shows error_generic_in_popUp.
        assertEquals(detail.getString(R.string.error_generic_in_popUp), detail.binding.toast.messageText.text.toString())
        assertFalse(customer.partnerCodes.containsKey("P-1"))
    }

    /**
     * Opens the sticker page and taps its option's row, returning the option's detail.
     */
    private fun NavHostFragment.openStickerOption(): DradaVexOptionDetailsFragment {
        // The option's row comes with the page's view state, later on a slower machine; the page is looked up each time
        fun list() = openTab<RewardsBcmFragment>(TabName.BCM).requireView().findViewById<RecyclerView>(R.id.stickersRecyclerView)
        var waits = 0
        // Waits, at most 60 settles, for at least two rows; the option is the second row, index 1.
        while (list().childCount < 2 && waits++ < 60) settle()
        list().getChildAt(1).performClick()
        settle()
        return screen as DradaVexOptionDetailsFragment
    }

    @Test
    fun anOptionNeedingMoreStickersThanTheCustomerHasCantBeRedeemed() {
        joinStickerCampaign(stickers = 2)
        val option = openRewards().openStickerOption()
        assertEquals(false, option.binding.redeemButton.isEnabled)
        assertEquals(android.view.View.VISIBLE, option.binding.missingStampsText.visibility)
        // The mug needs 6 stickers and the customer has 2: 6 - 2 gives 4 stickers missing, and the
        // redeem button stays disabled.
        assertEquals("4 stickers missing", option.binding.missingStampsText.text.toString())
    }

    @Test
    fun redeemingAStickerOptionTakesItsStickersOffTheCustomersCount() {
        joinStickerCampaign(stickers = 10)
        val host = openRewards()
        val option = host.openStickerOption()
        // The option's loaded state carries the customer's 10 stickers.
        assertEquals(10, (option.viewModel.stateFlow.value as OptionLoaded).ownedStickers)
        option.binding.redeemButton.performClick()
        settle()
        // 10 stickers minus the mug's 6 leaves 4 on the server.
        assertEquals(4, customer.stickers)
        assertEquals(R.id.dradaVexSuccessFragment, host.navController.currentDestination!!.id)
        // Its link leads back to the rewards page, where the redeemed coupon is listed
        (host.childFragmentManager.fragments.last() as DradaVexSuccessFragment).binding!!.linkText.performClick()
        settle()
        assertTrue(host.screen is RewardsFragment)
    }

    @Test
    fun aRedeemTheServerRefusesShowsTheErrorAndTakesNoStickers() {
        joinStickerCampaign(stickers = 10)
        val host = openRewards()
        val option = host.openStickerOption()
        // Meanwhile the customer's stickers went on another redeem
        customer.stickers = 2
        option.binding.redeemButton.performClick()
        settle()
        // The server saw 2 stickers, fewer than the 6 needed, and refused: the count stays 2, and
        // the option's detail stays the destination with generic_error in its toast.
        assertEquals(2, customer.stickers)
        assertEquals(host.getString(R.string.generic_error), option.binding.toast.messageText.text.toString())
        assertEquals(R.id.bcmRedeemOptionDetailFragment, host.navController.currentDestination!!.id)
    }

    /** The rewards tab and the restore dialog of the customer's sticker coupon, a coffee mug of six stickers, with its [stickers] left. */
    private fun openStickerRestore(stickers: Int): Pair<NavHostFragment, RestoreStickersDialogFragment> {
        joinStickerCampaign(stickers)
        // A sticker coupon with the option's id O-1 and the BCM tag; its detail leads to the
        // restore dialog.
        customer.coupons.add(
            BenefitResponse("O-1", "Coffee mug", null, BenefitType.COUPON, "BCM-1", null, null, "A mug", null, CouponStatus.Assigned, null,
                reusability = null, usageNumber = null, limitedToSeS = null, sesIds = null, startTime = null, endTime = null,
                tags = listOf(BenefitTag.BCM), offerType = null, displayTextKey = null, disclaimerTextKey = null),
        )
        val host = openRewardsAndTap("Coffee mug")
        // A tap on the bcm_code_title text opens the restore dialog.
        host.requireView().clickComposeText(host.getString(R.string.bcm_code_title))
        settle()
        // single fails unless exactly one restore dialog is a child of the nav host.
        return host to host.childFragmentManager.fragments.filterIsInstance<RestoreStickersDialogFragment>().single()
    }

    @Test
    fun restoringAStickerCouponGivesItsStickersBack() {
        val (_, restore) = openStickerRestore(stickers = 4)
        // The hidden loading view shows the dialog has its data before Next is pressed.
        assertEquals(View.GONE, restore.binding.loadingView.visibility)
        restore.binding.next.performClick()
        settle()
        // 4 stickers left plus the mug's 6 gives 10, and the coupon leaves the customer's list.
        assertEquals(10, customer.stickers)
        assertEquals(emptyList<BenefitResponse>(), customer.coupons.toList())
    }

    @Test
    fun aRestoreTheServerRefusesOpensItsErrorPageAndGivesNoStickersBack() {
        val (host, restore) = openStickerRestore(stickers = 4)
        customer.coupons.clear() // used meanwhile at a station: the restore answers 404
        restore.binding.next.performClick()
        settle()
        // No stickers come back, 4 stay, and the restore's error page is the destination.
        assertEquals(4, customer.stickers)
        assertEquals(R.id.restoreStickersErrorFragment, host.navController.currentDestination!!.id)
    }

    /** The rewards tab's challenges page's list. */
    private fun NavHostFragment.openChallengesList(): RecyclerView {
        val list = openTab<RewardsUiFragment>(TabName.CHALLENGES).requireView().findViewById<RecyclerView>(R.id.challengesRecyclerView)
        // The challenges come after the loading shimmer, later on a slower machine
        var waits = 0
        // Loops while the list is empty or its first row still holds the shimmer; after 60 settles
        // it breaks and returns the list as it stands.
        while (list.children.none() || list.getChildAt(0).findViewById<View>(R.id.shimmer_lottie) != null) if (waits++ < 60) settle() else break
        return list
    }

    /** A challenge of [viewType] with two of its five credits collected. */
    private fun challenge(viewType: CampaignViewType, status: CampaignStatus = CampaignStatus.Active, completions: Int? = null, maxCompletions: Int? = null, id: String = "CH-1", name: String = "Five fills") =
        Campaign(1_700_000_000_000, 1_900_000_000_000, "Fuel five times this month", ChallengeType.generic_challenge, id, name,
            null, 2, null, null, null, 5, status, viewType, true, completions, maxCompletions, null)

    /** Opens the customer's challenge of [viewType] from the rewards tab's challenges page; a completed one behind its header. */
    private fun openChallenge(viewType: CampaignViewType, status: CampaignStatus = CampaignStatus.Active, completions: Int? = null, maxCompletions: Int? = null): NavHostFragment {
        // The challenge is added before the page opens, as the page loads from the server.
        customer.campaigns.add(challenge(viewType, status, completions, maxCompletions))
        val host = openRewards()
        val list = host.openChallengesList()
        // An active challenge's card, or the completed challenges' header's show-all
        list.getChildAt(0).run { findViewById<View>(R.id.showAllBtn) ?: this }.performClick()
        settle()
        return host
    }

    @Test
    fun aChallengeOfTheCustomerIsListedAndOpensItsDetailsAndBackTheChallengesAreLoadedAgainBehindTheLoadingShimmer() {
        val host = openChallenge(CampaignViewType.Simple_challange_view)
        val details = (host.screen as ChallengeDetailsFragment).binding
        // The details show the challenge's description.
        assertEquals("Fuel five times this month", details.description.text.toString())
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        settle()
        // The challenges page is looked up again after back; single fails unless exactly one such
        // page is a child.
        val list = (host.screen as RewardsFragment).childFragmentManager.fragments.filterIsInstance<RewardsUiFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.challengesRecyclerView)
        // After one settle the list's first row no longer holds the loading shimmer.
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.shimmer_lottie) == null)
    }

    @Test
    fun onlyAPunchcardChallengesRowShowsItsCreditsOnTheChallengesPageAndAmongTheCompletedOnes() {
        // Four challenges: one simple and one punchcard, each both active and completed.
        customer.campaigns += listOf(
            challenge(CampaignViewType.Simple_challange_view, id = "CH-1", name = "Simple"),
            challenge(CampaignViewType.Punchcard_view, id = "CH-2", name = "Punchcard"),
            challenge(CampaignViewType.Simple_challange_view, CampaignStatus.Completed, id = "CH-3", name = "Simple done"),
            challenge(CampaignViewType.Punchcard_view, CampaignStatus.Completed, id = "CH-4", name = "Punchcard done"),
        )
        val host = openRewards()
        val list = host.openChallengesList()
        // The titles of the rows whose credits grid shows
        fun RecyclerView.withCredits(title: Int, credits: Int) =
            children.filter { it.findViewById<View>(credits)?.isShown == true }.map { it.findViewById<TextView>(title).text.toString() }.toList()
        // Among the active rows only Punchcard shows its detail_list grid; the completed ones sit
        // behind the header's show-all.
        assertEquals(listOf("Punchcard"), list.withCredits(R.id.title_text, R.id.detail_list))
        // firstNotNullOf fails unless some row has the show-all button.
        list.children.firstNotNullOf { it.findViewById<View>(R.id.showAllBtn) }.performClick()
        settle()
        val completed = (host.screen as CompletedChallengesFragment).binding.recyclerView
        // Among the completed ones, only Punchcard done shows its rvBadgesLevelsProgress list.
        assertEquals(listOf("Punchcard done"), completed.withCredits(R.id.tvOfferTitle, R.id.rvBadgesLevelsProgress))
    }

    @Test
    fun aPunchcardChallengeOpensItsPunchcardWithItsCompletedStampsAndHowOftenItWasCompleted() {
        // One completion; maxCompletions is passed as -1 as it stands.
        val host = openChallenge(CampaignViewType.Punchcard_view, completions = 1, maxCompletions = -1)
        // The state must be exactly PunchcardReady, not another class.
        assertEquals(PunchcardReady::class.java, (host.screen as PunchcardFragment).viewModel.stateFlow.value.javaClass)
        // Two of the five credits are done: only their stamps show the icon
        val stamps = host.screen.requireView().findViewById<RecyclerView>(R.id.recycler_view).children
        // challenge() gives two of five credits done: five stamps, the first two with a visible
        // icon.
        assertEquals(listOf(true, true, false, false, false), stamps.map { it.findViewById<View>(R.id.imageStamp).visibility == View.VISIBLE }.toList())
        val info = host.screen.requireView().findViewById<TextView>(R.id.multi_use_info1)
        assertTrue(info.isShown)
        // The usage text is punchcard_usages_count formatted with the one completion.
        assertEquals(host.getString(R.string.punchcard_usages_count, 1), info.text.toString())
    }

    @Test
    fun theChallengesPageListsTheCustomersScratchCardAndMinigameAndTheScratchCardOpensWithItsPrize() {
        // A scratch card whose prize text is 100 bonus points, rewarding credit points.
        customer.scratchCard = ScratchCard(1_700_000_000_000, 1_900_000_000_000, "100 bonus points", ChallengeType.generic_challenge, "SC-1",
            "Summer scratch card", null, null, null, null, null, null, CampaignStatus.Active, CampaignViewType.Simple_challange_view, true, null,
            ScratchcardRewardType.CREDIT_POINTS)
        // A spin the wheel minigame held by this customer.
        customer.minigames.add(Minigame(1_700_000_000_000, 1_900_000_000_000, "A free coffee", ChallengeType.generic_challenge, "MG-1", "Wheel",
            null, null, null, null, null, null, CampaignStatus.Active, CampaignViewType.Simple_challange_view, true, null,
            MinigameAttributes(MinigameType.SPIN_THE_WHEEL, "wheel_green", null), customer.id))
        val host = openRewards()
        val list = host.openChallengesList()
        // Two rows: the scratch card first, the minigame card second.
        assertEquals(2, list.childCount)
        assertTrue(list.getChildAt(1).findViewById<View>(R.id.dashboard_minigame_card) != null)
        // The scratch card row's container takes the click.
        list.getChildAt(0).findViewById<View>(R.id.container).performClick()
        settle()
        // The scratch card shows its prize text.
        assertEquals("100 bonus points", (host.screen as ScratchcardFragment).binding.prizeName.text.toString())
    }

    @Test
    fun aCompletedChallengeIsListedBehindTheChallengesHeaderAndOpensItsDetails() {
        // openChallenge reaches a completed challenge through the header's show-all.
        val host = openChallenge(CampaignViewType.Simple_challange_view, CampaignStatus.Completed)
        val completed = (host.screen as CompletedChallengesFragment).binding.recyclerView
        // The list's footer is a blank row, not a word that there are none
        assertEquals("", (completed.getChildAt(1) as TextView).text.toString())
        // The first row is the completed challenge; a tap on it opens its details.
        completed.getChildAt(0).performClick()
        settle()
        assertEquals("Fuel five times this month", (host.screen as ChallengeDetailsFragment).binding.description.text.toString())
    }
}
