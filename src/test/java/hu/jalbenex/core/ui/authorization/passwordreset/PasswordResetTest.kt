package hu.jalbenex.core.ui.authorization.passwordreset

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
        server.customers.add(customer)
    }

    @After
    fun stopServer() = server.stop()

    // From the login page's forgot-password link to the e-mail page
    private fun openEmailInput() = launchSignedOut().second.also {
        ((it.screen as LoginFragment).binding as FragmentLoginBinding).forgotPasswordButton.performClick()
        settle()
    }

    @Test
    fun resetCodeFromTheServerSetsANewPasswordAndLeadsBackToLogin() {
        val host = openEmailInput()
        with((host.screen as EmailInputFragment).binding) {
            emailInput.setText(customer.email)
            button.performClick()
        }
        settle()
        with((host.screen as NewPasswordFragment).binding as FragmentNewPasswordBinding) {
            codeInput.setText(server.resetCodes.getValue(customer.email))
            passwordInput.setText("NewSecret456")
            submitButton.performClick()
        }
        settle()

        assertEquals("NewSecret456", customer.password)
        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aMalformedEmailIsRefusedOnThePageAndNoCodeIsSent() {
        val host = openEmailInput()
        val page = host.screen as EmailInputFragment
        with(page.binding) {
            emailInput.setText("anna.example.com")
            button.performClick()
        }
        settle()

        assertEquals(page.getString(R.string.password_reset_invalid_email), page.binding.emailInput.error.toString())
        assertTrue(server.resetCodes.isEmpty())
        assertEquals(R.id.emailInputFragment, host.navController.currentDestination?.id)
    }
}
