/*
 * Tests the screen that links a plastic loyalty card, reached from the profile, using the manual
 * input rather than the camera, against the simulated backend. The server knows a card only if its
 * number is in plasticCards. A match sets the customer's card type to PLASTIC and stores the
 * number, and the profile row then opens the already-linked screen. typeCardNumber opens the
 * manual input through the help text, types the number and submits it; errorText reads the page's
 * error toast.
 */
package hu.jalbenex.core.ui.profile.quanovik

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.core.BackendRule
import app.core.openFromProfile
import app.core.screen
import app.core.settle
import app.core.tapRow
import backend.BackendServer
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.LoyaltyCardType
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.profile.quanovik.alreadylinked.AlreadyLinkedPlasticCardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuanoVikFragmentTest {
    /**
     * The rule gives one signed-up customer; the tests seed that customer's card fields on the
     * server and read them back.
     */
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))

    /** On the link screen without the camera: the help text opens the manual input, where the number is typed and sent. */
    private fun NavHostFragment.typeCardNumber(number: String) {
        screen.requireView().findViewById<View>(R.id.helpText).performClick()
        settle()
        screen.requireView().findViewById<CoreEditText>(R.id.cardNumberInput).setText(number)
        screen.requireView().findViewById<View>(R.id.continueButton).performClick()
        settle()
    }

    @Test
    fun aPlasticCardTheServerKnowsIsLinkedAndThenShownAsLinked() {
        // Registering the number on the server is what lets the link succeed.
        backend.server.plasticCards.add("7001234567")
        val host = openFromProfile(backend.customer, R.string.profile_hamburger_link_plastic_card_button)
        assertTrue(host.screen is QuanoVikFragment)
        // Without the camera the manual input stays hidden until the help text asks for it
        assertFalse(host.screen.requireView().findViewById<View>(R.id.cardNumberInput).isShown)
        // The number is typed with spaces, yet the stored card is the bare digits, 7001234567.
        host.typeCardNumber("700 123 4567")
        assertEquals(LoyaltyCardType.PLASTIC, backend.customer.loyaltyCardType)
        assertEquals(7001234567L, backend.customer.loyaltyCard)
        assertEquals(host.getString(R.string.physical_card_changed_succesfully), ShadowToast.getTextOfLatestToast())

        // After going back to the profile, the same row now opens the already-linked screen
        // instead of the link screen.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        settle()
        host.tapRow(R.string.profile_hamburger_link_plastic_card_button)
        assertTrue(host.screen is AlreadyLinkedPlasticCardFragment)
    }

    @Test
    fun anEmptyNumberOrOneTheServerDoesNotKnowIsRefused() {
        val host = openFromProfile(backend.customer, R.string.profile_hamburger_link_plastic_card_button)
        // An empty number turns on the field's error state.
        host.typeCardNumber("")
        val input = host.screen.requireView().findViewById<CoreEditText>(R.id.cardNumberInput)
        assertTrue(input.isErrorEnabled)
        // "123" is not in plasticCards, so the server refuses it.
        input.setText("123")
        // The button takes one tap a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.screen.requireView().findViewById<View>(R.id.continueButton).performClick()
        settle()
        // The card type is still VIRTUAL, and the screen stays on the link page with the load
        // error.
        assertEquals(LoyaltyCardType.VIRTUAL, backend.customer.loyaltyCardType)
        assertTrue(host.screen is QuanoVikFragment)
        assertEquals(host.getString(R.string.unable_to_load_physical_card), host.errorText())
    }

    @Test
    fun theCustomersOwnLinkedCardLinkedAgainIsRefusedAsAlreadyTheirs() {
        backend.server.plasticCards.add("7001234567")
        // The customer already holds this plastic card, so the profile row opens the
        // already-linked screen first.
        backend.customer.loyaltyCardType = LoyaltyCardType.PLASTIC
        backend.customer.loyaltyCard = 7001234567L
        val host = openFromProfile(backend.customer, R.string.profile_hamburger_link_plastic_card_button)
        assertTrue(host.screen is AlreadyLinkedPlasticCardFragment)
        // Its action text leads back to the link screen, where the same number is sent again.
        host.screen.requireView().findViewById<View>(R.id.actionText).performClick()
        settle()
        host.typeCardNumber("7001234567")
        assertTrue(host.screen is QuanoVikFragment)
        assertEquals(host.getString(R.string.you_already_have_physical_card_error), host.errorText())
    }

    private fun NavHostFragment.errorText() = screen.requireView().findViewById<CoreToast>(R.id.errorToast).messageText.text.toString()
}
