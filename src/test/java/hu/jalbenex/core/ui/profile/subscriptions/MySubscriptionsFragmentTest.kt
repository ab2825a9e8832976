/*
 * Tests the subscription flows against the simulated backend: the profile's list, the subscription
 * detail and edit screens, the rewards tab, the loyalty card, the dashboard and the purchase flow.
 * subscription builds the server's items, and the private helpers build on one another. openDetail
 * feeds openEdit. openRewardsSubscriptions feeds openEditOnTheRewardsTab and subscribeToTheOffer,
 * which in turn feeds openTheOffersConfirmation and payForTheOffer. A purchase runs through the
 * confirmation, then the PIN, then the card in the drop-in, and the server only records it after
 * giveTheCard. Tests check the backend customer's subscriptions, cards and addresses, and read
 * fragments' bindings and view models to see what the screens hold.
 */
package hu.jalbenex.core.ui.profile.subscriptions

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.BackendRule
import app.core.confirmQuit
import app.core.createPin
import app.core.saveAddress
import app.core.addressRows
import app.core.chooseBillingAddress
import app.core.CoreApplication
import app.core.launchSignedIn
import app.core.openFromProfile
import app.core.openProfile
import app.core.tapRow
import app.ui.binding.ProfileFragmentBinding
import hu.jalbenex.core.ui.profile.ProfileFragment
import app.core.openLatestActivity
import app.core.screen
import app.core.settle
import app.core.startedLoyaltyCard
import app.core.tapOnLoyaltyCard
import app.core.tabHost
import app.core.typePin
import app.di.derivePinKey
import backend.BackendServer
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import com.adyen.checkout.dropin.DropIn
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.loyalty.activity.ActionId
import hu.jalbenex.core.data.network.model.loyalty.activity.ActivityType
import hu.jalbenex.core.data.network.model.loyalty.activity.LoyaltyActivityDetailsResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.PaymentMethod
import hu.jalbenex.core.data.network.model.loyalty.activity.TransactionItem
import hu.jalbenex.core.data.network.model.loyalty.activity.TransactionResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.UnitType
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.RewardsSubscriptionsShimmerLoadingView
import hu.jalbenex.core.domain.model.subscription.MemberCountry
import hu.jalbenex.core.domain.model.subscription.SubscriptionBillingDetails
import hu.jalbenex.core.domain.model.subscription.SubscriptionInstance
import hu.jalbenex.core.domain.model.subscription.AlertBannerType
import hu.jalbenex.core.domain.model.subscription.SubscriptionInstanceStatus
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.domain.model.subscription.SubscriptionStatus
import hu.jalbenex.core.ui.pap.addyourbillingaddress.AddYourBillingAddressFragment
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardFragment
import hu.jalbenex.core.ui.profile.subscriptionactivitydetails.SubscriptionActivityDetailsFragment
import hu.jalbenex.core.ui.rewards.RewardsFragment
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.databinding.FragmentDashboardBinding
import hu.jalbenex.core.data.network.model.dashboard.DashboardBlock
import hu.jalbenex.core.domain.model.dashboard.DashboardBlockName
import hu.jalbenex.core.ui.rewards.TabName
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment
import hu.jalbenex.core.ui.subscription.purchaseflow.succes.PurchaseFlowSuccessFragment
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingFragment
import hu.jalbenex.core.ui.subscription.purchaseflow.welcome.PurchaseFlowWelcomeFragment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.cancel.CancelSubscriptionDialogFragment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.adapter.DelegatesAdapter
import hu.jalbenex.core.domain.model.subscription.RedeemItem
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import subscriptions.SubscriptionsFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MySubscriptionsFragmentTest {
    /**
     * One signed-up customer, whose subscriptions, cards, addresses and PIN hash the tests seed on
     * the server and check afterwards.
     */
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))

    /**
     * Only a subscribed item gets a SubscriptionInstance, with the id "<id>-1", card-1 and the
     * billing address "home". Its two timestamps lie 2,592,000,000 ms apart, which is 30 days and
     * matches renewalPeriod 30.
     */
    private fun subscription(id: String, title: String, subscribed: Boolean) = SubscriptionItem(
        id = id, status = SubscriptionStatus.ACTIVE, title = title, name = title, description = null, localDescription = null, reusability = 4,
        discountedPriceTimeFrame = null, discountedPrice = null, price = 2_990, imagePrimary = "", imageSecondary = null, subscriptionTag = null,
        renewalPeriod = 30, country = MemberCountry.HU, company = "HU", type = null, voucherDefinition = null, vatRate = 27, isSubscribed = subscribed,
        subscriptionInstance = if (!subscribed) null else SubscriptionInstance("$id-1", SubscriptionInstanceStatus.ACTIVE, 1_700_000_000_000, null, 1_702_592_000_000,
            null, "card-1", MemberCountry.HU, "HU", 2_990.0, null, null, 4, SubscriptionBillingDetails("home"), emptyList(), null, null, false, false),
    )

    /**
     * The current screen's view, shortening the many lookups below.
     */
    private val NavHostFragment.shown get() = screen.requireView()

    @Test
    fun theSubscriptionsTheCustomerHoldsAreListedAndOpenTheirDetails() {
        // The whole check lives in openDetail's assertions.
        openDetail()
    }

    @Test
    fun theListsFooterOpensTheRewardsTab() {
        backend.customer.features.add(Feature.SUBSCRIPTIONS)
        backend.customer.subscriptions.add(subscription("S-1", "Car wash club", subscribed = true))
        val host = openFromProfile(backend.customer, R.string.profile_my_subscriptions)
        val list = host.shown.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1000, 5000) }
        // The footer is a TextView placed directly in the list, found by its text among the
        // laid-out children.
        list.children.first { (it as? TextView)?.text == host.getString(R.string.subscriptions_list_footer) }.performClick()
        settle()
        // The footer moves the bottom navigation to the rewards tab.
        assertEquals(R.id.rewardsFragment, (host.requireActivity() as MainActivity).vb.bottomNavigation.selectedItemId)
    }

    @Test
    fun aListTheServerFailsToLoadClosesBackToTheProfileWhichSaysSo() {
        backend.customer.features.add(Feature.SUBSCRIPTIONS)
        val host = openProfile(backend.customer)
        // The server stops after the profile has loaded, so only the subscription list's request
        // fails.
        backend.server.stop()
        host.tapRow(R.string.profile_my_subscriptions)
        Thread.sleep(500)
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)) // its message reaches the profile a moment later
        val profile = host.screen as ProfileFragment
        // The list closes back to the profile, and the profile's own toast carries the error.
        assertEquals(host.getString(R.string.mol_prepaid_recharge_recharge_failed), (profile.binding as ProfileFragmentBinding).errorToast.messageText.text.toString())
    }

    /** The detail of the subscription the customer holds ([cancelled] or not, its [banner] as the server sets it), opened from the profile's list of its subscriptions. */
    private fun openDetail(cancelled: Boolean = false, banner: AlertBannerType? = null): NavHostFragment {
        backend.customer.features.add(Feature.SUBSCRIPTIONS)
        val held = subscription("S-1", "Car wash club", subscribed = true)
        // A cancelled subscription gets both the CANCELLED status and the CANCELLED banner;
        // otherwise only the given banner is set, and it is null by default.
        backend.customer.subscriptions.add(
            if (cancelled) held.copy(subscriptionInstance = held.subscriptionInstance!!.copy(status = SubscriptionInstanceStatus.CANCELLED, alertBanner = AlertBannerType.CANCELLED))
            else held.copy(subscriptionInstance = held.subscriptionInstance!!.copy(alertBanner = banner)),
        )
        // An unsubscribed item is added to check that the profile's list shows only the
        // subscriptions held.
        backend.customer.subscriptions.add(subscription("S-2", "Coffee club", subscribed = false))
        val host = openFromProfile(backend.customer, R.string.profile_my_subscriptions)
        val list = host.screen.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1000, 5000) }
        // Collects the text of every TextView under a view: a TextView gives its own text, a
        // ViewGroup the texts of all its descendants, and any other view none.
        fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) } ?: (this as? ViewGroup)?.children?.flatMap { it.texts() }?.toList().orEmpty()
        // The row is matched by the title anywhere in its view tree, because the title sits inside
        // nested views.
        val row = list.children.firstOrNull { "Car wash club" in it.texts() }
        assertTrue(list.children.none { "Coffee club" in it.texts() })

        row!!.performClick()
        settle()
        assertTrue(host.screen is SubscriptionDetailFragment)
        // The detail's view model holds the tapped subscription, S-1.
        assertEquals("S-1", (host.screen as SubscriptionDetailFragment).viewModel.subscription.id)
        return host
    }

    /** The edit screen of the subscription the customer holds, with its card and billing address from the server. */
    private fun openEdit(): NavHostFragment {
        val host = openDetail()
        // The edit screen loads the subscription's card and address from the server, so a
        // real-time pause and settle follow the tap.
        host.shown.findViewById<View>(R.id.editSubscription).performClick()
        Thread.sleep(500)
        settle()
        assertTrue(host.screen is EditSubscriptionFragment)
        return host
    }

    @Test
    fun anEditScreenWhoseDataTheServerFailsToLoadSaysSo() {
        val host = openDetail()
        // The server stops after the detail has opened, so only the edit screen's loads fail; the
        // screen still opens and shows its toast.
        backend.server.stop()
        host.shown.findViewById<View>(R.id.editSubscription).performClick()
        Thread.sleep(500)
        settle()
        assertTrue(host.screen is EditSubscriptionFragment)
        assertEquals(View.VISIBLE, host.shown.findViewById<CoreToast>(R.id.coreToast).visibility)
    }

    /**
     * Office is not primary, so next to Home it is the address the subscription can be moved to.
     */
    private val office = BillingAddressData(id = "office", friendlyName = "Office", countryCode = "HU", street = "Vaci ut", houseNumber = "1", postalCode = "1062", city = "Budapest", primaryBillingAddress = false)

    @Test
    fun editingMovesTheSubscriptionToAnotherBillingAddressOnTheServer() {
        backend.customer.billingAddresses.add(BillingAddressData(id = "home", friendlyName = "Home", countryCode = "HU", street = "Fo utca", houseNumber = "12", postalCode = "1011", city = "Budapest", primaryBillingAddress = true))
        backend.customer.billingAddresses.add(office)
        val host = openEdit()
        // The edit screen starts on Home because the subscription's billing details name "home".
        assertEquals("Home", host.shown.findViewById<TextView>(R.id.billingAddressName).text.toString())

        host.shown.findViewById<View>(R.id.useAnotherAddressButton).performClick()
        settle()
        host.chooseBillingAddress("Office")
        Thread.sleep(500)
        settle()
        assertTrue(host.screen is EditSubscriptionFragment)
        // The choice reaches the server without a separate save on the edit screen.
        assertEquals("office", backend.customer.subscriptions[0].subscriptionInstance!!.billingAddress!!.id)
        assertEquals("Office", host.shown.findViewById<TextView>(R.id.billingAddressName).text.toString())

        // Back on the detail, which holds the subscription the edit changed
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)) // its result reaches the detail a moment later
        assertEquals("office", (host.screen as SubscriptionDetailFragment).viewModel.subscription.subscriptionInstance!!.billingAddress!!.id)
    }

    @Test
    fun editingMovesTheSubscriptionToAnotherCardAfterThePinOnTheServer() {
        backend.customer.cards.add(StoredPaymentMethod("scheme", "Card", "card-1", "visa", "1111", "03", "2030"))
        // The second card becomes row 1 of the stored card list.
        backend.customer.cards.add(StoredPaymentMethod("scheme", "Card", "card-2", "mc", "2222", "04", "2031"))
        backend.customer.pinHash = derivePinKey("1111", backend.customer.id)
        val host = openEdit()

        host.shown.findViewById<View>(R.id.useAnotherPaymentMethodButton).performClick()
        settle()
        val cards = (host.screen as SelectStoredCardFragment).binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 5000) }
        // Row 1 is card-2; continue then asks for the PIN before the card is applied.
        cards.getChildAt(1).performClick()
        (host.screen as SelectStoredCardFragment).binding.continueButton.performClick()
        Thread.sleep(500)
        settle()
        // Tapping the one key once per PIN step matches the hash derived from "1111".
        host.shown.typePin(R.id.digitOne, host.shown.resources.getInteger(R.integer.pin_entry_code_steps))
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)); settle() } // the PIN's result reaches the card list, whose result reaches the edit screen
        Thread.sleep(500)
        settle()
        assertTrue(host.screen is EditSubscriptionFragment)
        assertEquals("card-2", backend.customer.subscriptions[0].subscriptionInstance!!.bankCardId)
    }

    @Test
    fun aCardAddedOnTheStoredCardListAfterThePinIsOnTheServerAndShownThereSelected() {
        backend.customer.cards.add(StoredPaymentMethod("scheme", "Card", "card-1", "visa", "1111", "03", "2030"))
        backend.customer.pinHash = derivePinKey("1111", backend.customer.id)
        val host = openEdit()
        host.shown.findViewById<View>(R.id.useAnotherPaymentMethodButton).performClick()
        settle()
        val page = host.screen as SelectStoredCardFragment
        // With one stored card, row 1 is the add row, whose button starts the PIN and then the
        // drop-in.
        page.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 5000) }.getChildAt(1).findViewById<View>(R.id.button).performClick()
        Thread.sleep(500)
        settle()
        host.shown.typePin(R.id.digitOne, host.shown.resources.getInteger(R.integer.pin_entry_code_steps))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)) // the PIN's code reaches the card list
        settle()
        // The card number ends in 4444, which is what the server stores as lastFour.
        DropIn.submit(PaymentComponentData(CardPaymentMethod("test_5555555555554444", "test_04", "test_2031", "mc")))
        Thread.sleep(500)
        settle()
        assertEquals(listOf("1111", "4444"), backend.customer.cards.map { it.lastFour })
        // The card list page stays on screen and does not go back to the edit screen.
        assertSame(page, host.screen)
        val shown = page.adapter.data!!.filterIsInstance<StoredCard>()
        // The new card is shown and selected, the old one is not, and continue is enabled.
        assertEquals(listOf("1111" to false, "4444" to true), shown.map { it.lastFourDigit to it.isSelected })
        assertTrue(page.binding.continueButton.isEnabled)
    }

    /** On the edit screen: the renewal popup's cancel, which cancels on the server and opens the rewards tab. */
    private fun NavHostFragment.cancelFromTheRenewalPopup() {
        // The info button opens the renewal popup; single fails unless exactly one
        // CancelSubscriptionDialogFragment is among the host's child fragments.
        shown.findViewById<View>(R.id.infoButton).performClick()
        settle()
        val popup = childFragmentManager.fragments.filterIsInstance<CancelSubscriptionDialogFragment>().single()
        popup.dialog!!.findViewById<View>(R.id.cancelButton).performClick()
        Thread.sleep(500)
        settle()
        assertEquals(SubscriptionInstanceStatus.CANCELLED, backend.customer.subscriptions[0].subscriptionInstance!!.status)
        // Whether the edit was reached from the profile or from the rewards tab, the cancel
        // selects the rewards tab.
        assertEquals(R.id.rewardsFragment, (requireActivity() as MainActivity).vb.bottomNavigation.selectedItemId)
    }

    @Test
    fun cancellingFromTheRenewalPopupCancelsOnTheServerAndOpensTheRewardsSubscriptions() {
        openEdit().cancelFromTheRenewalPopup()
    }

    /** The edit screen of the subscription the customer holds, opened from the rewards page's subscriptions. */
    private fun openEditOnTheRewardsTab(): NavHostFragment {
        backend.customer.features.add(Feature.SUBSCRIPTIONS)
        backend.customer.subscriptions.add(subscription("S-1", "Car wash club", subscribed = true))
        (RuntimeEnvironment.getApplication() as CoreApplication).persistentDataSource.isSubscriptionOnboardingFirstDisplay = false
        // The onboarding flag was just turned off, so the tap below opens the detail directly; the
        // onboarding test leaves the flag on.
        val (host, page) = openRewardsSubscriptions()
        // The subscriptions list holds a nested delegatesRecycler, which is laid out so that its
        // item container exists to be tapped.
        page.findViewById<RecyclerView>(R.id.delegatesRecycler).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
            .findViewById<View>(R.id.item_container).performClick()
        settle()
        host.shown.findViewById<View>(R.id.editSubscription).performClick()
        Thread.sleep(500)
        settle()
        assertTrue(host.screen is EditSubscriptionFragment)
        return host
    }

    @Test
    fun aSubscriptionCancelledOnTheRewardsTabLeadsBackToItsSubscriptionsThere() {
        val host = openEditOnTheRewardsTab()
        host.cancelFromTheRenewalPopup()
        // When the edit was opened from the rewards tab, the cancel ends on the rewards page in
        // that same host.
        assertTrue(host.screen is RewardsFragment)
    }

    @Test
    fun aBillingAddressAddedOnTheAddressListWhileEditingOnTheRewardsTabIsTheSubscriptionsOnTheServer() {
        backend.server.billingCountries.add(BillingCountriesResponse("HU", "country_hungary", false))
        backend.customer.billingAddresses.add(BillingAddressData(id = "home", friendlyName = "Home", countryCode = "HU", street = "Fo utca", houseNumber = "12", postalCode = "1011", city = "Budapest", primaryBillingAddress = true))
        val host = openEditOnTheRewardsTab()
        host.shown.findViewById<View>(R.id.useAnotherAddressButton).performClick()
        settle()
        // The list's add button opens the address form; once it is saved, the list shows the new address, chosen
        host.addressRows.firstNotNullOf { it.findViewById<View>(R.id.button) }.performClick()
        settle()
        saveAddress(host, "Bem rakpart")
        host.chooseBillingAddress(null)
        Thread.sleep(500)
        settle()
        assertTrue(host.screen is EditSubscriptionFragment)
        // The server assigns the new address's id, so the id is found by its street.
        assertEquals(backend.customer.billingAddresses.single { it.street == "Bem rakpart" }.id, backend.customer.subscriptions[0].subscriptionInstance!!.billingAddress!!.id)
    }

    @Test
    fun aCancelledSubscriptionIsRenewedFromItsDetailOnTheServer() {
        // On a cancelled subscription the edit link renews it on the server, and the screen stays
        // on the detail.
        val host = openDetail(cancelled = true)
        host.shown.findViewById<View>(R.id.editSubscription).performClick()
        Thread.sleep(500)
        settle()
        assertEquals(SubscriptionInstanceStatus.ACTIVE, backend.customer.subscriptions[0].subscriptionInstance!!.status)
        assertTrue(host.screen is SubscriptionDetailFragment)
    }

    @Test
    fun aSubscriptionTappedOnTheLoyaltyCardOpensItsDetailOnTheRewardsTabAboveItsSubscriptionsPage() {
        backend.customer.features.add(Feature.SUBSCRIPTIONS)
        val held = subscription("S-1", "Car wash club", subscribed = true)
        // A redeem item is what puts the subscription into the loyalty card's coupon carousel.
        backend.customer.subscriptions.add(held.copy(subscriptionInstance = held.subscriptionInstance!!.copy(redeemItems = listOf(RedeemItem("1234567890123")))))
        val main = launchSignedIn(backend.customer)
        main.findViewById<View>(R.id.fab).performClick()
        settle()
        val (opened, card) = main.startedLoyaltyCard()
        val carousel = card.vb.couponsRecyclerView
        // The carousel's adapter mixes item types, so the subscription's position is found by type
        // and scrolled to, which creates its view before the tap.
        val row = (carousel.adapter as DelegatesAdapter<*>).items!!.indexOfFirst { it is SubscriptionItem }
        carousel.scrollToPosition(row)
        settle()
        main.tapOnLoyaltyCard(opened, card, row)
        // The tap opens the detail in the rewards tab's host.
        val host = main.tabHost(R.id.rewardsFragment)
        assertEquals("S-1", (host.screen as SubscriptionDetailFragment).viewModel.subscription.id)

        main.onBackPressedDispatcher.onBackPressed()
        settle()
        val rewards = host.screen as RewardsFragment
        // Back lands on the rewards page with its subscriptions tab current.
        assertEquals(rewards.adapter.indexOfTab(TabName.SUBSCRIPTIONS), rewards.binding.pager.currentItem)
    }

    @Test
    fun aRenewalTheServerRefusesShowsTheAppsError() {
        val host = openDetail(cancelled = true)
        // Renaming the server's item to S-3 leaves the app asking for S-1, which the server no
        // longer holds, so the renewal is refused.
        backend.customer.subscriptions[0] = backend.customer.subscriptions[0].copy(id = "S-3")
        host.shown.findViewById<View>(R.id.editSubscription).performClick()
        Thread.sleep(500)
        settle()
        assertEquals(host.getString(R.string.generic_error), (host.screen as SubscriptionDetailFragment).binding.toast.messageText.text.toString())
    }

    @Test
    fun aSubscriptionWaitingForItsPaymentOffersToChangeThePaymentInsteadOfItsEditLink() {
        // The WAITING_FOR_PAYMENT banner turns the bottom button into a payment change, hides the
        // edit link and shows the payment error text.
        val host = openDetail(banner = AlertBannerType.WAITING_FOR_PAYMENT)
        val button = host.shown.findViewById<TextView>(R.id.subscribeButton)
        assertTrue(button.isEnabled)
        assertEquals(host.getString(R.string.subscription_detail_bottom_button_label_payment), button.text.toString())
        assertFalse(host.shown.findViewById<View>(R.id.editSubscription).isShown)
        assertEquals(host.getString(R.string.subscription_detail_payment_error), host.shown.findViewById<TextView>(R.id.errorText).text.toString())

        // The payment button leads to the edit screen.
        button.performClick()
        Thread.sleep(500)
        settle()
        assertTrue(host.screen is EditSubscriptionFragment)
    }

    @Test
    fun aSubscriptionPaymentOpensFromRecentActivityWithTheServersDetails() {
        backend.customer.activities.add(
            LoyaltyActivityDetailsResponse(ActionId.PURCHASE, ActivityType.CREDIT, 10, 1_700_000_000_000, "Car wash club", UnitType.Points,
                null, PaymentStatus.COMPLETED, "SUB-1", PaymentMethod.SUBSCRIPTION, null, "HUF", 2_990),
        )
        // The transaction is keyed by the activity's id, SUB-1; its two amounts differ, 1,990 and
        // 2,990, and the original price is expected to show.
        backend.server.transactions["SUB-1"] = TransactionResponse(1_990, listOf(TransactionItem("Car wash club", 1, false)), 2_990, 10, null,
            1_700_000_000_000, null, "HUF", null, null, false)
        val host = openLatestActivity(backend.customer)
        // With PaymentMethod.SUBSCRIPTION, the latest activity opens the subscription activity
        // details.
        assertTrue(host.screen is SubscriptionActivityDetailsFragment)
        assertEquals("Car wash club", host.screen.requireView().findViewById<TextView>(R.id.productName).text.toString())
        assertEquals(View.VISIBLE, host.screen.requireView().findViewById<View>(R.id.originalPrice).visibility)
    }

    /** The rewards tab's subscriptions page, signed in: its host and its laid-out list. */
    private fun openRewardsSubscriptions(): Pair<NavHostFragment, RecyclerView> {
        val main = launchSignedIn(backend.customer)
        // Selecting the rewards item creates that tab's host and its RewardsFragment.
        main.vb.bottomNavigation.selectedItemId = R.id.rewardsFragment
        settle()
        val host = main.tabHost(R.id.rewardsFragment)
        val rewards = host.screen as RewardsFragment
        // The list loads from the server behind a shimmer, which a slower machine shows for longer; the page's tabs
        // are built again when the server's answer changes them, so the subscriptions page is looked up each time
        fun page() = rewards.childFragmentManager.fragments.filterIsInstance<SubscriptionsFragment>().lastOrNull { it.isResumed }
        var waits = 0
        // At most 60 rounds run: waits++ < 60 is only checked while the list is empty or still
        // shimmering, and it fails once waits reaches 60.
        while (page()?.adapter?.items.orEmpty().run { isEmpty() || contains(RewardsSubscriptionsShimmerLoadingView) } && waits++ < 60) {
            // The subscriptions tab is selected again each round so that a rebuilt pager lands on
            // it.
            rewards.selectTab(TabName.SUBSCRIPTIONS)
            settle()
        }
        // If no resumed subscriptions page appeared, !! throws and the test fails here.
        val page = page()!!
        return host to page.binding.subscriptionsRecyclerView.apply { measure(0, 0); layout(0, 0, 1000, 5000) }
    }

    @Test
    fun theFirstSubscriptionOpenedOnTheRewardsPageShowsTheOnboardingWhoseLastPageOpensItsDetailAndBackTheListIsLoadedAgainBehindTheShimmer() {
        backend.customer.features.add(Feature.SUBSCRIPTIONS)
        backend.customer.subscriptions.add(subscription("S-1", "Car wash club", subscribed = true))
        // The onboarding flag is left as it is, so this first tap shows the onboarding.
        val (host, page) = openRewardsSubscriptions()
        page.findViewById<RecyclerView>(R.id.delegatesRecycler).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
            .findViewById<View>(R.id.item_container).performClick()
        settle()
        val onboarding = host.screen as SubscriptionOnboardingFragment
        // One button tap per onboarding page; the last one opens the detail.
        repeat(onboarding.onboardingPages.size) { onboarding.binding.button.performClick(); settle() }
        assertTrue(host.screen is SubscriptionDetailFragment)
        // Finishing the onboarding stores that it has been shown.
        assertEquals(false, (RuntimeEnvironment.getApplication() as CoreApplication).persistentDataSource.isSubscriptionOnboardingFirstDisplay)
        // Back past the onboarding to the rewards tab
        repeat(2) { host.requireActivity().onBackPressedDispatcher.onBackPressed(); settle() }
        // single: after going back there is one subscriptions page, loaded again, with two adapter
        // items.
        val again = (host.screen as RewardsFragment).childFragmentManager.fragments.filterIsInstance<SubscriptionsFragment>().single()
        assertEquals(2, again.adapter.itemCount)
    }

    @Test
    fun aSubscriptionOfferedOnTheDashboardOpensTheOnboardingOnTheFirstTapThenItsDetailWhereItIsBought() {
        backend.customer.features.add(Feature.SUBSCRIPTIONS)
        // The server's dashboard content is only the subscriptions block.
        backend.server.contentBlocks = listOf(DashboardBlock(DashboardBlockName.SUBSCRIPTIONS, null))
        backend.customer.subscriptions.add(subscription("S-1", "Car wash club", subscribed = true))
        backend.customer.subscriptions.add(subscription("S-2", "Coffee club", subscribed = false))
        // A returning customer: the first start stores its features, which the second one's dashboard reads as it shows
        launchSignedIn(backend.customer)
        val host = launchSignedIn(backend.customer).tabHost(R.id.homeFragment)
        val offers = ((host.screen as DashboardFragment).binding as FragmentDashboardBinding).dashboardRecyclerView.getChildAt(0)
            .findViewById<RecyclerView>(R.id.list).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        // The offer and the block's closing card: a subscription the customer holds is not offered
        assertEquals(2, offers.childCount)
        // The offer shown is S-2, since the customer holds S-1.
        assertEquals("Coffee club", offers.getChildAt(0).findViewById<TextView>(R.id.tvItemTitleRegular).text.toString())

        // The offer is opened by tapping its strikethrough price view.
        offers.getChildAt(0).findViewById<View>(R.id.tvStrikethroughRegular).performClick()
        settle()
        val onboarding = host.screen as SubscriptionOnboardingFragment
        repeat(onboarding.onboardingPages.size) { onboarding.binding.button.performClick(); settle() }
        assertEquals("S-2", (host.screen as SubscriptionDetailFragment).viewModel.subscription.id)

        // A customer who holds a subscription is led from the detail straight to the confirmation
        payingCustomer()
        (host.screen as SubscriptionDetailFragment).binding.subscribeButton.performClick()
        Thread.sleep(500)
        settle()
        // The PIN is typed after the confirmation, and then the card in the drop-in completes the
        // purchase.
        host.confirmWithThePin()
        giveTheCard()
        assertTrue(host.screen is PurchaseFlowSuccessFragment)
        // S-2 sits at index 1 of the server's list, after S-1.
        assertEquals(true, backend.customer.subscriptions[1].isSubscribed)
    }

    /** The customer's billing address, card and PIN. */
    private fun payingCustomer() {
        backend.customer.billingAddresses.add(BillingAddressData(id = "home", friendlyName = "Home", countryCode = "HU", street = "Fo utca", houseNumber = "12", postalCode = "1011", city = "Budapest", primaryBillingAddress = true))
        // The card is built from its type, name and id alone.
        backend.customer.cards.add(StoredPaymentMethod("scheme", "Card", "card-1"))
        // Derived from "1111" to match the one key tapped once per step in confirmWithThePin.
        backend.customer.pinHash = derivePinKey("1111", backend.customer.id)
        (RuntimeEnvironment.getApplication() as CoreApplication).persistentDataSource.paymentFinalSetupScreenDisplayed = true
    }

    /** The purchase's confirmation, confirmed and its PIN typed: the drop-in waits for the card. */
    private fun NavHostFragment.confirmWithThePin() {
        (screen as PurchaseFlowConfirmationFragment).binding.continueButton.performClick()
        Thread.sleep(500)
        settle()
        shown.typePin(R.id.digitOne, shown.resources.getInteger(R.integer.pin_entry_code_steps))
        // A 1 ms advance of the main looper delivers the PIN's result before the pause and settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        Thread.sleep(500)
        settle()
    }

    /** The card given in the payment provider's drop-in, and the page it leads to. */
    private fun giveTheCard() {
        // A scheme payment submitted through DropIn; the purchase is only recorded on the server
        // after this.
        DropIn.submit(PaymentComponentData(object : PaymentMethodDetails("scheme") {}))
        Thread.sleep(500)
        settle()
    }

    /** The rewards subscriptions' offer, opened and its subscribe button tapped. */
    private fun subscribeToTheOffer(): NavHostFragment {
        backend.customer.features.add(Feature.SUBSCRIPTIONS)
        backend.customer.subscriptions.add(subscription("S-2", "Coffee club", subscribed = false))
        val (host, offers) = openRewardsSubscriptions()
        // The offer's row is found by its coupon name among the laid-out list's children.
        offers.children.first { it.findViewById<TextView>(R.id.couponName)?.text == "Coffee club" }.performClick()
        settle()
        (host.screen as SubscriptionDetailFragment).binding.subscribeButton.performClick()
        Thread.sleep(500)
        settle()
        return host
    }

    /** The rewards subscriptions' offer, opened and welcomed: its confirmation. A paying customer's, or, given its [setUp], one led through the payment set-up first. */
    private fun openTheOffersConfirmation(setUp: (NavHostFragment.() -> Unit)? = null): NavHostFragment {
        // Without setUp the customer is made ready to pay first; with it, the set-up runs inside
        // the app after the subscribe tap.
        if (setUp == null) payingCustomer()
        val host = subscribeToTheOffer()
        setUp?.invoke(host)
        // Either way the flow must reach the welcome page, and tapping that page opens the
        // confirmation.
        assertTrue(host.screen is PurchaseFlowWelcomeFragment)

        host.shown.performClick()
        settle()
        return host
    }

    /** The rewards subscriptions' offer, opened, welcomed, confirmed and its PIN typed. */
    private fun payForTheOffer(): NavHostFragment = openTheOffersConfirmation().also { it.confirmWithThePin() }

    @Test
    fun anOfferOfTheRewardsSubscriptionsIsBoughtWithThePinAndTheServerHoldsIt() {
        val host = payForTheOffer()
        // After the PIN but before the card, nothing has been bought yet.
        assertEquals(false, backend.customer.subscriptions[0].isSubscribed)

        giveTheCard()
        assertTrue(host.screen is PurchaseFlowSuccessFragment)
        // The bought subscription uses home, the primary address from payingCustomer.
        assertEquals("home", backend.customer.subscriptions[0].subscriptionInstance!!.billingAddress!!.id)

        // Back on the rewards page, which loads the customer's rewards again, its voucher is on the loyalty card
        val main = host.requireActivity()
        (host.screen as PurchaseFlowSuccessFragment).binding.button.performClick()
        Thread.sleep(500)
        settle()
        main.findViewById<View>(R.id.fab).performClick()
        settle()
        val (_, card) = main.startedLoyaltyCard()
        // The new voucher is among the loyalty card's coupons.
        assertTrue((card.vb.couponsRecyclerView.adapter as DelegatesAdapter<*>).items!!.any { it is SubscriptionItem && it.id == "S-2" })

        // Its payment is the customer's latest activity, whose details name it
        val activity = openLatestActivity(backend.customer)
        assertTrue(activity.screen is SubscriptionActivityDetailsFragment)
        assertEquals("Coffee club", activity.screen.requireView().findViewById<TextView>(R.id.productName).text.toString())
    }

    @Test
    fun aCustomerNotYetSetUpForPaymentSetsItUpFromTheRewardsOfferAndThenBuysIt() {
        backend.server.billingCountries.add(BillingCountriesResponse("HU", "country_hungary", false))
        // No payingCustomer here: the block creates the address, the PIN and the card through the
        // app's own set-up flow.
        val host = openTheOffersConfirmation {
            // The setup flow on the rewards tab: billing address, PIN (biometrics skipped) and card, then back to the purchase
            saveAddress(this, "Fo utca")
            createPin(this, R.id.digitOne)
            // The secondary button skips the biometrics offer.
            shown.findViewById<View>(R.id.secondaryButton).performClick()
            settle()
            DropIn.submit(PaymentComponentData(object : PaymentMethodDetails("scheme") {}))
            settle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)) // the setup's result reaches the detail a moment later
            Thread.sleep(500)
            settle()
        }
        host.confirmWithThePin()
        giveTheCard()
        assertTrue(host.screen is PurchaseFlowSuccessFragment)
        assertEquals(true, backend.customer.subscriptions[0].isSubscribed)
    }

    /** The quit dialog of the purchase or its set-up, confirmed: back on the rewards page, and nothing bought. */
    private fun NavHostFragment.quitToTheRewardsPage() {
        confirmQuit()
        assertTrue(screen is RewardsFragment)
        // Index 0 is the offer S-2, and it stays unbought.
        assertEquals(false, backend.customer.subscriptions[0].isSubscribed)
    }

    @Test
    fun theSetupOfTheRewardsOfferIsQuitFromItsBillingAddressPageBackToTheRewardsPage() {
        backend.server.billingCountries.add(BillingCountriesResponse("HU", "country_hungary", false))
        val host = subscribeToTheOffer()
        // With no address on file, subscribing starts the set-up at its billing address page.
        assertTrue(host.screen is AddYourBillingAddressFragment)
        // Back on that page opens the quit dialog, which quitToTheRewardsPage confirms.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        settle()
        host.quitToTheRewardsPage()
    }

    @Test
    fun thePurchasesPinEntryIsQuitBackToTheRewardsPage() {
        val host = openTheOffersConfirmation()
        (host.screen as PurchaseFlowConfirmationFragment).binding.continueButton.performClick()
        Thread.sleep(500)
        settle()
        // The PIN page's left toolbar icon opens the quit dialog.
        host.shown.findViewById<CoreToolbar>(R.id.toolbar).leftIcon.performClick()
        settle()
        host.quitToTheRewardsPage()
    }

    @Test
    fun anOfferTheServerNoLongerHoldsIsRefusedWithTheAppsErrorAndNothingIsBought() {
        val host = payForTheOffer()
        // The item is renamed on the server between the PIN and the card, so the payment names a
        // subscription the server does not hold.
        backend.customer.subscriptions[0] = backend.customer.subscriptions[0].copy(id = "S-3")

        giveTheCard()
        // The flow falls back to the confirmation and shows its error toast.
        assertTrue(host.screen is PurchaseFlowConfirmationFragment)
        assertEquals(View.VISIBLE, (host.screen as PurchaseFlowConfirmationFragment).binding.errorToast.visibility)
        assertEquals(false, backend.customer.subscriptions[0].isSubscribed)
    }

    @Test
    fun aCustomerHoldingASubscriptionChoosesTheBillingAddressOfTheOfferBeforeItsConfirmationAndBuysItWithIt() {
        // S-1 is held and added first, which puts the offer S-2 at index 1.
        backend.customer.subscriptions.add(subscription("S-1", "Car wash club", subscribed = true))
        backend.customer.billingAddresses.add(office)
        payingCustomer()
        (RuntimeEnvironment.getApplication() as CoreApplication).persistentDataSource.isSubscriptionOnboardingFirstDisplay = false
        val host = subscribeToTheOffer()
        // A customer who holds a subscription chooses the billing address before the confirmation
        // appears.
        host.chooseBillingAddress("Office")
        assertEquals("Office", (host.screen as PurchaseFlowConfirmationFragment).binding.name.text.toString())

        host.confirmWithThePin()
        giveTheCard()
        assertEquals("office", backend.customer.subscriptions[1].subscriptionInstance!!.billingAddress!!.id)
    }

    @Test
    fun anotherBillingAddressChosenOnTheConfirmationIsTheBoughtSubscriptionsOnTheServer() {
        backend.customer.billingAddresses.add(office)
        val host = openTheOffersConfirmation()
        val confirmation = host.screen as PurchaseFlowConfirmationFragment
        // The confirmation starts on the primary address, Home.
        assertEquals("Home", confirmation.binding.name.text.toString())

        // Tapping the address view opens the address list.
        confirmation.binding.billingAddressView.performClick()
        Thread.sleep(500)
        settle()
        host.chooseBillingAddress("Office")
        settle()
        assertSame(confirmation, host.screen) // the list hands the confirmation its choice
        assertEquals("Office", confirmation.binding.name.text.toString())

        host.confirmWithThePin()
        giveTheCard()
        assertEquals("office", backend.customer.subscriptions[0].subscriptionInstance!!.billingAddress!!.id)
    }
}
