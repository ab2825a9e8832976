/*
 * Tests the profile's payment and billing page against the simulated backend: the stored card is
 * listed, removed and made the default, and billing addresses are removed, edited, added and made
 * primary. Adding a card behind the PIN is covered too, with or without a PIN and with or without
 * biometrics. The @Before method seeds one card and two Hungarian addresses, Home being primary,
 * and every test opens the page from the profile. The private NavHostFragment extensions find rows
 * in the laid-out list, tap its buttons or the card's popup menu, read the error toast and confirm
 * the removal dialog. Tests then check the backend customer's record. Failures are made by
 * stopping the server between opening a dialog and confirming it.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling

import android.hardware.biometrics.BiometricManager
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment
import hu.jalbenex.core.ui.common.CoreToast
import android.view.View
import androidx.core.view.isVisible
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.BackendRule
import app.ext.sha256Hex
import app.core.confirmQuit
import app.core.openFromProfile
import app.core.screen
import app.core.settle
import app.core.createPin
import app.core.saveAddress
import app.core.typePin
import app.di.derivePinKey
import backend.BackendServer
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.dropin.DropIn
import app.core.withRemoteFlag
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import hu.jalbenex.core.data.network.model.payment.CompanyResponse
import app.ui.binding.BillingAddressBinding
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment
import hu.jalbenex.core.ui.pap.pin.create.PinCreateFragment
import hu.jalbenex.core.ui.pap.biometricauthentication.PrivaRelFragment
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.profile.paymentandbilling.billing.CreateOrEditBillingAddressFragment
import hu.jalbenex.core.ui.profile.paymentandbilling.error.DeleteErrorInfoDialogFragment
import hu.jalbenex.core.ui.profile.paymentandbilling.removalalert.RemovalAlertDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentAndBillingDetailsFragmentTest {
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))

    @Before
    fun aCardAndTwoAddresses() {
        // The last flag is false here; the company lookup test swaps this entry for one whose flag
        // is true, and the form then offers the tax number lookup.
        backend.server.billingCountries.add(BillingCountriesResponse("HU", "country_hungary", false))
        with(backend.customer) {
        features.add(Feature.SUBSCRIPTIONS)
        cards.add(StoredPaymentMethod("scheme", "Card", "card-1", "visa", "1111", "03", "2030"))
        billingAddresses.add(BillingAddressData(id = "home", friendlyName = "Home", countryCode = "HU", street = "Fo utca", houseNumber = "12", postalCode = "1011", city = "Budapest", primaryBillingAddress = true))
        billingAddresses.add(BillingAddressData(id = "office", friendlyName = "Office", countryCode = "HU", street = "Vaci ut", houseNumber = "1", postalCode = "1062", city = "Budapest", primaryBillingAddress = false))
        }
    }

    private fun openPaymentAndBilling(): NavHostFragment = openFromProfile(backend.customer, R.string.mol_payment_and_billing)

    /** The list's row for which [matches] holds, laid out. */
    private fun NavHostFragment.row(matches: (View) -> Boolean): View {
        // The list is laid out 5000 pixels tall so that every row of this short list exists as a
        // child. first throws NoSuchElementException when no row matches, so a bare row call works
        // as an assertion.
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1000, 5000) }
        return (0 until list.childCount).map { list.getChildAt(it) }.first(matches)
    }

    /** The list's button that reads [text], tapped. */
    private fun NavHostFragment.tapButton(text: Int) {
        // Rows without R.id.button give null through the safe calls and never match, so only a
        // button row whose text equals the resource string is tapped.
        row { it.findViewById<TextView>(R.id.button)?.text?.toString() == getString(text) }.findViewById<View>(R.id.button).performClick()
        settle()
    }

    /** The card's more menu, and its item [item] tapped. */
    private fun NavHostFragment.tapCardMenu(item: Int) {
        // The first row that has a more button is taken as the card's.
        row { it.findViewById<View>(R.id.moreButton) != null }.findViewById<View>(R.id.moreButton).performClick()
        // The menu opens as a PopupWindow, which Robolectric's application shadow keeps as the
        // latest popup; the item is looked up by id in its content view.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        settle()
    }

    /** The page's error toast's text. */
    private fun NavHostFragment.errorToast() = screen.requireView().findViewById<CoreToast>(R.id.errorToast).messageText.text.toString()

    private fun NavHostFragment.addressRow(name: String) = row { it.findViewById<TextView>(R.id.title)?.text?.toString() == name }

    private fun NavHostFragment.confirmRemoval() {
        // single throws unless exactly one removal dialog is among the host's child fragments, so
        // a flow that shows another dialog fails here.
        val dialog = childFragmentManager.fragments.filterIsInstance<RemovalAlertDialogFragment>().single()
        dialog.requireDialog().findViewById<View>(R.id.confirmButton).performClick()
        settle()
    }

    @Test
    fun theCustomersCardAndAddressesAreListedAndRemovedOnTheServer() {
        val host = openPaymentAndBilling()
        assertTrue(host.screen is PaymentAndBillingDetailsFragment)

        host.tapCardMenu(R.id.delete_card_button)
        host.confirmRemoval()
        // With the card gone, the row lookup that follows only passes if a row shows the
        // empty-card instruction, because row throws when nothing matches.
        assertTrue(backend.customer.cards.isEmpty())
        // With no card left, the list says so
        host.row { it.findViewById<TextView>(R.id.instruction)?.text?.toString() == host.getString(R.string.payment_details_card_empty_instruction) }

        host.addressRow("Office").findViewById<View>(R.id.delete_button).performClick()
        settle()
        host.confirmRemoval()
        // Only Office's id is gone; Home, the primary, is left.
        assertEquals(listOf("home"), backend.customer.billingAddresses.map { it.id })
        // No step showed an error (the single card, without a default, is not listed before the addresses)
        assertEquals("", host.errorToast())
    }

    @Test
    fun aCardRemovalThatCantReachTheServerKeepsTheCardAndThePageSaysSo() {
        val host = openPaymentAndBilling()
        host.tapCardMenu(R.id.delete_card_button)
        // The server stops after the removal dialog has opened but before it is confirmed, so only
        // the delete request fails.
        backend.server.stop()
        host.confirmRemoval()
        // The failure shows in the page's own error toast, and the card stays on the server.
        assertEquals(host.getString(R.string.profile_payment_and_billing_disable_failed), host.errorToast())
        assertEquals(1, backend.customer.cards.size)
    }

    @Test
    fun aCardMadeTheDefaultIsTheDefaultOnTheServer() {
        val host = openPaymentAndBilling()
        host.tapCardMenu(R.id.make_default_button)
        // The default card id is compared with the SHA-256 hex of "card-1", not with the raw id.
        assertEquals("card-1".sha256Hex(), backend.customer.defaultPaymentCardId)
    }

    @Test
    fun thePrimaryAddressIsNotRemoved() {
        val host = openPaymentAndBilling()
        host.addressRow("Home").findViewById<View>(R.id.delete_button).performClick()
        settle()
        // Deleting the primary address opens the delete error dialog, not the removal alert, and
        // both addresses stay on the server.
        assertTrue(host.childFragmentManager.fragments.any { it is DeleteErrorInfoDialogFragment })
        assertEquals(2, backend.customer.billingAddresses.size)
    }

    @Test
    fun aCardIsKeptWhileTheRemoteConfigurationBlocksRemovalsAndTheDialogSaysSo() {
        // Under withRemoteFlag the card menu's delete opens DeleteErrorInfoDialogFragment with the
        // blocked title, and the card count stays at 1.
        withRemoteFlag("delete_blocked") {
            val host = openPaymentAndBilling()
            host.tapCardMenu(R.id.delete_card_button)
            val dialog = host.childFragmentManager.fragments.filterIsInstance<DeleteErrorInfoDialogFragment>().single()
            assertEquals(host.getString(R.string.delete_blocked_title), dialog.requireDialog().findViewById<TextView>(R.id.titleText).text.toString())
            assertEquals(1, backend.customer.cards.size)
        }
    }

    @Test
    fun anotherAddressMadePrimaryIsPrimaryOnTheServer() {
        val host = openPaymentAndBilling()
        host.addressRow("Office").findViewById<View>(R.id.primary_button).performClick()
        settle()
        // Filtering on == true also drops null flags; exactly Office must be primary, so Home has
        // lost the flag on the server.
        assertEquals(listOf("office"), backend.customer.billingAddresses.filter { it.primaryBillingAddress == true }.map { it.id })
    }

    @Test
    fun anAddressRemovedOrMadePrimaryThatCantReachTheServerStaysAsItIsAndThePageSaysSo() {
        val host = openPaymentAndBilling()
        host.addressRow("Office").findViewById<View>(R.id.delete_button).performClick()
        settle()
        // With the server stopped after the dialog opens, both requests that follow fail: the
        // removal shows refresh_failed, then the primary change replaces the toast's text with
        // update_failed.
        backend.server.stop()
        host.confirmRemoval()
        assertEquals(host.getString(R.string.profile_payment_and_billing_refresh_failed), host.errorToast())
        host.addressRow("Office").findViewById<View>(R.id.primary_button).performClick()
        settle()
        assertEquals(host.getString(R.string.profile_payment_and_billing_update_failed), host.errorToast())
        // Both addresses keep their ids and primary flags as seeded, in their seeded order.
        assertEquals(listOf("home" to true, "office" to false), backend.customer.billingAddresses.map { it.id to it.primaryBillingAddress })
    }

    @Test
    fun theAddButtonCreatesAnAddressOnTheServer() {
        val host = openPaymentAndBilling()
        host.tapButton(R.string.payment_details_add_billing_address_button)
        // The new address is appended after the two seeded ones on the server, so the streets come
        // back in that order.
        saveAddress(host, "Bem rakpart")
        assertTrue(host.screen is PaymentAndBillingDetailsFragment)
        assertEquals(listOf("Fo utca", "Vaci ut", "Bem rakpart"), backend.customer.billingAddresses.map { it.street })
    }

    @Test
    fun aCompanysAddressIsLookedUpByItsTaxNumberAndSavedOnTheServer() {
        // Index 0 is the Hungarian entry from @Before; with its flag now true, the form offers
        // company details.
        backend.server.billingCountries[0] = BillingCountriesResponse("HU", "country_hungary", true)
        // The server's companies map is keyed by tax number, so the number typed below must equal
        // this key for the lookup to find the company.
        backend.server.companies["12345678-2-42"] = CompanyResponse(BillingAddressData(countryCode = "HU", street = "Vaci ut", houseNumber = "5", postalCode = "1062", city = "Budapest"),
            "Acme Kft", null, null, "12345678-2-42", null)
        val host = openPaymentAndBilling()
        host.tapButton(R.string.payment_details_add_billing_address_button)
        val form = (host.screen as CreateOrEditBillingAddressFragment).binding as BillingAddressBinding
        form.autocompleteField.setText("hungary")
        // Typing into the country field fills the suggestion list, which is laid out so that its
        // first row, the only country on the server, can be tapped.
        form.autocompleteRecyclerView.run { measure(0, 0); layout(0, 0, 1000, 1000); getChildAt(0).performClick() }
        form.company.performClick()
        assertTrue(form.loadInfoButton.isVisible && !form.street.isVisible && !form.saveButton.isVisible && !form.privatePerson.isChecked) // looked up before it is saved
        form.taxNumber.setText("12345678-2-42")
        form.loadInfoButton.performClick()
        settle()
        assertEquals("Acme Kft", form.companyName.text.toString())
        // The looked-up address is shown but cannot be edited, and only now can the form be saved.
        assertTrue(form.street.isVisible && !form.street.isEnabled && form.saveButton.isVisible)

        form.saveButton.performClick()
        settle()
        // The saved address carries the company's name as legalEntityName and the street from the
        // lookup.
        assertEquals("Acme Kft" to "Vaci ut", backend.customer.billingAddresses.last().let { it.legalEntityName to it.street })
    }

    @Test
    fun anEditedAddressIsSavedOnTheServer() {
        val host = openPaymentAndBilling()
        host.addressRow("Office").findViewById<View>(R.id.edit_button).performClick()
        settle()
        assertTrue(host.screen is CreateOrEditBillingAddressFragment)
        assertFalse(host.screen.requireView().findViewById<CoreEditText>(R.id.autocompleteField).isEnabled) // its country stays
        host.screen.requireView().findViewById<CoreEditText>(R.id.street).setText("Andrassy ut")
        host.screen.requireView().findViewById<View>(R.id.saveButton).performClick()
        settle()
        assertTrue(host.screen is PaymentAndBillingDetailsFragment)
        // The edited street replaces Office's in place; the list's order is unchanged.
        assertEquals(listOf("Fo utca", "Andrassy ut"), backend.customer.billingAddresses.map { it.street })
    }

    /** The page's add card button, tapped once the page has loaded. */
    private fun NavHostFragment.addCard() {
        // Thread.sleep waits in wall-clock time, which Robolectric's looper idling does not pass,
        // before the page is settled and the button is looked for.
        Thread.sleep(500)
        settle()
        tapButton(R.string.payment_details_add_card_button)
    }

    @Test
    fun aCardAddedAfterThePinIsStoredOnTheServer() {
        // The stored hash is derived from "1111" and the customer's id. Tapping the one key once
        // per configured PIN step must yield the same key for the PIN to be accepted.
        backend.customer.pinHash = derivePinKey("1111", backend.customer.id)
        val host = openPaymentAndBilling()
        host.addCard()
        assertTrue(host.screen is PinInputFragment)
        host.screen.requireView().typePin(R.id.digitOne, host.resources.getInteger(R.integer.pin_entry_code_steps))
        settle()
        // A scheme payment submitted through DropIn completes the card flow that the PIN opened,
        // and the server then holds two cards.
        DropIn.submit(PaymentComponentData(object : PaymentMethodDetails("scheme") {}))
        settle()
        assertEquals(2, backend.customer.cards.size)
    }

    @Test
    fun aCustomerWithoutAPinSetsItUpBeforeTheCardIsAdded() {
        // Without biometrics the flow goes from creating the PIN straight to the card; the next
        // test, with biometrics, gets an extra page in between.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(false) // a device without biometrics
        val host = openPaymentAndBilling()
        host.addCard()
        assertTrue(host.screen is PreSetupPinFragment)
        // createPin with digitTwo makes a PIN of twos, which is why the stored hash must equal the
        // one derived from "2222".
        createPin(host, R.id.digitTwo)
        settle()
        DropIn.submit(PaymentComponentData(object : PaymentMethodDetails("scheme") {}))
        settle()
        assertEquals(derivePinKey("2222", backend.customer.id), backend.customer.pinHash)
        assertEquals(2, backend.customer.cards.size)
        assertTrue(host.screen is PaymentAndBillingDetailsFragment)
    }

    @Test
    fun aCustomerWithoutAPinOnADeviceWithBiometricsSetsUpThePinAndSkipsBiometricsBeforeTheCardIsAdded() {
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true) // a device with biometrics
        val host = openPaymentAndBilling()
        host.addCard()
        createPin(host, R.id.digitThree)
        settle()
        // With biometrics available, the biometrics page follows the new PIN before the card.
        assertTrue(host.screen is PrivaRelFragment)
        host.screen.requireView().findViewById<View>(R.id.secondaryButton).performClick() // skipped: turning biometrics on needs the AndroidKeyStore
        settle()
        assertTrue(host.screen is PaymentAndBillingDetailsFragment)
        DropIn.submit(PaymentComponentData(object : PaymentMethodDetails("scheme") {}))
        settle()
        assertEquals(2, backend.customer.cards.size)
    }

    @Test
    fun thePinCreatedForANewCardIsQuitInItsPopupBackToThePaymentPage() {
        // No PIN is seeded, so the flow starts at the pre-setup page, and its button leads to
        // creating the PIN.
        val host = openPaymentAndBilling()
        host.addCard()
        host.screen.requireView().findViewById<View>(R.id.button).performClick()
        settle()
        assertTrue(host.screen is PinCreateFragment)
        // The toolbar's right icon opens the quit confirmation that confirmQuit accepts;
        // afterwards no PIN hash is stored and no card has been added.
        host.screen.requireView().findViewById<CoreToolbar>(R.id.toolbar).rightIcon.performClick()
        settle()
        host.confirmQuit()
        assertTrue(host.screen is PaymentAndBillingDetailsFragment)
        assertNull(backend.customer.pinHash)
        assertEquals(1, backend.customer.cards.size)
    }

    @Test
    fun aBlockedPinLeadsToThePinBlockedDialogWhoseResetOpensThePinResetInsteadOfAddingACard() {
        backend.customer.pinHash = derivePinKey("1111", backend.customer.id)
        // With no attempts left, adding a card shows the blocked dialog over the page instead of
        // the PIN entry.
        backend.customer.pinAttemptsLeft = 0
        val host = openPaymentAndBilling()
        host.addCard()
        assertTrue(host.screen is PaymentAndBillingDetailsFragment)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(host.getString(R.string.pin_blocked_post_payment_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(1, backend.customer.cards.size)
        // The dialog's positive button leads to the PIN reset, not back to the card flow.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(host.screen is PinResetFragment)
    }
}
