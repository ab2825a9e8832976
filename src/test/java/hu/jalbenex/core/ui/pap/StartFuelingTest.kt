/*
 * Robolectric tests of paying at the pump. They run against an in-test backend whose customer,
 * stations, fuel transactions and call log the tests set and read directly. The helpers build on
 * each other in the order the app asks for input: openScanner, then scan, then openOverview,
 * openPinEntry, enterPin, and finally reservePump, which submits the drop-in payment.
 * completeFueling and the post-paid helpers then poll the fueling page by advancing the main
 * looper's clock. Each test cuts in at one step, changes the backend by stopping it, taking the
 * pump or changing the PIN, and then checks both the screen the host shows and what the server
 * recorded.
 */
package hu.jalbenex.core.ui.pap

import android.Manifest
import android.os.Looper
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.core.BackendRule
import app.core.confirmQuit
import app.core.answerPermissionRequest
import app.core.finishPapOnboarding
import app.core.launchSignedIn
import app.core.tabHost
import app.core.CoreApplication
import app.core.screen
import app.core.openLatestActivity
import app.core.settle
import app.core.tapLink
import app.core.tapLinkIntent
import app.core.addressRows
import app.core.chooseBillingAddress
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import app.core.saveAddress
import app.core.typePin
import app.di.derivePinKey
import backend.BackendServer
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.dropin.DropIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.data.network.model.payment.PumpListResponse
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.garrimex.FuelProduct
import hu.jalbenex.core.domain.model.pap.garrimex.Pump
import hu.jalbenex.core.domain.model.pap.garrimex.PumpStation
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.advertisement.AdvertisementDialogFragment
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragment
import hu.jalbenex.core.ui.pap.fuelinginfo.cantquitfueling.CantQuitFuelingDialogFragment
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.FuelingInfoAssistanceDialogFragment
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpFragment
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoErrorFragment
import hu.jalbenex.core.ui.pap.summary.SummaryFragment
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.ui.pap.mivofen.MivoFenFragment
import hu.jalbenex.core.ui.pap.mivofen.detail.FuelAmountOptionDetailFragment
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsFragment
import hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed.PaymentAuthFailedDialogFragment
import hu.jalbenex.core.ui.pap.error.PapPollingErrorFragment
import hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingOverviewFragment
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewFragment
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import hu.jalbenex.core.ui.pap.dialog.PaymentFailedDialogFragment
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeFragment
import hu.jalbenex.core.ui.pap.dialog.ResetYourPinDialogFragment
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.ui.pap.mivofen.MivoFenDialogFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class StartFuelingTest {
    /**
     * Tests change the customer through backend.customer and the server's stations, transactions,
     * pictures and calls through backend.server between steps to steer the app.
     */
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))

    /** A customer set up for paying at the pump (address, card, PIN), and a station with a free pump 3. */
    @Before
    fun setUpCustomerAndStation() {
        // The primary address, named Home, is the one the overview selects before any change.
        backend.customer.billingAddresses.add(BillingAddressData(id = "home", friendlyName = "Home", countryCode = "HU", street = "Fo utca", houseNumber = "12", postalCode = "1011", city = "Budapest", primaryBillingAddress = true))
        backend.customer.cards.add(StoredPaymentMethod("scheme", "Card", "card-1"))
        // Only a hash keyed with the customer's id is stored; the helpers type digitOne at every
        // step as the correct PIN, and digitTwo as a wrong one.
        backend.customer.pinHash = derivePinKey("1111", backend.customer.id)
        (RuntimeEnvironment.getApplication() as CoreApplication).persistentDataSource.paymentFinalSetupScreenDisplayed = true
        // One station, ST-1, with one available pump, number 3, selling one product; the tests'
        // single() calls rely on there being just this station and pump.
        backend.server.pumpStations.add(PumpListResponse(listOf(Pump(3, true, listOf(FuelProduct("95", "Petrol 95")))), PumpStation("Fo utca 1", "Budapest", "HU", "ST-1", "1011", true)))
        // Granted up front so the scanner opens without a permission request; the camera test
        // denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The pump scanner, where the pay-at-the-pump onboarding (the dashboard menu's) leads a customer who is set up. */
    private fun openScanner() = finishPapOnboarding(backend.customer)

    /** The camera reads [text] in front of the scanner: the scanner's decoder hands it to the screen's callback. */
    private fun NavHostFragment.scan(text: String) {
        // Fails if the current screen has no R.id.barcodeView, so scan must follow openScanner.
        val scanner = screen.requireView().findViewById<BarcodeView>(R.id.barcodeView)
        // Reads the scanner's private callback field by reflection, so the result reaches the
        // screen's own callback as from the decoder, with no camera frame.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(scanner) as BarcodeCallback
        // A QR result without raw bytes, points or image; only its text is given.
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
        // Gives work the callback started on other threads time to post back before settle runs
        // the main looper.
        Thread.sleep(500)
        settle()
    }

    /** From the scanner: pump 3's code, then its reservation. */
    private fun reservePump(): NavHostFragment = openScanner().also {
        // ST-1 and 3 in the link are the station and pump from setUp.
        it.scan("jalbenex://pump/v1/ST-1/3")
        reservePump(it)
    }

    /** On the fuel amount page: 10000 as the amount, the overview's pay button, the PIN and a card in the drop-in. */
    private fun reservePump(host: NavHostFragment) {
        // Goes through the amount page, the overview's pay button and the correct PIN before the
        // drop-in.
        enterPin(host)
        // The PIN check alone reserves nothing; a transaction exists only after the payment
        // submitted below.
        assertTrue(backend.server.fuelTransactions.isEmpty())

        // Submits a scheme payment to the drop-in opened after the PIN, after which the server
        // holds one fuel transaction.
        DropIn.submit(PaymentComponentData(object : PaymentMethodDetails("scheme") {}))
        Thread.sleep(500)
        settle()
    }

    /** On the fuel amount page: 10000 as the amount, the overview's pay button and the PIN typed with [digit]. */
    private fun enterPin(host: NavHostFragment, digit: Int = R.id.digitOne) {
        openPinEntry(host)
        // Taps digit once per PIN step, the step count coming from R.integer.pin_entry_code_steps,
        // so the helper follows the app's PIN length.
        host.screen.requireView().typePin(digit, host.screen.resources.getInteger(R.integer.pin_entry_code_steps))
        // Advances the main looper's clock by 1 ms so posts due within it run before the sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        Thread.sleep(500)
        settle()
    }

    /** On the fuel amount page: 10000 as the amount, which leads to the overview. */
    private fun openOverview(host: NavHostFragment) {
        // openOverview must start on the amount page, where a scan leads a customer without
        // post-payment.
        assertTrue(host.screen is MivoFenFragment)

        // 10000 typed here reaches the server as 1000000, a factor of 100, as the first test
        // asserts.
        host.screen.requireView().findViewById<CoreEditText>(R.id.etFuelAmount).setText("10000")
        // The amount is confirmed by clicking R.id.divider.
        host.screen.requireView().findViewById<View>(R.id.divider).performClick()
        Thread.sleep(500)
        settle()
        assertTrue(host.screen is FuelingOverviewFragment)
        assertEquals("Pump 3", host.screen.requireView().findViewById<TextView>(R.id.pumpText).text.toString())
    }

    /** On the fuel amount page: 10000 as the amount and the overview's pay button, which asks for the PIN. */
    private fun openPinEntry(host: NavHostFragment) {
        openOverview(host)

        host.screen.requireView().findViewById<View>(R.id.button).performClick()
        Thread.sleep(500)
        settle()
    }

    /** The close ([icon]) of the screen's toolbar [toolbarId], then the quit dialog's button that confirms it. */
    private fun NavHostFragment.quit(toolbarId: Int, icon: (CoreToolbar) -> View = CoreToolbar::rightIcon) {
        // The right icon is the default; the PIN entry's close is its left one, hence the
        // parameter.
        icon(screen.requireView().findViewById(toolbarId)).performClick()
        settle()
        confirmQuit()
    }

    /** The fueling page asks the server again after its interval. */
    private fun pollAgain() {
        // Advances the clock by 3 seconds so the fueling page's next delayed request falls due;
        // each call is one more polling round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        Thread.sleep(500)
        settle()
    }

    @Test
    fun aScannedPumpIsReservedOnTheServerForTheAmountPaidWithThePin() {
        val host = reservePump()
        assertTrue(host.screen is FuelingInfoFragment)
        val transaction = backend.server.fuelTransactions.values.single()
        // Worked numbers: 10000 typed on the amount page is stored as 1000000, and the transaction
        // is IN_PROGRESS right after payment.
        assertEquals(listOf("ST-1", "3", "1000000", "IN_PROGRESS"), listOf(transaction.stationId, "${transaction.pumpNumber}", "${transaction.amount}", "${transaction.state}"))
        // The reserved pump is marked busy on the server.
        assertEquals(false, backend.server.pumpStations.single().fuelPumps.single().available)
    }

    @Test
    fun aBillingAddressAddedFromTheOverviewsAddressListIsTheOneThePaymentGoesWith() {
        // One billing country, HU, matching the stored address's country code.
        backend.server.billingCountries.add(BillingCountriesResponse("HU", "country_hungary", false))
        val host = openScanner()
        host.scan("jalbenex://pump/v1/ST-1/3")
        openOverview(host)
        assertEquals("Home", host.screen.requireView().findViewById<TextView>(R.id.nameText).text.toString())

        // R.id.layout opens the address list; the first row holding an R.id.button starts a new
        // address.
        host.screen.requireView().findViewById<View>(R.id.layout).performClick()
        settle()
        host.addressRows.firstNotNullOf { it.findViewById<View>(R.id.button) }.performClick()
        settle()
        // Creates a second address on the server with street Bem rakpart, found by that street
        // below.
        saveAddress(host, "Bem rakpart")
        host.chooseBillingAddress(null)
        assertTrue(host.screen is FuelingOverviewFragment)
        // the payment goes with the address the overview holds as selected
        assertEquals(backend.customer.billingAddresses.single { it.street == "Bem rakpart" }.id, (host.screen as FuelingOverviewFragment).viewModel.findSelectedBillingAddress()?.id)
    }

    @Test
    fun anOverviewThatCantLoadTheBillingAddressesSaysSo() {
        val host = openScanner()
        host.scan("jalbenex://pump/v1/ST-1/3")
        // Stopped after the scan, so the amount page is reached but the overview's billing address
        // load fails.
        backend.server.stop()
        openOverview(host)
        assertEquals(host.getString(R.string.error_general), host.screen.requireView().findViewById<CoreToast>(R.id.errorToast).messageText.text.toString())
        // The loading view is hidden again after the failure.
        assertFalse(host.screen.requireView().findViewById<View>(R.id.loadingView).isVisible)
    }

    @Test
    fun anOverviewThatCantLoadTheCardsOnceThePinIsCheckedSaysSoAndReservesNothing() {
        val host = openScanner()
        host.scan("jalbenex://pump/v1/ST-1/3")
        openPinEntry(host)
        // Typed without the 1 ms clock advance enterPin makes, so the step after the check is
        // still pending when the server stops.
        host.screen.requireView().typePin(R.id.digitOne, host.screen.resources.getInteger(R.integer.pin_entry_code_steps))
        Thread.sleep(500)
        settle()
        // the PIN is checked; the cards are asked for once its result is back on the overview
        backend.server.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        Thread.sleep(500)
        settle()
        assertTrue(host.screen is FuelingOverviewFragment)
        assertEquals(host.getString(R.string.error_general), host.screen.requireView().findViewById<CoreToast>(R.id.errorToast).messageText.text.toString())
        assertTrue(backend.server.fuelTransactions.isEmpty())
    }

    @Test
    fun aPaymentThatCantReachTheServerReservesNothingAndThePaymentFailedDialogSaysSo() {
        val host = openScanner()
        host.scan("jalbenex://pump/v1/ST-1/3")
        enterPin(host)
        // The PIN step has opened the drop-in; stopping the server now makes the payment request
        // fail.
        backend.server.stop()
        DropIn.submit(PaymentComponentData(object : PaymentMethodDetails("scheme") {}))
        Thread.sleep(500)
        settle()
        assertTrue(host.childFragmentManager.fragments.any { it is PaymentAuthFailedDialogFragment })
        assertTrue(backend.server.fuelTransactions.isEmpty())
    }

    @Test
    fun aPumpTakenMeanwhileIsNotReservedAndTheUnableToReservePageSaysSo() {
        val host = openScanner()
        host.scan("jalbenex://pump/v1/ST-1/3")
        // All pumps go busy after the scan and before the reservation, as if pump 3 were taken
        // meanwhile.
        backend.server.pumpStations.replaceAll { it.copy(fuelPumps = it.fuelPumps.map { pump -> pump.copy(available = false) }) }
        reservePump(host)
        assertTrue(host.screen is UnableToReservePumpFragment)
        assertTrue(backend.server.fuelTransactions.isEmpty())
    }

    @Test
    fun aWrongPinBeforePayingWarnsOfTheAttemptsLeftAndThirdTimeBlocksItLeadingBackToTheDashboardsPaymentFailedDialog() {
        val host = openScanner()
        host.scan("jalbenex://pump/v1/ST-1/3")
        // One wrong PIN keeps the PIN entry open with the warning of two attempts left.
        enterPin(host, R.id.digitTwo)
        assertTrue(host.screen is PinInputFragment)
        val error = host.screen.requireView().findViewById<TextView>(R.id.errorText)
        assertEquals(host.screen.getString(R.string.enter_pin_info_last_two_attempts_warning), error.text.toString())

        // Two more wrong PINs make three in all, bringing the server's count to 0.
        repeat(2) {
            host.screen.requireView().typePin(R.id.digitTwo, host.screen.resources.getInteger(R.integer.pin_entry_code_steps))
        }
        assertEquals(0, backend.customer.pinAttemptsLeft)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // The alert's neutral button was clicked above; advancing the clock lets its result lead
        // to the dashboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        settle()
        assertTrue(host.screen is DashboardFragment)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<PaymentFailedDialogFragment>().single()
        // The title is the pre-payment variant, as nothing was paid.
        assertEquals(dialog.getString(R.string.payment_failed_pre_payment_title), dialog.requireDialog().findViewById<TextView>(R.id.title).text.toString())
        assertTrue(backend.server.fuelTransactions.isEmpty())
    }

    @Test
    fun aPinBlockedSinceTheLastSetUpCheckStopsTheNextWithTheResetYourPinDialog() {
        // The first opening passes the set-up checks and reaches the scanner.
        assertTrue(openScanner().screen is TaldeLioQrCodeFragment)
        // Blocked between the two openings, so only the second set-up check sees it.
        backend.customer.pinAttemptsLeft = 0
        val host = openScanner()
        assertTrue(host.childFragmentManager.fragments.any { it is ResetYourPinDialogFragment })
    }

    /** A pump reserved for 10000, which puts [fuelled] in the tank: the fueling is polled until it completes, on its summary. */
    private fun completeFueling(fuelled: Long): NavHostFragment = reservePump().also {
        // 1000000 was paid; fuelled is what the pump reports, read by the polls below.
        backend.server.fuelTransactions.values.single().fuelled = fuelled
        // Three polling rounds carry the fueling to completion and its summary.
        repeat(3) { pollAgain() }
        assertTrue(it.screen is SummaryFragment)
    }

    @Test
    fun aFuelingIsPolledUntilItCompletesAndItsSummaryShowsWhatThePumpPutIn() {
        val host = completeFueling(750_000)
        assertEquals(true, backend.server.pumpStations.single().fuelPumps.single().available)
        // 750000 formatted by the same utility the screen uses, so the text check does not depend
        // on the format.
        val charged = PaymentUtils.formatNumber(750_000, host.screen.requireContext(), PaymentUtils.NumberType.Currency)
        assertTrue(host.screen.requireView().findViewById<TextView>(R.id.amount).text.contains(charged))
        // Less than the amount paid before: that amount is shown struck through
        assertEquals(true, host.screen.requireView().findViewById<View>(R.id.preauthorizedAmount).isVisible)

        // The purchase is in the customer's recent activity, whose details show the fuel
        val activity = openLatestActivity(backend.customer)
        assertEquals("Petrol 95", activity.screen.requireView().findViewById<TextView>(R.id.fuelType).text.toString())
    }

    @Test
    fun aFuelingThatUsedUpTheWholeAmountPaidShowsNoAmountPaidBeforeOnItsSummary() {
        // 1000000 fuelled equals the 1000000 paid, so no earlier amount is shown.
        val host = completeFueling(1_000_000)
        assertEquals(false, host.screen.requireView().findViewById<View>(R.id.preauthorizedAmount).isVisible)
    }

    @Test
    fun aFuelingsAdvertisementIsShownOverTheDashboardOnceItsSummaryIsClosed() {
        // A 4x4 RGB PNG encoded in memory, served as spring.png and named as the fueling's
        // advertisement.
        backend.server.pictures["spring.png"] = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        backend.server.fuelingAdvertisement = "spring.png"
        val host = completeFueling(750_000)
        // The summary loads the picture on the image loader's threads
        repeat(40) { if ((host.screen as SummaryFragment).presenter.bitmap == null) settle() }

        host.screen.requireView().findViewById<View>(R.id.closeButton).performClick()
        settle()
        // A 1 ms clock advance between settles lets a delayed post after closing run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        settle()
        assertTrue(host.screen is DashboardFragment)
        val advertisement = host.childFragmentManager.fragments.filterIsInstance<AdvertisementDialogFragment>().single()
        assertNotNull(advertisement.requireDialog().findViewById<ImageView>(R.id.image).drawable)
    }

    /** The home tab of the app opened by the link of station ST-1's pump [pump], as a customer the server lets pay at the pump. */
    private fun openPumpLink(pump: Int): NavHostFragment {
        // Set on the customer record so the link is opened by a customer allowed to pay at the
        // pump.
        backend.customer.paymentEnabled = true
        // The pump link is the VIEW intent's data; tabHost gives the home tab's navigation host.
        val host = launchSignedIn(backend.customer, Intent(Intent.ACTION_VIEW, Uri.parse("jalbenex://pump/v1/ST-1/$pump"))).tabHost(R.id.homeFragment)
        Thread.sleep(500)
        settle()
        return host
    }

    @Test
    fun aPumpsQrCodeLinkOpensTheAppOnTheFuelAmountForThatPump() {
        assertEquals(3, (openPumpLink(3).screen as MivoFenFragment).navArgs.paymentBundle.pump.pumpNumber)
    }

    @Test
    fun aQrCodeLinkOfAPumpTheStationLacksShowsTheDashboardsErrorDialog() {
        // ST-1 has only pump 3, so pump 9 is unknown to it.
        val host = openPumpLink(9)
        assertTrue(host.screen is DashboardFragment)
        assertEquals(host.getString(R.string.dashboard_error_message), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun aFuelingThePumpReportsFailedEndsOnTheFuelingErrorPage() {
        val host = reservePump()
        // Turned to ERROR after the reservation; the next poll reports it.
        backend.server.fuelTransactions.values.single().state = FuelTransactionState.ERROR
        pollAgain()
        assertTrue(host.screen is FuelingInfoErrorFragment)
        assertEquals(true, backend.server.pumpStations.single().fuelPumps.single().available)

        // Its try again leads back to the fueling page, which asks again: the fueling still failed, the error page follows anew
        val error = host.screen
        error.requireView().findViewById<View>(R.id.buttonAction).performClick()
        Thread.sleep(500)
        settle()
        // A new instance of the error page shows the fueling page ran again and polled the still
        // failed transaction.
        assertTrue(host.screen is FuelingInfoErrorFragment && host.screen !== error)
        assertEquals(R.id.fuelingInfoFragment, host.navController.previousBackStackEntry?.destination?.id)
    }

    /** A post-payment customer's scanned pump: the fuel options page. */
    private fun openFuelOptions(): NavHostFragment {
        // With post-payment on, the scan leads to the fuel options page instead of the amount
        // page.
        backend.customer.postPaymentEnabled = true
        return openScanner().also { it.scan("jalbenex://pump/v1/ST-1/3") }
    }

    /** On the fuel options page, paying after fueling is chosen and confirmed with the PIN. */
    private fun startPostPaidFueling(options: NavHostFragment = openFuelOptions()): NavHostFragment = options.also { host ->
        assertTrue(host.screen is MivoFenOptionsFragment)
        // Picks the first option, checks the keep-phone-close toggle and confirms, which leads to
        // the PIN entry where the correct PIN is typed.
        host.screen.requireView().findViewById<View>(R.id.option1Container).performClick()
        host.screen.requireView().findViewById<CompoundButton>(R.id.keepPhoneCloseToggle).isChecked = true
        host.screen.requireView().findViewById<View>(R.id.confirmButton).performClick()
        Thread.sleep(500)
        settle()
        host.screen.requireView().typePin(R.id.digitOne, host.screen.resources.getInteger(R.integer.pin_entry_code_steps))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        Thread.sleep(500)
        settle()
    }

    /** A post-paid fueling of 750000 polled until it completes: its overview, where it is paid. */
    private fun fuelPostPaid(): NavHostFragment = startPostPaidFueling().also { host ->
        assertTrue(host.screen is FuelingInfoFragment)
        // Nothing is paid yet; the 750000 fuelled is what the post-payment overview charges.
        backend.server.fuelTransactions.values.single().fuelled = 750_000
        repeat(3) { pollAgain() }
        assertTrue(host.screen is PostPaymentFuelingOverviewFragment)
    }

    /** The overview's pay button, then a card in the drop-in. */
    private fun NavHostFragment.payPostPaid() {
        // Confirm opens the drop-in; the submit pays for what was fuelled.
        screen.requireView().findViewById<View>(R.id.confirmButton).performClick()
        Thread.sleep(500)
        settle()
        DropIn.submit(PaymentComponentData(object : PaymentMethodDetails("scheme") {}))
        Thread.sleep(500)
        settle()
    }

    @Test
    fun aPostPaidFuelingIsPaidAfterItCompletesForWhatThePumpPutIn() {
        val host = fuelPostPaid()
        val charged = PaymentUtils.formatPrice(750_000, host.screen.requireContext(), PaymentUtils.NumberType.Currency)
        assertTrue(host.screen.requireView().findViewById<TextView>(R.id.totalPrice).text.contains(charged))
        host.payPostPaid()
        assertTrue(host.screen is SummaryFragment)
        assertTrue(backend.server.fuelTransactions.values.single().paid)
    }

    @Test
    fun aPostPaidFuelingThePumpPutNothingInEndsOnTheFuelingErrorPageWithNothingPaid() {
        val host = startPostPaidFueling()
        // No fuelled value is set, so three polls end on the error page, not the overview.
        repeat(3) { pollAgain() }
        assertTrue(host.screen is FuelingInfoErrorFragment)
        assertEquals(false, backend.server.fuelTransactions.values.single().paid)
    }

    @Test
    fun aPostPaidFuelingWhosePinChangedMeanwhileIsNotPaidAndThePaymentFailedDialogSaysSo() {
        val host = fuelPostPaid()
        // The server's PIN hash changes after fueling, so the earlier PIN no longer matches when
        // paying.
        backend.customer.pinHash = derivePinKey("2222", backend.customer.id)
        host.payPostPaid()
        assertTrue(host.childFragmentManager.fragments.any { it is PaymentAuthFailedDialogFragment })
        assertEquals(false, backend.server.fuelTransactions.values.single().paid)
    }

    @Test
    fun aPostPaidFuelingOnAPumpTakenMeanwhileIsNotStartedAndTheUnableToReservePageSaysSo() {
        val host = openFuelOptions()
        // Pumps go busy between the options page and the start.
        backend.server.pumpStations.replaceAll { it.copy(fuelPumps = it.fuelPumps.map { pump -> pump.copy(available = false) }) }
        startPostPaidFueling(host)
        assertTrue(host.screen is UnableToReservePumpFragment)
        assertTrue(backend.server.fuelTransactions.isEmpty())
    }

    @Test
    fun aPostPaidFuelingTheServerRefusesIsNotStartedAndTheOptionsPageSaysSo() {
        val host = openFuelOptions()
        backend.customer.postPaymentEnabled = false // withdrawn meanwhile: the server refuses to start it
        startPostPaidFueling(host)
        assertTrue(host.screen is MivoFenOptionsFragment)
        assertEquals(host.getString(R.string.core_payment_error_txt), host.screen.requireView().findViewById<CoreToast>(R.id.errorToast).messageText.text.toString())
        assertTrue(backend.server.fuelTransactions.isEmpty())
    }

    @Test
    fun aPostPaidFuelingsOverviewThatLosesTheServerLeadsToThePostPaymentPollingErrorPage() {
        val host = fuelPostPaid()
        backend.server.stop()
        host.screen.requireView().findViewById<View>(R.id.confirmButton).performClick()
        // A longer wait than elsewhere so the failed request's result is back before settle.
        Thread.sleep(1500)
        settle()
        assertTrue(host.screen is PapPollingErrorFragment)
        assertEquals(host.getString(R.string.pap_polling_error_postpayment_title), host.screen.requireView().findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun theFuelOptionsLearnMoreExplainsFuelingAsMuchAsNeededAndLeadsBack() {
        val host = openFuelOptions()
        host.screen.requireView().findViewById<View>(R.id.learnMoreButton).performClick()
        settle()
        assertTrue(host.screen is FuelAmountOptionDetailFragment)
        assertEquals(host.screen.getString(R.string.fuel_amount_option_detail_fuel_as_much_as_you_need_primary),
            host.screen.requireView().findViewById<TextView>(R.id.primaryText).text.toString())
        host.screen.requireView().findViewById<View>(R.id.button).performClick()
        settle()
        assertTrue(host.screen is MivoFenOptionsFragment)
    }

    @Test
    fun theFuelAmountPagesInfoExplainsFuelingForAGivenAmountWithNoSwitchToTheOtherOption() {
        val host = openScanner().also { it.scan("jalbenex://pump/v1/ST-1/3") }
        host.screen.requireView().findViewById<View>(R.id.fuelInfo).performClick()
        settle()
        assertTrue(host.screen is FuelAmountOptionDetailFragment)
        // Opened from the amount page, the detail page hides the switch to the other option.
        assertEquals(View.GONE, host.screen.requireView().findViewById<View>(R.id.switchOptionButton).visibility)
    }

    @Test
    fun withNoAmountChosenTurningOnThePaymentBundleAsksForOne() {
        val host = openFuelOptions()
        assertEquals(View.GONE, host.screen.requireView().findViewById<View>(R.id.selectedAmountFields).visibility)
        // Turning it on without an amount opens the amount popup.
        host.screen.requireView().findViewById<CompoundButton>(R.id.paymentBundleToggle).isChecked = true
        settle()
        assertTrue(host.childFragmentManager.fragments.any { it is MivoFenDialogFragment })
    }

    @Test
    fun theFuelOptionsChangeAmountOpensTheAmountsPopupWithTheServersAmountsWhoseChosenAmountTheOptionsPageShows() {
        val host = openFuelOptions()
        host.screen.requireView().findViewById<View>(R.id.changeAmountButton).performClick()
        settle()
        val popup = host.childFragmentManager.fragments.filterIsInstance<MivoFenDialogFragment>().single()
        // One row per predefined amount the server offers.
        assertEquals(backend.server.fuelingAmounts.predefinedAmounts.size, popup.requireView().findViewById<RecyclerView>(R.id.rvFuelAmounts).adapter?.itemCount)
        popup.requireView().findViewById<CoreEditText>(R.id.etFuelAmount).setText("10000")
        popup.requireView().findViewById<View>(R.id.divider).performClick()
        settle()
        assertTrue(host.childFragmentManager.fragments.none { it is MivoFenDialogFragment })
        val options = host.screen as MivoFenOptionsFragment
        // The 10000 typed is stored as 1000000 in the options page's arguments.
        assertEquals(1_000_000L, options.args.paymentBundle.selectedAmount)
        assertEquals(View.VISIBLE, options.requireView().findViewById<View>(R.id.selectedAmountFields).visibility)
        assertTrue(options.requireView().findViewById<View>(R.id.confirmButton).isEnabled)
    }

    @Test
    fun aPumpOnlyReservedIsGivenUpFromTheFuelingPageWhichCancelsItsFuelingOnTheServer() {
        val host = reservePump()
        // Quit right after the reservation, before any poll: the transaction is cancelled and the
        // pump freed.
        host.quit(R.id.fuelingInfoToolbar)
        assertTrue(host.screen is FuelingInfoErrorFragment)
        assertEquals(FuelTransactionState.CANCELLED, backend.server.fuelTransactions.values.single().state)
        assertEquals(true, backend.server.pumpStations.single().fuelPumps.single().available)
    }

    @Test
    fun aFuelingUnderWayCannotBeQuitButItsAssistanceIsAtHand() {
        val host = reservePump()
        // After one poll the right icon no longer quits; it opens the can't-quit dialog.
        pollAgain()
        val toolbar = host.screen.requireView().findViewById<CoreToolbar>(R.id.fuelingInfoToolbar)
        toolbar.rightIcon.performClick()
        settle()
        val cantQuit = host.childFragmentManager.fragments.filterIsInstance<CantQuitFuelingDialogFragment>().single()
        assertEquals(cantQuit.getString(R.string.fueling_cant_quit_description), cantQuit.requireDialog().findViewById<TextView>(R.id.subtitle).text.toString())
        cantQuit.requireDialog().findViewById<View>(R.id.buttonClose).performClick()
        settle()
        // The left icon opens the assistance dialog.
        toolbar.leftIcon.performClick()
        settle()
        // Its texts link the FAQ and dial the customer service
        val assistance = host.childFragmentManager.fragments.filterIsInstance<FuelingInfoAssistanceDialogFragment>().single().binding!!
        assertEquals("faq", assistance.subtitle.tapLink()?.substringAfterLast('/'))
        assertEquals(Intent.ACTION_DIAL, assistance.subtitle2.tapLinkIntent()?.action)
        assertTrue(host.screen is FuelingInfoFragment)
        // The server saw no DELETE call, so the fueling was left running.
        assertTrue(backend.server.calls.none { it.startsWith("DELETE") })
    }

    @Test
    fun aBusyPumpIsShownInThePumpPopupOverTheScanner() {
        backend.server.pumpStations.replaceAll { it.copy(fuelPumps = it.fuelPumps.map { pump -> pump.copy(available = false) }) }
        val host = openScanner()
        host.scan("jalbenex://pump/v1/ST-1/3")
        assertTrue(host.screen is TaldeLioQrCodeFragment)
        // The busy pump shows in a popup while the scanner stays the current screen.
        assertTrue(host.childFragmentManager.fragments.any { it is ConfirmPumpDialogFragment })
    }

    @Test
    fun quittingTheScannerInItsPopupLeadsBackToTheDashboard() {
        val host = openScanner()
        host.quit(R.id.toolbar)
        assertTrue(host.screen is DashboardFragment)
    }

    @Test
    fun thePinEntryBeforePayingIsQuitInItsPopupBackToTheDashboard() {
        val host = openScanner()
        host.scan("jalbenex://pump/v1/ST-1/3")
        openPinEntry(host)
        assertTrue(host.screen is PinInputFragment)
        host.quit(R.id.toolbar, CoreToolbar::leftIcon)
        assertTrue(host.screen is DashboardFragment)
        assertTrue(backend.server.fuelTransactions.isEmpty())
    }

    @Test
    fun aCodeThatIsNotAPumpsLeavesTheScannerOpenWithItsMessage() {
        val host = openScanner()
        // The scanner's current message toast text.
        fun message() = host.screen.requireView().findViewById<CoreToast>(R.id.messageToast).messageText.text.toString()
        host.scan("https://jalbenex.hu/coupon/42")
        assertTrue(host.screen is TaldeLioQrCodeFragment)
        // A code that is not a pump link is refused without asking the server for stations.
        assertTrue(backend.server.calls.none { it.contains("pumpstations") })
        assertEquals(host.getString(R.string.error_invalid_qr_code), message())

        // A pump's code of a station the server does not know
        host.scan("jalbenex://pump/v1/ST-9/3")
        assertTrue(host.screen is TaldeLioQrCodeFragment)
        assertEquals(host.getString(R.string.error_pump_not_found), message())
    }

    @Test
    fun anAmountOutsideTheServersLimitsIsRefusedOnTheAmountPage() {
        val host = openScanner()
        host.scan("jalbenex://pump/v1/ST-1/3")
        val page = host.screen.requireView()
        // Types and confirms amount and returns the amount page's toast text; the page must stay
        // the amount page.
        fun confirm(amount: String): String {
            page.findViewById<CoreEditText>(R.id.etFuelAmount).setText(amount)
            page.findViewById<View>(R.id.divider).performClick()
            Thread.sleep(500)
            settle()
            assertTrue(host.screen is MivoFenFragment)
            return page.findViewById<CoreToast>(R.id.toast).messageText.text.toString()
        }
        // 500 is below the server's limit and 60000 above it.
        assertEquals(host.getString(R.string.amount_too_low), confirm("500"))
        assertEquals(host.getString(R.string.pap_fuel_amount_too_high), confirm("60000"))
    }

    @Test
    fun withoutTheCameraTheScannersPlaceholderAsksForItAgain() {
        val app = RuntimeEnvironment.getApplication()
        // Denied before the scanner opens, undoing the grant from setUp.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val host = openScanner()
        // The system's dialog asks as the scanner opens, and the customer refuses
        host.requireActivity().answerPermissionRequest(false)
        val placeholder = host.screen.requireView().findViewById<View>(R.id.barcodeViewPlaceholder)
        assertTrue(placeholder.isShown)
        // Clicking asks again; granting and answering yes hides the placeholder.
        placeholder.performClick()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        host.requireActivity().answerPermissionRequest(true)
        assertFalse(placeholder.isShown)
    }
}
