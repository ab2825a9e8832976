/*
 * Checks the loyalty card screen that the main screen's floating button opens, for a customer
 * whose card number the back end holds. One test covers the barcode, copying its number and the
 * first-visit scanning tutorial. The other covers the warning that a customer marked red sees
 * before the barcode.
 */
package hu.jalbenex.core.controller.loyaltycard

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewRootImpl
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.core.BackendRule
import app.core.launchSignedIn
import app.core.settle
import app.core.startedLoyaltyCard
import app.dialog.scanning.AboutScanningDialog
import backend.BackendServer
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoyaltyCardActivityTest {
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs", loyaltyCard = 7001234567L))

    @Test
    fun theMainScreensCardButtonShowsTheCustomersCardAsABarcodeAndExplainsScanningOnTheFirstVisit() {
        val main = launchSignedIn(backend.customer)
        main.findViewById<View>(R.id.fab).performClick()
        settle()
        // The card is built from the intent that the main screen started, and that intent's target
        // is checked too.
        val (opened, card) = main.startedLoyaltyCard()
        assertEquals(LoyaltyCardActivity::class.java.name, opened.component!!.className)
        // Only the digits are compared, so grouping in the shown number doesn't matter, and a
        // prefix before the card number is allowed.
        assertTrue(card.findViewById<TextView>(R.id.barcodeNumber).text.filter { it.isDigit() }.endsWith("7001234567"))
        val barcode = card.findViewById<ImageView>(R.id.barcodeImage)
        // A bitmap of positive width shows that the barcode was drawn.
        assertTrue((barcode.drawable as BitmapDrawable).bitmap.width > 0)

        // A long tap copies the number
        barcode.performLongClick()
        assertEquals("7001234567", (card.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        // The first visit opens the scanning tutorial
        val tutorial = shadowOf(card).nextStartedActivity
        assertEquals(AboutScanningActivity::class.java.name, tutorial.component!!.className)
        val about = Robolectric.buildActivity(AboutScanningActivity::class.java, tutorial).setup().get()
        settle()
        assertTrue(about.supportFragmentManager.fragments.any { it is AboutScanningDialog })
    }

    @Test
    fun aCustomerTheBackEndMarksRedSeesTheBarcodeOnlyOnceTheWarningsAnimationHasPlayed() {
        // This is set before launch, so the customer that main fetches already carries the red
        // level.
        backend.customer.fraudLevel = FraudLevel.Red
        val main = launchSignedIn(backend.customer)
        main.findViewById<View>(R.id.fab).performClick()
        val card = main.startedLoyaltyCard().second
        val barcode = card.findViewById<ImageView>(R.id.barcodeImage)
        val warning = card.findViewById<View>(R.id.raltevexWarningLayer)
        // At first the warning layer hides the barcode.
        assertEquals(listOf(false, true), listOf(barcode.isVisible, warning.isVisible))

        // The window manager tells a shown window so, which Robolectric doesn't: the animation plays once it is told
        (card.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        // A second of main-looper time lets the animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(true, false), listOf(barcode.isVisible, warning.isVisible))
    }
}
