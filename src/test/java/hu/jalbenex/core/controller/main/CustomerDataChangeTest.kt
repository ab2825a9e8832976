/*
 * Checks what the main screen does at start when the server's customer has changed: consents with
 * a new version and a customer who became an employee. Each case starts the app signed in, builds
 * the activity that main started from its intent, works it, and checks the server's record, the
 * result and the stored state.
 */
package hu.jalbenex.core.controller.main

import android.app.Activity
import android.os.Looper
import androidx.core.view.isVisible
import app.core.BackendRule
import app.core.CoreApplication
import app.core.launchSignedIn
import app.core.settle
import app.core.tapLink
import app.employee.dialogs.EmployeeBenefitDialogFragment
import backend.BackendServer
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.dorneno.DornenoActivity
import hu.jalbenex.core.controller.employee.EmployeeBenefitDialogActivity
import hu.jalbenex.core.data.network.model.customer.ConsentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** What the main screen checks of the customer on the server as it starts: consents to accept again, a new employee's benefits. */
@RunWith(RobolectricTestRunner::class)
class CustomerDataChangeTest {
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))
    /**
     * This reads the rule's customer, so changes made here are what the back end serves.
     */
    private val customer get() = backend.customer

    @Test
    fun newTermsAreAskedAtTheStartLinkedToThemAndTheirAcceptanceSavedOnTheServer() {
        val terms = ConsentType.TERMS_AND_CONDITIONS_CONSENT.consentId
        // The terms were accepted before but now have a new version, so they must be asked for
        // again.
        customer.consents[terms] = true
        customer.newConsentVersions.add(terms)
        val main = launchSignedIn(customer)
        val dorneno = Robolectric.buildActivity(DornenoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Submitting stays off until the new terms are ticked.
        assertEquals(false, dorneno.vb.submitButton.isEnabled)
        // Only the terms are new: the data protection consent is not asked again
        assertEquals(listOf(true, false), listOf(dorneno.vb.choiceGeneralTermsCheckBox.isVisible, dorneno.vb.choiceDataProtectionCheckBox.isVisible))
        // tapLink returns the link that the opened page was given; only its last path segment is
        // compared.
        assertEquals("terms-and-conditions", dorneno.vb.choiceGeneralTermsLabel.tapLink()?.substringAfterLast('/'))
        dorneno.vb.choiceGeneralTermsCheckBox.isChecked = true
        dorneno.vb.submitButton.performClick()
        // The sleep lets the consent call reach the back end before the looper is run.
        Thread.sleep(500)
        settle()
        // An empty list shows that the server recorded the new version as accepted.
        assertTrue(customer.newConsentVersions.isEmpty())
        assertEquals(101, shadowOf(dorneno).resultCode)
        assertTrue(dorneno.isFinishing)
    }

    @Test
    fun aCustomerWhoBecameAnEmployeeIsShownTheBenefitsOnceWhoseButtonOpensTheRewardsTab() {
        val app = RuntimeEnvironment.getApplication() as CoreApplication
        // The stored status says not an employee while the server says employee, so main sees a
        // change and starts the benefits popup.
        app.persistentDataSource.lastKnownIsEmployeeStatus = false
        customer.employee = true
        val main = launchSignedIn(customer)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(EmployeeBenefitDialogActivity::class.java.name, started.component!!.className)
        // The popup's picture spins until it is closed: its frames are not run, else the looper never idles
        ShadowChoreographer.setPaused(true)
        val popup = try {
            Robolectric.buildActivity(EmployeeBenefitDialogActivity::class.java, started).setup().get().also {
                it.supportFragmentManager.fragments.filterIsInstance<EmployeeBenefitDialogFragment>().single()
                    .binding.closeButton.performClick()
            }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        // The dialog tells its fragment it was dismissed only after the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(popup.isFinishing)
        // The popup's result is handed back to main by hand, as Robolectric doesn't deliver it.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(popup).resultIntent)
        settle()
        assertEquals(R.id.rewardsFragment, main.vb.bottomNavigation.selectedItemId)
        // The new status is stored, so a later start finds no change and doesn't show the popup
        // again.
        assertEquals(true, app.persistentDataSource.lastKnownIsEmployeeStatus)
    }
}
