/*
 * Robolectric tests that drive the prize-winning game flow through the app's real screens against
 * a fake backend. Each test seeds the signed-in customer's games with carGame, opens the game from
 * the dashboard carousel through openGame, then clicks through the details, consent, entered or
 * tracking screens. Every click is followed by settle before host.screen is read. The backend
 * rule's customer game list is shared state: tests seed it, read its consented flag afterwards, or
 * clear it mid-flow to make the join fail.
 */
package hu.jalbenex.core.ui.pwg

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.BackendRule
import app.core.launchSignedIn
import app.core.screen
import app.core.settle
import app.core.tapLink
import app.core.tabHost
import backend.BackendServer
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignStatus
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.PWGVisualAttributes
import hu.jalbenex.core.data.network.model.loyalty.campaigns.PrizeWinningGame
import hu.jalbenex.core.data.network.model.loyalty.campaigns.PrizeWinningGameExt
import hu.jalbenex.core.databinding.FragmentDashboardBinding
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pwg.consent.PrizeWinningGameConsentFragment
import hu.jalbenex.core.ui.pwg.details.PrizeWinningGameDetailsFragment
import hu.jalbenex.core.ui.pwg.entered.PrizeWinningGameEnteredFragment
import hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrizeWinningGameTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own backend
     * and customer.
     */
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))

    companion object {
        /** The customer's prize-winning game, joined if [consented], with the [purchases] that took part in it. */
        fun carGame(consented: Boolean, purchases: Int?, crmId: String? = "CRM-2") =
            PrizeWinningGame(1_700_000_000_000, 1_900_000_000_000, "Fuel and win a car", ChallengeType.generic_challenge, "PWG-1", "Car game",
                null, null, null, null, null, null, CampaignStatus.Active, CampaignViewType.Simple_challange_view, true,
                PrizeWinningGameExt(null, "https://example.com/gtc", "https://example.com/privacy", consented, purchases, 3, null, "https://example.com/rules", crmId, false,
                    PWGVisualAttributes("Join now", "No chances yet", "Fuel to collect chances", "You are in", "%d chances", "Keep fueling")))
    }

    /** The home tab's host once the customer's prize-winning game is tapped in the dashboard's carousel. */
    private fun openGame(consented: Boolean, purchases: Int?, crmId: String? = "CRM-2"): NavHostFragment {
        // The game is added before launchSignedIn, so it is already on the backend when the
        // signed-in app starts.
        backend.customer.prizeWinningGames.add(carGame(consented, purchases, crmId))
        val host = launchSignedIn(backend.customer).tabHost(R.id.homeFragment)
        val dashboard = ((host.screen as DashboardFragment).binding as FragmentDashboardBinding).dashboardRecyclerView
        // Fixed child positions are used here: the dashboard's second row must hold the carousel,
        // and its first card the single seeded game. A dashboard layout change here breaks every
        // test in this class.
        val carousel = dashboard.getChildAt(1).findViewById<RecyclerView>(R.id.carouselContainer)
        carousel.getChildAt(0).findViewById<View>(R.id.containerView).performClick()
        // Lets the click's navigation finish, so callers can cast host.screen straight to the
        // expected fragment.
        settle()
        return host
    }

    @Test
    fun aGameNotJoinedIsJoinedFromItsRulesThroughBothConsentsWhichLinkTheirTermsAndShowsTheEnteredPage() {
        // An unconsented game opens the details page, whose web view loads the rules link from the
        // game's extension.
        val host = openGame(consented = false, purchases = null)
        val details = host.screen as PrizeWinningGameDetailsFragment
        assertEquals("https://example.com/rules", shadowOf(details.binding.webView).lastLoadedUrl)
        details.binding.button.performClick()
        settle()
        val consent = (host.screen as PrizeWinningGameConsentFragment).binding
        // Each consent label's tapped link must match the terms and privacy links given to
        // carGame, in that order.
        assertEquals(listOf("https://example.com/gtc", "https://example.com/privacy"),
            listOf(consent.choiceGeneralTermsLabel, consent.choiceDataProtectionLabel).map { it.tapLink() })
        consent.generalTermsCheckBox.isChecked = true
        // With only the terms box checked, the button stays disabled, so joining needs both
        // consents.
        assertFalse(consent.button.isEnabled)
        consent.dataProtectionCheckBox.isChecked = true
        consent.button.performClick()
        settle()
        // The join reaches the backend and flips consented on the single stored game.
        assertEquals(true, backend.customer.prizeWinningGames.single().prizeWinningGame.consented)
        (host.screen as PrizeWinningGameEnteredFragment).binding.button.performClick()
        settle()
        // The entered page's button leads back to the dashboard rather than to the game.
        assertTrue(host.screen is DashboardFragment)
    }

    @Test
    fun aGameWithoutACrmIdIsJoinedAsACampaignOfTheMember() {
        // With crmId null, the same two consents still join the game and land on the entered page.
        val host = openGame(consented = false, purchases = null, crmId = null)
        (host.screen as PrizeWinningGameDetailsFragment).binding.button.performClick()
        settle()
        val consent = (host.screen as PrizeWinningGameConsentFragment).binding
        consent.generalTermsCheckBox.isChecked = true
        consent.dataProtectionCheckBox.isChecked = true
        consent.button.performClick()
        settle()
        assertEquals(true, backend.customer.prizeWinningGames.single().prizeWinningGame.consented)
        assertTrue(host.screen is PrizeWinningGameEnteredFragment)
    }

    @Test
    fun aJoinedGameOpensItsTrackingPageWithTheChancesItsPurchasesGave() {
        // An already consented game skips the details page and opens tracking directly.
        val host = openGame(consented = true, purchases = 2)
        val tracking = (host.screen as PrizeWinningGameTrackingFragment).binding
        assertEquals("Car game", tracking.primaryLabel.text.toString())
        assertEquals("You are in", tracking.amountLabel.text.toString())
        // The "%d chances" template from the visual attributes is shown filled in on the date
        // label.
        assertEquals("3 chances", tracking.dateLabel.text.toString())
    }

    @Test
    fun aConsentTheServerRefusesShowsTheErrorAndStaysOnTheConsentPage() {
        val host = openGame(consented = false, purchases = null)
        (host.screen as PrizeWinningGameDetailsFragment).binding.button.performClick()
        settle()
        // The stored game is removed only after reaching the consent page, so the details step
        // works but the join request fails.
        backend.customer.prizeWinningGames.clear()
        val consent = (host.screen as PrizeWinningGameConsentFragment).binding
        consent.generalTermsCheckBox.isChecked = true
        consent.dataProtectionCheckBox.isChecked = true
        consent.button.performClick()
        settle()
        // The failure shows the registration_failed string in the consent page's own toast view.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.registration_failed), consent.toast.messageText.text.toString())
        // The loading overlay must be hidden again after the failed request, or the page would
        // stay blocked.
        assertEquals(View.GONE, consent.loadingView.root.visibility)
        assertTrue(host.screen is PrizeWinningGameConsentFragment)
    }
}
