package hu.jalbenex.core.ui.pap.setupflow

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.core.BackendRule
import app.core.finishPapOnboarding
import app.core.screen
import app.core.settle
import app.core.typePin
import backend.BackendServer
import hu.jalbenex.core.R
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import hu.jalbenex.core.ui.common.CoreEditText
import org.junit.Rule
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import hu.jalbenex.core.ui.pap.addyourbillingaddress.AddYourBillingAddressFragment
import hu.jalbenex.core.ui.pap.pin.create.PinCreateFragment
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedFragment
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.dropin.DropIn
import org.junit.Test
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.ui.pap.dialog.ResetYourPinDialogFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PapSetupFlowTest {
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))

    /** On the billing address form: picks the country from the server's list, fills in the address and saves it. */
    private fun saveAddress(host: NavHostFragment, street: String) {
        val form = host.screen.requireView()
        form.findViewById<CoreEditText>(R.id.autocompleteField).setText("hungary")
        form.findViewById<RecyclerView>(R.id.autocompleteRecyclerView).run { measure(0, 0); layout(0, 0, 1000, 1000); getChildAt(0).performClick() }
        mapOf(R.id.street to street, R.id.houseNumber to "12", R.id.postalCode to "1011", R.id.city to "Budapest")
            .forEach { (id, text) -> form.findViewById<CoreEditText>(id).setText(text) }
        form.findViewById<View>(R.id.saveButton).performClick()
        settle()
    }

    /** From the pre-setup page: its button, then the PIN typed with [digit], and confirmed with [confirmDigit]. */
    private fun createPin(host: NavHostFragment, digit: Int, confirmDigit: Int = digit) {
        host.screen.requireView().findViewById<View>(R.id.button).performClick()
        settle()
        val keypad = host.screen.requireView()
        keypad.typePin(digit, keypad.resources.getInteger(R.integer.pin_entry_code_steps))
        keypad.typePin(confirmDigit, keypad.resources.getInteger(R.integer.pin_entry_code_steps))
    }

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
        host.screen.requireView().findViewById<View>(R.id.secondaryButton).performClick()
        settle()

        // The card, given in the payment provider's drop-in
        DropIn.submit(PaymentComponentData(object : PaymentMethodDetails("scheme") {}))
        settle()
        assertTrue(host.screen is SetupCompletedFragment)
        assertEquals(listOf("HU Fo utca 12 1011 Budapest"), backend.customer.billingAddresses.map { "${it.countryCode} ${it.street} ${it.houseNumber} ${it.postalCode} ${it.city}" })
        assertNotNull(backend.customer.pinHash)
        assertEquals(1, backend.customer.cards.size)
    }

    @Test
    fun anAddressWithoutItsStreetIsNotSaved() {
        val host = finishPapOnboarding(backend.customer)
        saveAddress(host, "")
        assertTrue(host.screen is AddYourBillingAddressFragment)
        assertTrue(backend.customer.billingAddresses.isEmpty())
    }

    @Test
    fun aPinConfirmedWithOtherDigitsIsNotSavedAndIsAskedForAgain() {
        val host = finishPapOnboarding(backend.customer)
        saveAddress(host, "Fo utca")
        createPin(host, R.id.digitOne, R.id.digitTwo)
        assertTrue(host.screen is PinCreateFragment)
        assertEquals(host.screen.getString(R.string.pin_confirmation_mismatch_error), host.screen.requireView().findViewById<TextView>(R.id.errorText).text.toString())
        assertNull(backend.customer.pinHash)
    }

    @Test
    fun aBlockedPinStopsTheSetupWithTheResetYourPinDialog() {
        backend.customer.billingAddresses.add(BillingAddressData(id = "1", countryCode = "HU", street = "Fo utca", houseNumber = "12", postalCode = "1011", city = "Budapest", primaryBillingAddress = true))
        backend.customer.pinHash = "hash"
        backend.customer.pinAttemptsLeft = 0
        val host = finishPapOnboarding(backend.customer)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ResetYourPinDialogFragment>().single()
        dialog.requireDialog().findViewById<View>(R.id.button).performClick()
        settle()
        assertTrue(host.childFragmentManager.fragments.none { it is ResetYourPinDialogFragment })
        assertEquals(0, backend.customer.cards.size)
    }
}
