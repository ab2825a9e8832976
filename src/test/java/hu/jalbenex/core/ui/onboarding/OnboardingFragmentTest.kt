/*
 * Robolectric tests of the first-start onboarding. Each test launches the splash activity with a
 * launcher intent and builds the onboarding activity from the intent the splash started. It then
 * clicks the introduction's views through its binding and checks which fragment the navigation
 * host shows. Every click is followed by settle().
 */
package hu.jalbenex.core.ui.onboarding

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.core.CoreApplication
import app.ui.binding.FragmentOnboardingBinding
import app.core.withRemoteFlag
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.controller.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import hu.jalbenex.core.ui.authorization.login.LoginFragment
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorFragment
import hu.jalbenex.core.ui.maintenance.MaintenanceFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingFragmentTest {

    /**
     * Runs the main looper's queue ten times with 50 ms sleeps, so results posted from other
     * threads within about half a second are handled before asserting.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** The first start from the launcher: the onboarding's host, on the introduction. */
    private fun firstStart(): Pair<OnboardingActivity, NavHostFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        settle()
        // Reuses the intent the splash started, so the onboarding gets whatever extras the splash
        // put in.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        settle()
        return onboarding to onboarding.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    }

    @Test
    fun firstStartPagesThroughTheIntroductionToSignUp() {
        val (onboarding, host) = firstStart()
        val intro = host.childFragmentManager.primaryNavigationFragment as OnboardingFragment
        val binding = intro.binding as FragmentOnboardingBinding
        // Read from the adapter so the loop below clicks once per page, whatever the count.
        val pages = binding.viewPager.adapter!!.itemCount

        // The brand page opens as a child of the introduction, not as a navigation destination, so
        // it is checked in the child fragment manager.
        binding.linkText.performClick()
        settle()
        assertEquals(listOf("AboutBrandFragment"), intro.childFragmentManager.fragments.map { it.javaClass.simpleName })

        // The last click, on the authorization page, navigates on instead of paging.
        repeat(pages) {
            binding.registerOrNextButton.performClick()
            settle()
        }
        // The authorization page hands on to the sign-up's first page
        assertEquals(R.id.multipointSignUpScreen1, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is RegistrationMethodSelectorFragment)
        // Reaching sign-up also clears the stored first-start flag.
        assertEquals(false, (onboarding.application as CoreApplication).persistentDataSource.firstStart)
    }

    @Test
    fun anOngoingMaintenanceFoundByTheAuthorizationPageShowsTheMaintenancePage() {
        // The flag is on only inside this block, and the same paging ends on maintenance.
        withRemoteFlag("ongoing_maintenance") {
            val (_, host) = firstStart()
            val binding = (host.childFragmentManager.primaryNavigationFragment as OnboardingFragment).binding as FragmentOnboardingBinding
            repeat(binding.viewPager.adapter!!.itemCount) {
                binding.registerOrNextButton.performClick()
                settle()
            }
            assertTrue(host.childFragmentManager.primaryNavigationFragment is MaintenanceFragment)
        }
    }

    @Test
    fun theIntroductionsLoginLinkOpensTheLoginPage() {
        // The login link navigates directly, with no paging.
        val (_, host) = firstStart()
        ((host.childFragmentManager.primaryNavigationFragment as OnboardingFragment).binding as FragmentOnboardingBinding).loginText.performClick()
        settle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is LoginFragment)
    }
}
