/*
 * Robolectric tests of the profile's mobility-linking flow against the in-memory back end that
 * BackendRule provides. linkPlugee opens the mobility screen from the profile, picks the Plugee
 * row, types a code and presses link, calling settle() after each click. Each test first seeds the
 * server's Plugee accounts or other customers. It then checks the account stored for
 * backend.customer and what the screen shows.
 */
package hu.jalbenex.move.ui.profile.mobility

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.core.BackendRule
import app.core.openFromProfile
import app.core.screen
import app.core.settle
import backend.BackendServer
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkMobilityAccountsFragmentTest {
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))

    /** From the profile's mobility row: the Plugee row, then the code the Plugee app shows, typed in and sent. */
    private fun linkPlugee(code: String): NavHostFragment {
        val host = openFromProfile(backend.customer, R.string.profile_link_mobility)
        host.screen.requireView().findViewById<View>(R.id.plugeeRow).performClick()
        // Lets the navigation to the linking fragment finish before the screen is checked.
        settle()
        assertTrue(host.screen is LinkMobilityAccountFragment)
        host.screen.requireView().findViewById<CoreEditText>(R.id.linkingCodeTextInput).setText(code)
        host.screen.requireView().findViewById<View>(R.id.linkButton).performClick()
        settle()
        return host
    }

    @Test
    fun aPlugeeAccountIsLinkedWithTheCodeItsAppShows() {
        // The server refuses any code missing from plugeeAccounts, answering INVALID_VALUE, so the
        // account is seeded first.
        backend.server.plugeeAccounts.add("PLG1234")
        val host = linkPlugee("PLG1234")
        assertEquals("PLG1234", backend.customer.plugeeAccountId)
        assertTrue(host.screen.requireView().findViewById<View>(R.id.linkedContent).isShown)

        // Going back shows the mobility list again. Its Plugee status comes from plugeeLinkStatus,
        // which the server reports as LINKED once plugeeAccountId is set.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(host.getString(R.string.active), host.screen.requireView().findViewById<TextView>(R.id.plugeeStatus).text.toString())
    }

    @Test
    fun aCodeOfNoPlugeeAccountLinksNothing() {
        // Nothing is seeded, so the server answers 400. The screen stays on the form with the link
        // button shown, and the toast shows the invalid-code error.
        val host = linkPlugee("NOPE123")
        assertNull(backend.customer.plugeeAccountId)
        assertTrue(host.screen.requireView().findViewById<View>(R.id.linkButton).isShown)
        assertEquals(host.getString(R.string.link_account_invalid_code_error), toastText(host))
    }

    @Test
    fun aCodeAnotherCustomerLinkedIsRefusedWithItsOwnMessage() {
        backend.server.plugeeAccounts.add("PLG1234")
        // Bob already holds PLG1234, so the server answers DUPLICATE_VALUE. The app shows a
        // message for that which differs from the one for an unknown code.
        backend.server.customers.add(BackendServer.Customer("bob@example.com", "Secret123", "Bob", "Nagy").apply { plugeeAccountId = "PLG1234" })
        val host = linkPlugee("PLG1234")
        assertNull(backend.customer.plugeeAccountId)
        assertEquals(host.getString(R.string.link_mobility_invalid_code_message), toastText(host))
    }

    /**
     * The toast is a CoreToast view in the current screen's layout, so its text is read from its
     * messageText view.
     */
    private fun toastText(host: NavHostFragment) =
        host.screen.requireView().findViewById<CoreToast>(R.id.toast).messageText.text.toString()
}
