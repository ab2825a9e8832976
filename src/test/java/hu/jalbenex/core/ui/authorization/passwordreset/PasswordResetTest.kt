package hu.jalbenex.core.ui.authorization.passwordreset

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.core.CoreApplication
import app.ui.binding.FragmentNewPasswordBinding
import backend.BackendServer
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.databinding.FragmentLoginBinding
import hu.jalbenex.core.ui.authorization.login.LoginFragment
import hu.jalbenex.core.ui.authorization.passwordreset.emailinput.EmailInputFragment
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    @Test
    fun resetCodeFromTheServerSetsANewPasswordAndLeadsBackToLogin() {
        (RuntimeEnvironment.getApplication() as CoreApplication).persistentDataSource.firstStart = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        settle()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        settle()
        val host = onboarding.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        fun screen(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

        ((screen() as LoginFragment).binding as FragmentLoginBinding).forgotPasswordButton.performClick()
        settle()
        with((screen() as EmailInputFragment).binding) {
            emailInput.setText(customer.email)
            button.performClick()
        }
        settle()
        with((screen() as NewPasswordFragment).binding as FragmentNewPasswordBinding) {
            codeInput.setText(server.resetCodes.getValue(customer.email))
            passwordInput.setText("NewSecret456")
            submitButton.performClick()
        }
        settle()

        assertEquals("NewSecret456", customer.password)
        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
    }
}
