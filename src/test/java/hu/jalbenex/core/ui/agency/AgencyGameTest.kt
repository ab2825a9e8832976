/*
 * Robolectric tests walk a signed-in customer from a dashboard card into an agency game. openGame
 * puts the game and its dashboard block on the fake back end, launches the app and taps the card.
 * Without consent the card opens the consent page; with consent it opens the rules page. The tests
 * then drive consent, the tracking page and the quit dialog, checking the back end's consented
 * flag and the screen the home tab's host shows, including the error paths when the game has
 * vanished from the server.
 */
package hu.jalbenex.core.ui.agency

import android.view.View
import android.widget.TextView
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
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.dashboard.DashboardBlock
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGameExt
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignStatus
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType
import hu.jalbenex.core.databinding.FragmentDashboardBinding
import hu.jalbenex.core.domain.model.dashboard.DashboardBlockName
import hu.jalbenex.core.ui.agency.consent.AgencyConsentFragment
import hu.jalbenex.core.ui.agency.details.AgencyGameDetailsFragment
import hu.jalbenex.core.ui.agency.quit.QuitAgencyGameFragment
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingFragment
import hu.jalbenex.core.ui.dashboard.DashboardFragment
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
class AgencyGameTest {
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))

    /** The home tab's host once the customer's agency game, which the back end lays out on the dashboard, is tapped there. */
    private fun openGame(consented: Boolean): NavHostFragment {
        // The link feature and the AGENCY_GAMES block are set before any launch, so the dashboard
        // built at start-up already has the game to show.
        backend.customer.features.add(Feature.AGENCY_LINK)
        backend.server.contentBlocks = listOf(DashboardBlock(DashboardBlockName.AGENCY_GAMES, null))
        // The consented flag passed in decides which page the card tap opens: the consent page
        // when false, the rules page when true.
        backend.customer.agencyGames.add(
            AgencyGame(1_700_000_000_000, 1_900_000_000_000, "Fuel and win a trip", ChallengeType.generic_challenge, "AG-1", "Trip game",
                null, null, null, null, null, null, CampaignStatus.Active, CampaignViewType.Simple_challange_view, true,
                AgencyGameExt(null, "https://example.com/gtc", "https://example.com/privacy", null, "https://example.com/rules", consented, null, null, "CRM-1")),
        )
        // A returning customer: the first start stores its features, which the second one's dashboard reads as it shows
        launchSignedIn(backend.customer)
        val host = launchSignedIn(backend.customer).tabHost(R.id.homeFragment)
        // The game's card is the list's first child, and its title must match the game's name
        // before it is tapped.
        val card = ((host.screen as DashboardFragment).binding as FragmentDashboardBinding).dashboardRecyclerView.getChildAt(0)
        assertEquals("Trip game", card.findViewById<TextView>(R.id.title).text.toString())
        card.performClick()
        settle()
        return host
    }

    /**
     * The cast throws if the host is not on the tracking page, so each use also checks the
     * navigation.
     */
    private val NavHostFragment.tracking get() = screen as AgencyTrackingFragment

    @Test
    fun anAgencyGameIsJoinedOnceBothConsentsWhichLinkTheirTermsAreCheckedAndLeftFromItsTrackingPage() {
        val host = openGame(consented = false)
        val consent = (host.screen as AgencyConsentFragment).binding
        // tapLink returns the link each label opens, so both terms links must come from the game's
        // ext data, in this order.
        assertEquals(listOf("https://example.com/gtc", "https://example.com/privacy"),
            listOf(consent.choiceGeneralTermsLabel, consent.choiceDataProtectionLabel).map { it.tapLink() })
        consent.generalTermsCheckBox.isChecked = true
        // One ticked box is not enough, because the join button stays disabled until both are
        // ticked.
        assertFalse(consent.button.isEnabled)
        consent.dataProtectionCheckBox.isChecked = true
        consent.button.performClick()
        settle()
        // The back end now records the consent, and the host has moved on to the tracking page,
        // which shows the game's description.
        assertTrue(backend.customer.agencyGames.single().agencyGame.consented)
        assertEquals("Fuel and win a trip", host.tracking.binding.description.text.toString())

        host.tracking.binding.revokeButton.performClick()
        settle()
        // The quit confirmation is looked up by type among the host's child fragments, and
        // single() fails unless exactly one is present.
        host.childFragmentManager.fragments.filterIsInstance<QuitAgencyGameFragment>().single().binding!!.quitButton.performClick()
        settle()
        assertFalse(backend.customer.agencyGames.single().agencyGame.consented)
        // Quitting clears the consent on the back end and returns the host to the dashboard.
        assertTrue(host.screen is DashboardFragment)
    }

    @Test
    fun aConsentedAgencyGameOpensItsRulesThenItsTrackingPageWhereAFailedQuitShowsTheError() {
        val host = openGame(consented = true)
        val details = host.screen as AgencyGameDetailsFragment
        // Robolectric's WebView shadow records the last loaded URL, which must be the game's rules
        // link.
        assertEquals("https://example.com/rules", shadowOf(details.binding.webView).lastLoadedUrl)
        details.binding.button.performClick()
        settle()
        assertEquals("Trip game", host.tracking.binding.title.text.toString())

        // Leaving a game the server no longer offers shows the error and keeps the tracking page
        backend.customer.agencyGames.clear()
        host.tracking.binding.revokeButton.performClick()
        settle()
        host.childFragmentManager.fragments.filterIsInstance<QuitAgencyGameFragment>().single().binding!!.quitButton.performClick()
        settle()
        // The failed quit keeps the tracking page and shows the revoke error in its toast.
        assertTrue(host.screen is AgencyTrackingFragment)
        assertEquals(host.getString(R.string.toast_revoke_error), host.tracking.binding.toast.messageText.text.toString())
    }

    @Test
    fun aGameTheServerNoLongerOffersShowsTheErrorAndStaysOnTheConsentPage() {
        val host = openGame(consented = false)
        // The games are cleared only after the consent page is open, so the join request fails
        // with the page already on screen.
        backend.customer.agencyGames.clear()
        val consent = (host.screen as AgencyConsentFragment).binding
        consent.generalTermsCheckBox.isChecked = true
        consent.dataProtectionCheckBox.isChecked = true
        consent.button.performClick()
        settle()
        // The error popup's title appears in the page's toast, and the page does not move on.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_popup_title), consent.errorToast.messageText.text.toString())
        assertTrue(host.screen is AgencyConsentFragment)
    }
}
