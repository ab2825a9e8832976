/*
 * Robolectric tests of sign-up, starting from the login page's sign-up link, against a
 * BackendServer that starts empty for each test. Helpers walk to the method selector or to the
 * e-mail form. The Apple path drives the browser round trip through the server's redirect and the
 * deep-link activity. The Google and Facebook paths hand back the result their sign-in activities
 * would give, carrying a token the server made for a provider account. completeSignUp then ticks
 * both consents on the prefilled form and expects the success page, and the tests check the
 * server's customers, the stored token and the errors on fields and toasts.
 */
package hu.jalbenex.core.ui.authorization.registration

import android.Manifest
import android.app.Activity
import com.google.android.gms.common.api.CommonStatusCodes
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.core.CoreApplication
import app.core.launchSignedOut
import app.core.screen
import app.core.settle
import app.core.tapLink
import backend.BackendServer
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.ui.authorization.social.AuthorizationManagementActivity
import hu.jalbenex.core.ui.authorization.social.SocialLoginDeepLinkActivity
import hu.jalbenex.core.ui.signup.success.SignupSuccessFragment
import org.robolectric.Robolectric
import hu.jalbenex.core.databinding.FragmentLoginBinding
import hu.jalbenex.core.databinding.FragmentRegistrationBinding
import hu.jalbenex.core.databinding.FragmentRegistrationMethodSelectorBinding
import hu.jalbenex.core.ui.authorization.login.LoginFragment
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.Duration
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegistrationFragmentTest {
    private val server = BackendServer()
    private val app get() = RuntimeEnvironment.getApplication() as CoreApplication

    @Before
    fun startServer() {
        server.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun stopServer() = server.stop()

    // From the login page's sign-up link to the method selector
    private fun openMethodSelector(): Pair<OnboardingActivity, NavHostFragment> {
        val (onboarding, host) = launchSignedOut()
        ((host.screen as LoginFragment).binding as FragmentLoginBinding).signUpButton.performClick()
        settle()
        return onboarding to host
    }

    /**
     * The cast throws unless the selector is the current screen, so each call also checks where
     * the host is.
     */
    private fun NavHostFragment.methods() = (screen as RegistrationMethodSelectorFragment).binding as FragmentRegistrationMethodSelectorBinding

    private fun openRegistrationForm(): Pair<NavHostFragment, FragmentRegistrationBinding> {
        val (_, host) = openMethodSelector()
        host.methods().emailButton.performClick()
        settle()
        return host to (host.screen as RegistrationFragment).binding as FragmentRegistrationBinding
    }

    /**
     * The registration form, filled with the provider's [email], is completed with both consents: the sign-up success
     * page, which loads the new customer once the server's answer is in ([answered]).
     */
    private fun NavHostFragment.completeSignUp(email: String, answered: () -> Unit = {}) {
        val form = (screen as RegistrationFragment).binding as FragmentRegistrationBinding
        // The form must arrive prefilled with the provider's e-mail before anything is ticked.
        assertEquals(email, form.emailField.text.toString())
        form.termsCheckBox.isChecked = true
        form.dataProtectionCheckBox.isChecked = true
        form.continueButton.performClick()
        // The pause comes before answered() and settle, so the hook runs after the sign-up call
        // has had time to answer.
        Thread.sleep(500)
        answered()
        settle()
        assertEquals(R.id.signupSuccessFragment, navController.currentDestination?.id)
    }

    /** Signs up with Apple from the method selector: Apple's page answers with the server's provider account, or cancels without one. */
    private fun signUpWithApple(): Pair<OnboardingActivity, NavHostFragment> {
        val (onboarding, host) = openMethodSelector()
        host.methods().appleButton.performClick()
        // The selector starts AuthorizationManagementActivity for a result, and its intent is used
        // both to build that activity and to route its result back.
        val request = shadowOf(onboarding).nextStartedActivityForResult.intent

        // The provider's page opens in the browser, which is sent back to the app's deep link
        val authorization = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request).setup()
        // The browser intent's data is the provider page's address, which the test server answers.
        val page = shadowOf(authorization.get()).nextStartedActivity.data.toString()
        // Redirects are not followed, so the Location header holds the deep link that the provider
        // page sends the browser back to.
        val back = (java.net.URL(page).openConnection() as java.net.HttpURLConnection).run { instanceFollowRedirects = false; getHeaderField("Location") }
        // Paused and stopped as if the browser had come to the front.
        authorization.pause().stop()
        val link = Robolectric.buildActivity(SocialLoginDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(back))).setup().get()
        // The intent the deep-link activity forwards is delivered to the stopped authorization
        // activity as a new intent before it resumes, as when the app returns from the browser.
        authorization.newIntent(shadowOf(link).nextStartedActivity).restart().start().resume()
        // The authorization activity's result code and result intent are passed on to onboarding.
        shadowOf(onboarding).receiveResult(request, shadowOf(authorization.get()).resultCode, shadowOf(authorization.get()).resultIntent)
        settle()
        return onboarding to host
    }

    @Test
    fun signingUpWithAppleCompletesTheProvidersDataAndCreatesTheCustomer() {
        // The account the server's provider page answers with; when none is set, as in the cancel
        // test, the page cancels.
        server.providerAccount = BackendServer.ProviderAccount("cili@example.com", "Cili", "Szabo")
        val (onboarding, host) = signUpWithApple()
        host.completeSignUp("cili@example.com")
        // The customer created from the provider's names is already verified.
        assertEquals(listOf("Cili", "Szabo", true), server.customers.single().run { listOf(firstName, lastName, verified) })
        (host.screen as SignupSuccessFragment).binding.let { it as signup.SignupSuccessBinding }.actionButton.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
    }

    @Test
    fun theSignUpSuccessPageThatCantLoadTheNewCustomerShowsTheError() {
        server.providerAccount = BackendServer.ProviderAccount("cili@example.com", "Cili", "Szabo")
        val (_, host) = signUpWithApple()
        val looper = shadowOf(Looper.getMainLooper())
        // The server goes down once it has signed the customer up, before the success page asks it for the customer
        host.completeSignUp("cili@example.com") {
            // Runs main-looper tasks one at a time, sleeping while the looper is idle, until the
            // success page is current. Stopping the server at that point makes the page's own load
            // of the customer fail.
            while (host.navController.currentDestination?.id != R.id.signupSuccessFragment)
                if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
            server.stop()
        }
        // Advances the looper clock by a millisecond so the page's pending work runs and shows the
        // failure.
        looper.idleFor(Duration.ofMillis(1))
        val page = (host.screen as SignupSuccessFragment).binding as signup.SignupSuccessBinding
        assertEquals(host.getString(R.string.generic_error), page.toast.messageText.text.toString())
        // The action button stays visible after the error.
        assertEquals(true, page.actionButton.isVisible)
    }

    @Test
    fun anAppleSignUpCancelledOnApplesPageShowsTheErrorAndCreatesNoCustomer() {
        val (_, host) = signUpWithApple()
        val methods = host.methods()
        // A cancelled Apple sign-up shows the contact-support message and hides the loading view.
        assertEquals(host.getString(R.string.data_error_contact_support), methods.toast.messageText.text.toString())
        assertEquals(false, methods.loadingView.root.isVisible)
        assertEquals(emptyList<BackendServer.Customer>(), server.customers.toList())
    }

    @Test
    fun signingUpWithGoogleTakesTheAccountItsSignInHandsBackAndCreatesTheCustomer() {
        // providerToken makes a token the server accepts for this account, which the Google result
        // then carries as its ID token.
        val token = server.providerToken(BackendServer.ProviderAccount("gabor@example.com", "Gabor", "Toth"))
        val (onboarding, host) = openMethodSelector()
        host.methods().googleButton.performClick()
        // Google's account picker can't be had: its result is handed back as the sign-in activity would
        val request = shadowOf(onboarding).nextStartedActivityForResult.intent
        // RESULT_OK with a SUCCESS status and the server's token lets the app go on to the
        // prefilled form.
        shadowOf(onboarding).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra("googleSignInStatus", CommonStatusCodes.SUCCESS).putExtra("googleSignInAccountIdToken", token))
        settle()

        host.completeSignUp("gabor@example.com")
        assertEquals(listOf("Gabor", "Toth"), server.customers.single().run { listOf(firstName, lastName) })
    }

    @Test
    fun signingUpWithFacebookTakesTheTokenItsLoginHandsBackAndCreatesTheCustomer() {
        val token = server.providerToken(BackendServer.ProviderAccount("fanni@example.com", "Fanni", "Kiss"))
        // Android makes the manifest's providers, among them the one that starts Facebook's SDK; Robolectric doesn't
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "hu.jalbenex.core.FacebookInitProvider")
        val (onboarding, host) = openMethodSelector()
        host.methods().facebookButton.performClick()
        // Facebook's login page can't be had: its result is handed back as FacebookActivity would
        val request = shadowOf(onboarding).nextStartedActivityForResult.intent
        // The Facebook button starts the SDK's FacebookActivity for a result.
        assertEquals(FacebookActivity::class.java.name, request.component?.className)
        // The access_token and user_id extras carry the server's token back as the login's result.
        shadowOf(onboarding).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("access_token", token).putExtra("user_id", "1001"))
        settle()

        host.completeSignUp("fanni@example.com")
        assertEquals(listOf("Fanni", "Kiss"), server.customers.single().run { listOf(firstName, lastName) })
    }

    /**
     * Fills every field, ticks both consents and taps continue; the defaults give a valid first
     * name and an empty referral code. Settling and any wait are left to the caller.
     */
    private fun FragmentRegistrationBinding.fillIn(email: String, password: String, confirmation: String, firstName: String = "Bela", referral: String = "") {
        emailField.setText(email)
        passwordEditText.setText(password)
        confirmPassword.setText(confirmation)
        // The name fields are bound from the form's root through their own NameFieldsBinding
        // rather than read from the form binding.
        val names = hu.jalbenex.core.databinding.NameFieldsBinding.bind(root)
        names.givenNameField.setText(firstName)
        names.surnameField.setText("Nagy")
        referralCode.setText(referral)
        termsCheckBox.isChecked = true
        dataProtectionCheckBox.isChecked = true
        continueButton.performClick()
    }

    @Test
    fun registeringCreatesTheCustomerOnTheServerAndAsksToConfirmTheEmail() {
        val (host, form) = openRegistrationForm()
        form.fillIn("bela@example.com", "Secret123", "Secret123")
        Thread.sleep(500)
        settle()
        // An e-mail sign-up lands on the unverified page, because the new customer is not yet
        // verified.
        assertEquals(R.id.unverifiedUserFragment, host.navController.currentDestination?.id)
        val customer = server.customers.single()
        assertEquals(listOf("bela@example.com", "Secret123", "Bela", "Nagy", false),
            listOf(customer.email, customer.password, customer.firstName, customer.lastName, customer.verified))
        // The new customer's token is stored, so the app is signed in.
        assertEquals(customer.accessToken, app.persistentDataSource.tokenResponse?.accessToken)
    }

    @Test
    fun aFormWithoutBothConsentsAMalformedFieldAWeakPasswordAMismatchedConfirmationOrATakenEmailIsRefused() {
        // An existing customer, whose address the last attempt reuses.
        server.customers.add(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))
        val (host, form) = openRegistrationForm()
        // The consents' labels link to the terms and the data protection notice
        assertEquals(listOf("terms-and-conditions", "privacy-policy"),
            listOf(form.choiceGeneralTermsLabel, form.choiceDataProtectionLabel).map { it.tapLink()?.substringAfterLast('/') })
        // The continue button stays off until both the terms and the data protection boxes are ticked
        assertFalse(form.continueButton.isEnabled)
        form.termsCheckBox.isChecked = true
        assertFalse(form.continueButton.isEnabled)
        form.dataProtectionCheckBox.isChecked = true
        assertTrue(form.continueButton.isEnabled)
        // an e-mail without its @, a name with a digit and a referral code shorter than four characters, each marked on its field
        form.fillIn("bela.example.com", "Secret123", "Secret123", firstName = "B3la", referral = "AB")
        settle()
        assertEquals(app.getString(R.string.email_address_not_valid), form.emailField.error?.toString())
        assertEquals(app.getString(R.string.invalid_first_name), hu.jalbenex.core.databinding.NameFieldsBinding.bind(form.root).givenNameField.error?.toString())
        assertEquals(app.getString(R.string.invalid_referral_code), form.referralCode.error?.toString())
        assertEquals(app.getString(R.string.invalid_fields), form.toast.messageText.text.toString())
        // Still only the existing customer, so the invalid form created no one.
        assertEquals(1, server.customers.size)
        // Lower-case letters and digits only: a password needs three of the four kinds of characters
        form.fillIn("bela@example.com", "secret123", "secret123")
        settle()
        assertEquals(app.getString(R.string.password_not_valid), form.passwordEditText.error?.toString())
        // The confirmation differs by one character, and the mismatch is reported in the toast
        // rather than on a field.
        form.fillIn("bela@example.com", "Secret123", "Secret124")
        settle()
        assertEquals(app.getString(R.string.password_mismatch), form.toast.messageText.text.toString())
        form.fillIn("anna@example.com", "Secret123", "Secret123")
        // This attempt reaches the server, so it waits the way the successful sign-up does.
        Thread.sleep(500)
        settle()
        assertEquals(app.getString(R.string.email_already_registered), form.toast.messageText.text.toString())
        // Refused, the form stays on screen and no second customer is created.
        assertEquals(R.id.registrationFragment, host.navController.currentDestination?.id)
        assertEquals(1, server.customers.size)
    }
}
