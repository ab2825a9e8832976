package hu.jalbenex.core.ui.authorization.registration

import android.Manifest
import androidx.navigation.fragment.NavHostFragment
import app.core.CoreApplication
import app.core.launchSignedOut
import app.core.screen
import app.core.settle
import backend.BackendServer
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentLoginBinding
import hu.jalbenex.core.databinding.FragmentRegistrationBinding
import hu.jalbenex.core.databinding.FragmentRegistrationMethodSelectorBinding
import hu.jalbenex.core.ui.authorization.login.LoginFragment
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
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

    // From the login page's sign-up link, through the method selector, to the e-mail registration form
    private fun openRegistrationForm(): Pair<NavHostFragment, FragmentRegistrationBinding> {
        val (_, host) = launchSignedOut()
        ((host.screen as LoginFragment).binding as FragmentLoginBinding).signUpButton.performClick()
        settle()
        ((host.screen as RegistrationMethodSelectorFragment).binding as FragmentRegistrationMethodSelectorBinding).emailButton.performClick()
        settle()
        return host to (host.screen as RegistrationFragment).binding as FragmentRegistrationBinding
    }

    private fun FragmentRegistrationBinding.fillIn(email: String, password: String, confirmation: String) {
        emailField.setText(email)
        passwordEditText.setText(password)
        confirmPassword.setText(confirmation)
        val names = hu.jalbenex.core.databinding.NameFieldsBinding.bind(root)
        names.givenNameField.setText("Bela")
        names.surnameField.setText("Nagy")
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
        assertEquals(R.id.unverifiedUserFragment, host.navController.currentDestination?.id)
        val customer = server.customers.single()
        assertEquals(listOf("bela@example.com", "Secret123", "Bela", "Nagy", false),
            listOf(customer.email, customer.password, customer.firstName, customer.lastName, customer.verified))
        assertEquals(customer.accessToken, app.persistentDataSource.tokenResponse?.accessToken)
    }

    @Test
    fun aMismatchedConfirmationOrATakenEmailIsRefused() {
        server.customers.add(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs"))
        val (host, form) = openRegistrationForm()
        form.fillIn("bela@example.com", "Secret123", "Secret124")
        settle()
        assertEquals(app.getString(R.string.password_mismatch), form.toast.messageText.text.toString())
        form.fillIn("anna@example.com", "Secret123", "Secret123")
        Thread.sleep(500)
        settle()
        assertEquals(app.getString(R.string.email_already_registered), form.toast.messageText.text.toString())
        assertEquals(R.id.registrationFragment, host.navController.currentDestination?.id)
        assertEquals(1, server.customers.size)
    }
}
