/*
 * Robolectric tests of the password reset flow, starting from the login page's forgot-password
 * link. The e-mail page asks the BackendServer for a code, which the server keeps in resetCodes by
 * address. The new-password page then sends a code together with a fixed new password. Tests check
 * the customer's stored password and the navigation destination afterwards, covering success, an
 * unknown address, a refused code, a stopped server and a malformed address.
 */
package hu.jalbenex.core.ui.authorization.passwordreset

import androidx.navigation.fragment.NavHostFragment
import app.core.launchSignedOut
import app.core.screen
import app.core.settle
import app.ui.binding.FragmentNewPasswordBinding
import backend.BackendServer
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentLoginBinding
import hu.jalbenex.core.ui.authorization.login.LoginFragment
import hu.jalbenex.core.ui.authorization.passwordreset.emailinput.EmailInputFragment
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    private val server = BackendServer()
    private val customer = BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs")

    @Before
    fun startServerWithACustomer() {
        server.start()
        // Each test has one customer whose password starts as Secret123, and the tests check
        // whether it changed.
        server.customers.add(customer)
    }

    @After
    fun stopServer() = server.stop()

    // From the login page's forgot-password link to the e-mail page
    private fun openEmailInput() = launchSignedOut().second.also {
        ((it.screen as LoginFragment).binding as FragmentLoginBinding).forgotPasswordButton.performClick()
        settle()
    }

    // Sends [email] from the e-mail page
    private fun EmailInputFragment.submit(email: String) {
        binding.emailInput.setText(email)
        binding.button.performClick()
        settle()
    }

    // Sends [code] with a new password from the new password page
    private fun NavHostFragment.setNewPassword(code: String) {
        // Every attempt uses the same new password, so the success test can compare it with the
        // customer's stored one.
        with((screen as NewPasswordFragment).binding as FragmentNewPasswordBinding) {
            codeInput.setText(code)
            passwordInput.setText("NewSecret456")
            submitButton.performClick()
        }
        settle()
    }

    @Test
    fun resetCodeFromTheServerSetsANewPasswordAndLeadsBackToLogin() {
        val host = openEmailInput()
        (host.screen as EmailInputFragment).submit(customer.email)
        // getValue throws if the server stored no code for this address, so a reset e-mail that
        // was never requested fails the test here.
        host.setNewPassword(server.resetCodes.getValue(customer.email))

        assertEquals("NewSecret456", customer.password)
        // A successful reset returns to the login destination.
        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aCodeTheServerRefusesLeadsBackToTheEmailPageAndAnUnknownEmailGetsTheAppsError() {
        val host = openEmailInput()
        val page = host.screen as EmailInputFragment
        page.submit("bob@example.com")
        // An address with no customer gets the unknown-error toast and stays on the e-mail page.
        assertEquals(page.getString(R.string.av_auth_reset_unknown_error), page.binding.toast.messageText.text.toString())
        assertEquals(R.id.emailInputFragment, host.navController.currentDestination?.id)

        page.submit(customer.email)
        // A code the server never issued leaves the password unchanged and leads back to the
        // e-mail page.
        host.setNewPassword("000000")
        assertEquals("Secret123", customer.password)
        assertEquals(R.id.emailInputFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aNewPasswordThatCantReachTheServerSaysSoOnItsPage() {
        val host = openEmailInput()
        (host.screen as EmailInputFragment).submit(customer.email)
        // The real code is taken first, so the failure can come only from the stopped server.
        val code = server.resetCodes.getValue(customer.email)
        server.stop()
        host.setNewPassword(code)

        assertEquals(R.id.newPasswordFragment, host.navController.currentDestination?.id)
        assertEquals(host.getString(R.string.av_auth_reset_new_password_error), ((host.screen as NewPasswordFragment).binding as FragmentNewPasswordBinding).toast.messageText.text.toString())
        assertEquals("Secret123", customer.password)
    }

    @Test
    fun aMalformedEmailIsRefusedOnThePageAndNoCodeIsSent() {
        val host = openEmailInput()
        val page = host.screen as EmailInputFragment
        page.submit("anna.example.com")

        // An address without @ is marked on the field, and resetCodes stays empty, showing that no
        // request reached the server.
        assertEquals(page.getString(R.string.password_reset_invalid_email), page.binding.emailInput.error.toString())
        assertTrue(server.resetCodes.isEmpty())
        assertEquals(R.id.emailInputFragment, host.navController.currentDestination?.id)
    }
}
