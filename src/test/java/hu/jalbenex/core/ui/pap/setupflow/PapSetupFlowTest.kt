/*
 * Drives the Pap setup flow in Robolectric against the BackendRule's server and checks what the
 * server holds afterwards. The paths covered are a full run through billing address, PIN and card,
 * an address refused for its empty street, a quit from the PIN page, a PIN confirmation that
 * differs, and a blocked PIN that stops setup. Every test starts from finishPapOnboarding with the
 * rule's customer, taps on whatever host.screen shows, and settles before asserting on host.screen
 * and on backend.customer. The @Before step gives each server a billing country before any page
 * opens.
 */
package hu.jalbenex.core.ui.pap.setupflow

import android.view.View
import android.widget.TextView
import app.core.BackendRule
import app.core.createPin
import app.core.finishPapOnboarding
import app.core.saveAddress
import app.core.screen
import app.core.settle
import backend.BackendServer
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import org.junit.Rule
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import app.core.confirmQuit
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import org.junit.Assert.assertTrue
import hu.jalbenex.core.ui.pap.addyourbillingaddress.AddYourBillingAddressFragment
import hu.jalbenex.core.ui.pap.pin.create.PinCreateFragment
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedFragment
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.dropin.DropIn
import org.junit.Test
import hu.jalbenex.core.domain.model.BillingAddressData
import app.ext.sha256Hex
import hu.jalbenex.core.ui.pap.dialog.ResetYourPinDialogFragment
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PapSetupFlowTest {
    /**
     * JUnit builds a new test instance, and so a new rule and customer, for each test, so server
     * state set in one test never reaches another.
     */
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))

    /**
     * Runs before each test, so every server offers the HU billing country that the saved address
     * below carries as its country code.
     */
    @Before
    fun offerHungary() {
        backend.server.billingCountries.add(BillingCountriesResponse("HU", "country_hungary", false))
    }

    @Test
    fun theSetupFlowSavesTheBillingAddressThePinAndTheCardOnTheServer() {
        val host = finishPapOnboarding(backend.customer)
        saveAddress(host, "Fo utca")

        // The PIN: the pre-setup page's button, then the digits on the keypad, twice; biometrics, which the device offers, skipped
        createPin(host, R.id.digitOne)
        // The secondary button is the way past the biometrics offer, so the flow moves on to the
        // card step without enrolling.
        host.screen.requireView().findViewById<View>(R.id.secondaryButton).performClick()
        settle()

        // The card, given in the payment provider's drop-in
        DropIn.submit(PaymentComponentData(object : PaymentMethodDetails("scheme") {}))
        settle()
        // The completed page shows only once the card has been submitted; the assertions after it
        // read the server's copy of the customer.
        assertTrue(host.screen is SetupCompletedFragment)
        // Each stored address is joined into one string so the whole list is compared at once, and
        // exactly one address is expected.
        assertEquals(listOf("HU Fo utca 12 1011 Budapest"), backend.customer.billingAddresses.map { "${it.countryCode} ${it.street} ${it.houseNumber} ${it.postalCode} ${it.city}" })
        // Only the presence of the hash is checked, not its value.
        assertNotNull(backend.customer.pinHash)
        assertEquals(1, backend.customer.cards.size)
        // The first card is the default one
        assertEquals(backend.customer.cards.single().id!!.sha256Hex(), backend.customer.defaultPaymentCardId)
    }

    @Test
    fun anAddressWithoutItsStreetIsNotSaved() {
        val host = finishPapOnboarding(backend.customer)
        saveAddress(host, "")
        // An empty street keeps the flow on the address page, and the server stores no address.
        assertTrue(host.screen is AddYourBillingAddressFragment)
        assertTrue(backend.customer.billingAddresses.isEmpty())
    }

    @Test
    fun theSetupIsQuitFromThePinPagesCloseInItsQuitPopupWithNoPinStored() {
        val host = finishPapOnboarding(backend.customer)
        saveAddress(host, "Fo utca")
        // The right icon of the PIN page's toolbar opens the quit popup, which confirmQuit then
        // answers.
        host.screen.requireView().findViewById<CoreToolbar>(R.id.toolbar).rightIcon.performClick()
        settle()
        host.confirmQuit()
        // Quitting lands on the dashboard, and because no PIN was entered the server holds no
        // hash.
        assertTrue(host.screen is DashboardFragment)
        assertNull(backend.customer.pinHash)
    }

    @Test
    fun aPinConfirmedWithOtherDigitsIsNotSavedAndIsAskedForAgain() {
        val host = finishPapOnboarding(backend.customer)
        saveAddress(host, "Fo utca")
        // The second digit makes the confirmation differ from the first entry, so the flow stays
        // on the PIN page with its mismatch error and nothing is stored.
        createPin(host, R.id.digitOne, R.id.digitTwo)
        assertTrue(host.screen is PinCreateFragment)
        assertEquals(host.screen.getString(R.string.pin_confirmation_mismatch_error), host.screen.requireView().findViewById<TextView>(R.id.errorText).text.toString())
        assertNull(backend.customer.pinHash)
    }

    @Test
    fun aBlockedPinStopsTheSetupWithTheResetYourPinDialog() {
        // The customer already has a primary address and a PIN with no attempts left, so the
        // reset-your-PIN dialog is already up when onboarding finishes.
        backend.customer.billingAddresses.add(BillingAddressData(id = "1", countryCode = "HU", street = "Fo utca", houseNumber = "12", postalCode = "1011", city = "Budapest", primaryBillingAddress = true))
        backend.customer.pinHash = "hash"
        backend.customer.pinAttemptsLeft = 0
        val host = finishPapOnboarding(backend.customer)
        // single() fails the test if the dialog is missing or shown more than once.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ResetYourPinDialogFragment>().single()
        dialog.requireDialog().findViewById<View>(R.id.button).performClick()
        settle()
        // After the dialog's button neither the dialog nor the setup loader is left, and the flow
        // never reaches the card step, so no card is stored.
        assertTrue(host.childFragmentManager.fragments.none { it is ResetYourPinDialogFragment || it is SetupFlowLoaderDialogFragment })
        assertEquals(0, backend.customer.cards.size)
    }
}
