/*
 * Robolectric tests of signing in through the onboarding flow, against a BackendServer started
 * before each test with one customer and with fine and background location granted. logIn launches
 * signed out, fills in the login page and settles. Each test then checks which activity was
 * started next, which page the host shows and whether a token was stored. Further tests cover the
 * new-terms detour through DornenoActivity, whose result is fed back to the onboarding activity by
 * hand, and the unverified, deactivated, blank-email, unreachable-server and wrong-password paths.
 */
package hu.jalbenex.core.ui.authorization.login

import android.Manifest
import android.content.Intent
import android.view.View
import app.core.CoreApplication
import app.core.answerPermissionRequest
import app.core.launchSignedOut
import app.core.screen
import app.core.settle
import app.core.tapLink
import backend.BackendServer
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.controller.dorneno.DornenoActivity
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.databinding.FragmentLocationServicesBinding
import hu.jalbenex.core.databinding.FragmentLoginBinding
import hu.jalbenex.core.ui.permission.LocationServicesFragment
import androidx.navigation.fragment.NavHostFragment
import hu.jalbenex.core.ui.unverified.UnverifiedFragment
import hu.jalbenex.core.ui.errorhandling.ErrorFragment
import app.error.ErrorFragmentArgs
import hu.jalbenex.core.ui.errorhandling.ErrorType
import hu.jalbenex.core.ui.errorhandling.ProblematicErrorType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own server and
     * customer, and flags set on them don't carry over.
     */
    private val server = BackendServer()
    private val customer = BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs")
    /**
     * A getter, so each use reads the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as CoreApplication

    @Before
    fun startServerWithACustomer() {
        server.start()
        server.customers.add(customer)
        // With both location permissions held, a login goes straight to the main screen; the
        // location test takes the background permission back away.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun stopServer() = server.stop()

    // Starts from the launcher as a returning visitor and fills in the login page
    private fun logIn(email: String, password: String): Pair<OnboardingActivity, NavHostFragment> {
        val (onboarding, host) = launchSignedOut()
        val binding = (host.screen as LoginFragment).binding as FragmentLoginBinding
        binding.emailInput.setText(email)
        binding.passwordInput.setText(password)
        binding.loginButton.performClick()
        settle()
        return onboarding to host
    }

    @Test
    fun logInWithEmailAndPasswordOpensTheMainScreenSignedIn() {
        val (onboarding, _) = logIn("anna@example.com", "Secret123")
        // Robolectric's nextStartedActivity removes the intent it returns from the queue, so a
        // later assertNull checks that no further activity followed.
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
        // The stored token must be the one the server issued to this customer.
        assertEquals(customer.accessToken, app.persistentDataSource.tokenResponse?.accessToken)

        // The next start from the launcher opens the main screen straight away
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        settle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    @Test
    fun withoutBackgroundLocationTheLocationPageAsksBeforeTheMainScreen() {
        // Background location is denied and coarse granted, while fine stays granted from the
        // setup.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val (onboarding, host) = logIn("anna@example.com", "Secret123")
        // The login stops on the location page instead of starting the main screen.
        assertNull(shadowOf(onboarding).nextStartedActivity)
        ((host.screen as LocationServicesFragment).binding as FragmentLocationServicesBinding).actionButton.performClick()
        settle()
        // Fine location is held, so only the background one is asked; the user allows it in the system's dialog
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Answers the pending permission request as granted. The request must have asked for
        // background location alone, and the main screen opens afterwards.
        val request = onboarding.answerPermissionRequest(true)
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), request.requestedPermissions.toList())
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
    }

    /**
     * Logs in a customer the server holds new terms for, accepts them in DornenoActivity (with the server down unless
     * [saved]), and hands its result to the login.
     */
    private fun logInAcceptingNewTerms(saved: Boolean = true): Pair<OnboardingActivity, NavHostFragment> {
        // The server holds the terms consent as given but has a newer version of it, and the login
        // must then start DornenoActivity.
        val terms = ConsentType.TERMS_AND_CONDITIONS_CONSENT.consentId
        customer.consents[terms] = true
        customer.newConsentVersions.add(terms)
        val (onboarding, host) = logIn("anna@example.com", "Secret123")
        assertEquals(DornenoActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
        // The same intent that was started for a result is used to build DornenoActivity and later
        // to route its result back.
        val request = shadowOf(onboarding).nextStartedActivityForResult.intent
        val dorneno = Robolectric.buildActivity(DornenoActivity::class.java, request).setup().get()
        dorneno.vb.choiceGeneralTermsCheckBox.isChecked = true
        // Stopping the server before the submit makes the save fail, so newConsentVersions stays
        // non-empty.
        if (!saved) server.stop()
        dorneno.vb.submitButton.performClick()
        // The pause comes before settling, so the submit's call has had time to answer.
        Thread.sleep(500)
        settle()
        assertEquals(saved, customer.newConsentVersions.isEmpty())

        // DornenoActivity's result code is handed to onboarding with no data, the way the system
        // delivers a finished activity's result.
        shadowOf(onboarding).receiveResult(request, shadowOf(dorneno).resultCode, null)
        settle()
        return onboarding to host
    }

    @Test
    fun newTermsAcceptedOnTheWayInLeadToTheMainScreen() {
        val (onboarding, _) = logInAcceptingNewTerms()
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
    }

    @Test
    fun newTermsTheServerFailsToSaveOnTheWayInShowTheErrorPageAndNoMainScreen() {
        val (onboarding, host) = logInAcceptingNewTerms(saved = false)
        // The failed save lands on the error page, whose navigation arguments carry the ON_DORNENO
        // problem type.
        assertEquals(ErrorType.ProblematicError(ProblematicErrorType.ON_DORNENO),
            ErrorFragmentArgs.fromBundle((host.screen as ErrorFragment).requireArguments()).errorType)
        assertNull(shadowOf(onboarding).nextStartedActivity)
    }

    @Test
    fun anUnverifiedCustomerWhoAcceptsNewTermsOnTheWayInIsShownTheUnverifiedPageWhichSendsTheEmailAgain() {
        customer.verified = false
        val (onboarding, host) = logInAcceptingNewTerms()
        val unverified = (host.screen as UnverifiedFragment).binding
        // Still unverified after accepting the terms, the flow stops on the unverified page
        // instead of starting the main screen.
        assertNull(shadowOf(onboarding).nextStartedActivity)

        unverified.resendButton.performClick()
        settle()
        // The server counts resend requests, so exactly one means the button made a single call.
        assertEquals(1, customer.verificationEmailsResent)
        assertEquals(onboarding.getString(R.string.resendSuccess), unverified.successToast.messageText.text.toString())
    }

    @Test
    fun anUnverifiedCustomerIsShownTheUnverifiedPageWhoseContinueLeadsOnToTheMainScreenOnceVerified() {
        customer.verified = false
        val (onboarding, host) = logIn("anna@example.com", "Secret123")
        assertNull(shadowOf(onboarding).nextStartedActivity)
        // Not yet verified, the continue stays on the page and says so
        val unverified = (host.screen as UnverifiedFragment).binding
        unverified.continueButton.performClick()
        settle()
        assertTrue(host.screen is UnverifiedFragment)
        assertEquals(onboarding.getString(R.string.notVerifiedToast), unverified.errorToast.messageText.text.toString())
        // The customer is now verified on the server, and the page is looked up again for the
        // second continue tap.
        customer.verified = true
        (host.screen as UnverifiedFragment).binding.continueButton.performClick()
        settle()
        // A further continueButton is tapped by its id on whatever screen the host now shows, and
        // only then does the main screen start.
        host.screen.requireView().findViewById<View>(R.id.continueButton).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
    }

    @Test
    fun aDeactivatedCustomerIsShownTheInactiveAccountPageAndStaysSignedOut() {
        customer.deactivated = true
        val (onboarding, host) = logIn("anna@example.com", "Secret123")
        // A deactivated account is sent to the error page with InactiveAccountError, and no token
        // is kept.
        assertEquals(ErrorType.InactiveAccountError, ErrorFragmentArgs.fromBundle((host.screen as ErrorFragment).requireArguments()).errorType)
        assertNull(shadowOf(onboarding).nextStartedActivity)
        assertNull(app.persistentDataSource.tokenResponse)
    }

    @Test
    fun aBlankEmailIsMarkedOnItsFieldAndALoginThatCantReachTheServerSaysSoBothStayingSignedOut() {
        // A single space counts as blank, and the field's error must be the alert_empty_password
        // string.
        val (onboarding, host) = logIn(" ", "Secret123")
        val binding = (host.screen as LoginFragment).binding as FragmentLoginBinding
        assertEquals(app.getString(R.string.alert_empty_password), binding.emailInput.error?.toString())
        // No server call containing publickey was made, so the blank e-mail was refused before the
        // login reached the server.
        assertTrue(server.calls.none { "publickey" in it })

        // With the server stopped, the same form with a valid e-mail fails to connect and shows
        // the server error, and nothing is stored.
        server.stop()
        binding.emailInput.setText("anna@example.com")
        binding.loginButton.performClick()
        settle()
        assertEquals(app.getString(R.string.server_error_message), binding.toast.messageText.text.toString())
        assertNull(shadowOf(onboarding).nextStartedActivity)
        assertNull(app.persistentDataSource.tokenResponse)
    }

    @Test
    fun wrongPasswordShowsTheAppsErrorAndStaysSignedOutOnThePageWhoseSignUpLinkOpensTheSignUp() {
        val (onboarding, host) = logIn("anna@example.com", "Wrong123")
        val binding = (host.screen as LoginFragment).binding as FragmentLoginBinding
        // Wrong credentials show the invalid_credentials text in the page's toast.
        assertEquals(app.getString(R.string.invalid_credentials), binding.toast.messageText.text.toString())
        assertNull(shadowOf(onboarding).nextStartedActivity)
        assertNull(app.persistentDataSource.tokenResponse)
        // The label's link leads to the registration method selector.
        binding.alreadyHaveAccountLabel.tapLink()
        assertTrue(host.screen is hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorFragment)
    }
}
