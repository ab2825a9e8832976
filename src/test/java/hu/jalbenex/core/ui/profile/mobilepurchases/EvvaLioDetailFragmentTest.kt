/*
 * Tests the detail screen of a fuel purchase paid in the app, against the simulated backend that
 * the BackendRule holds. Each test first seeds the customer's recent activity and the server's
 * purchase record through purchase. It then opens that activity with openLatestActivity and checks
 * one of these: the fragment's views, how the invoice is handed through LinkHandlerActivity to a
 * PDF viewer, the pending and missing-purchase cases, or where the prize game button leads. Server
 * state is set before the screen opens, except in the missing-purchase test, which clears it and
 * opens the detail again.
 */
package hu.jalbenex.core.ui.profile.mobilepurchases

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.BackendRule
import app.core.openFirstActivity
import app.core.openLatestActivity
import app.core.screen
import app.core.settle
import app.core.tabHost
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.data.network.model.loyalty.activity.ActionId
import hu.jalbenex.core.data.network.model.loyalty.activity.ActivityType
import hu.jalbenex.core.data.network.model.loyalty.activity.LoyaltyActivityDetailsResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.PaymentMethod
import hu.jalbenex.core.data.network.model.loyalty.activity.UnitType
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import hu.jalbenex.core.data.network.model.payment.PurchaseTransaction
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pwg.PrizeWinningGameTest
import hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EvvaLioDetailFragmentTest {
    /**
     * The rule gives one signed-up customer, and the tests both seed and read back that customer's
     * record on the server.
     */
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))

    /** A fueling paid in the app, in recent activity with the [status] of its payment, and its purchase on the server (in the prize game if [pwg]). */
    private fun purchase(status: PaymentStatus, pwg: Boolean = false) {
        // The activity and the purchase share the id "P-1", and both carry the amount 20,000 in
        // HUF.
        backend.customer.activities.add(
            LoyaltyActivityDetailsResponse(ActionId.PURCHASE, ActivityType.CREDIT, 30, 1_700_000_000_000, "Fuel at the pump", UnitType.Points,
                FuelTransactionState.COMPLETE, status, "P-1", PaymentMethod.MOBILE_PAYMENT, null, "HUF", 20_000),
        )
        // productDescription comes back as the fuel type text "Diesel" in the first test, and
        // isParticipatingInPWG is the only field the prize game tests vary.
        backend.server.purchases["P-1"] = PurchaseTransaction(
            id = "P-1", amount = 20_000, completionDate = null, createdBy = null, createdDate = 1_700_000_000_000, currency = "HUF", errorCode = null,
            lastModifiedBy = null, lastModifiedDate = null, merchantId = null, paymentMeanId = null, paymentTransactionId = null, posId = null,
            productCode = null, productDescription = "Diesel", pumpNumber = 3, pumpStation = null, quantity = 30, status = FuelTransactionState.COMPLETE,
            supplierId = null, taxPercentage = null, unitOfMeasure = "l", unitPrice = 650, vatAmount = null, walletId = null, discount = 500,
            pointsEarned = 30, invoice = "/P-1", chanceToWin = null, isParticipatingInPWG = pwg,
        )
    }

    @Test
    fun aPurchasePaidInTheAppOpensFromRecentActivityWithTheServersDetails() {
        purchase(PaymentStatus.COMPLETED)
        val host = openLatestActivity(backend.customer)
        assertTrue(host.screen is EvvaLioDetailFragment)
        assertEquals("Diesel", host.screen.requireView().findViewById<TextView>(R.id.fuelType).text.toString())
        // The discount with its one minus sign
        assertEquals(1, host.screen.requireView().findViewById<TextView>(R.id.discount).text.count { it == '-' })
        // Not a prize game's purchase: no prize game details
        assertFalse(host.screen.requireView().findViewById<View>(R.id.pwgDetailsButton).isShown)

        // Its invoice is downloaded from the billing service and handed to a PDF viewer
        val invoices = host.screen.requireView().findViewById<RecyclerView>(R.id.invoiceList).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        // The list was measured and laid out in a 1000 by 1000 box on the line above so that its
        // first row exists as a child; unlaid, getChildAt(0) would find nothing to click.
        invoices.getChildAt(0).findViewById<View>(R.id.text_view_invoice_link).performClick()
        // The click only records an intent on the host activity, so the intent is taken from the
        // shadow's started-activity queue and LinkHandlerActivity is built and set up from it by
        // hand.
        val link = Robolectric.buildActivity(LinkHandlerActivity::class.java, shadowOf(host.requireActivity()).nextStartedActivity).setup().get()
        var viewer: Intent? = null
        // The download finishes at no fixed point, so the loop settles and polls for the viewer
        // intent up to 60 times, doing nothing more once one is found; if none arrives, the !! on
        // the next line throws.
        repeat(60) { if (viewer == null) { settle(); viewer = shadowOf(link).nextStartedActivity } }
        assertEquals(Intent.ACTION_VIEW, viewer!!.action)
        // The viewer's URI must carry the app's FileProvider authority, which is read from
        // resources here.
        assertEquals(link.getString(R.string.file_provider_authority), viewer!!.data!!.authority)
        // single() fails unless exactly one PDF is in the cache. ISO-8859-1 maps every byte to one
        // character, so the binary file reads as text without decoding errors and can be searched.
        val pdf = link.cacheDir.listFiles { file -> file.name.endsWith(".pdf") }!!.single().readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Invoice P-1"))
    }

    @Test
    fun aPendingPaymentsPointsAreOnTheirWayAndAPurchaseTheServerLacksShowsTheError() {
        // A PENDING payment makes the points field show the pending text in place of a number.
        purchase(PaymentStatus.PENDING)
        val host = openLatestActivity(backend.customer)
        val view = host.screen.requireView()
        assertEquals(host.getString(R.string.mobile_purchase_points_pending), view.findViewById<TextView>(R.id.pointsEarned).text.toString())

        // The activity stays while the server's purchase is removed, so the next load asks for a
        // purchase the server no longer has.
        backend.server.purchases.clear()
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        settle()
        // The detail is opened again so that it loads once more, now against the emptied purchases
        // map.
        host.openFirstActivity()
        val failed = host.screen.requireView()
        assertFalse(failed.findViewById<View>(R.id.form).isShown)
        assertEquals(host.getString(R.string.rewards_error_message), failed.findViewById<CoreToast>(R.id.errorToast).messageText.text.toString())
    }

    /** The home tab's host once the prize game button of a purchase in the prize game is tapped. */
    private fun tapPrizeGameButton(): NavHostFragment {
        // pwg = true sets isParticipatingInPWG on the server's purchase; in the first test it is
        // false and the button is hidden.
        purchase(PaymentStatus.COMPLETED, pwg = true)
        val host = openLatestActivity(backend.customer)
        host.screen.requireView().findViewById<View>(R.id.pwgDetailsButton).performClick()
        settle()
        val main = host.requireActivity()
        // The tap moves the bottom navigation to the home tab, and the host returned is that
        // tab's, not the one the detail was shown in.
        assertEquals(R.id.homeFragment, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        return main.tabHost(R.id.homeFragment)
    }

    @Test
    fun aPrizeGamePurchasesPrizeGameButtonOpensTheGameTheDashboardLists() {
        // A consented car game with one purchase gives the dashboard a game to list, so the button
        // can open its tracking screen.
        backend.customer.prizeWinningGames.add(PrizeWinningGameTest.carGame(consented = true, purchases = 1))
        assertTrue(tapPrizeGameButton().screen is PrizeWinningGameTrackingFragment)
    }

    @Test
    fun thePrizeGameButtonOfACustomerWhoseDashboardListsNoGameShowsTheDashboardsError() {
        // No game is seeded here, so the home tab stays on the dashboard and the dashboard's error
        // arrives as a toast.
        val home = tapPrizeGameButton()
        assertTrue(home.screen is DashboardFragment)
        assertEquals(home.getString(R.string.dashboard_error_message), ShadowToast.getTextOfLatestToast())
    }
}
