/*
 * Drives the app's start in Robolectric against a local BackendServer. Each test launches the
 * splash or main activity, runs queued work with settle(), and checks which activity or fragment
 * comes next, what the server was asked and what the app stored. Tests put their customer and
 * tokens into the server and into the app's persistent storage before launching. The server is
 * started before every test and stopped after it.
 */
package app.core

import android.content.Intent
import android.os.Looper
import androidx.core.view.isVisible
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.controller.rootdetection.RootedActivity
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.data.network.model.auth.IdpType
import hu.jalbenex.core.data.network.model.auth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.content.ComponentName
import android.content.pm.ActivityInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import app.di.TokenRefresher

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val server = BackendServer()

    @Before
    fun startServerOnAValidatedNetwork() {
        server.start()
        connectToValidatedNetwork()
    }

    @After
    fun stopServer() = server.stop()

    private fun launchFromSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        settle()
        // The splash's choice is read as the intent it started, without building that activity.
        return shadowOf(splash).nextStartedActivity
    }

    /** The splash's next screen for the [customer], held by the server, whose tokens the app stored. */
    private fun launchSignedIn(customer: BackendServer.Customer): Intent {
        // The customer is added to the server and its tokens are stored as signed in and verified
        // before the splash is launched.
        val app = RuntimeEnvironment.getApplication() as CoreApplication
        server.customers.add(customer)
        app.persistentDataSource.tokenResponse = TokenResponse(customer.accessToken, IdpType.NATIVE, customer.refreshToken)
        app.persistentDataSource.customerIsVerified = true
        return launchFromSplash()
    }

    /**
     * Names the fragment the host currently shows by its class's simple name, or null when there
     * is none; the tests compare these names.
     */
    private fun NavHostFragment.screen(): String? = childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName

    // What a screen shows: its visible texts, printed for the README's start command
    private fun FragmentActivity.printScreen(name: String?) {
        // Collects the texts of shown views depth first, in child order. A hidden view drops its
        // whole subtree, and blank texts are skipped.
        fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
            else -> emptyList()
        }
        println("$name: ${texts(window.decorView)}")
    }

    private fun FragmentActivity.tabScreen(tab: Int): String? =
        tabHost(tab).screen()

    @Test
    fun firstStartLeadsToOnboardingsIntroduction() {
        val next = launchFromSplash()
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        // The splash keeps no place in the task: Back from the next screen leaves the app
        val app = RuntimeEnvironment.getApplication()
        // This is checked through the manifest flag rather than by pressing Back.
        assertTrue(app.packageManager.getActivityInfo(ComponentName(app, SplashActivity::class.java), 0).flags and ActivityInfo.FLAG_NO_HISTORY != 0)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        settle()
        val screen = (onboarding.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).screen()
        onboarding.printScreen(screen)
        assertEquals("OnboardingFragment", screen)
    }

    @Test
    fun aRootedDeviceIsWarnedAndGoesOnOnlyOnceTheCustomerChoosesTo() {
        // The test-keys build tag makes the device count as rooted, so the splash leads to the
        // warning.
        ShadowBuild.setTags("test-keys")
        val warning = launchFromSplash()
        assertEquals(RootedActivity::class.java.name, warning.component?.className)
        val rooted = Robolectric.buildActivity(RootedActivity::class.java, warning).setup().get()
        // Tapping the label is the customer's choice to go on. It starts the splash again, which
        // then leads to onboarding even though the tag is unchanged.
        rooted.vb.label.performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(rooted).nextStartedActivity?.component?.className)
        assertEquals(OnboardingActivity::class.java.name, launchFromSplash().component?.className)
    }

    @Test
    fun signedInStartShowsTheDashboardAndEachTabsFirstScreen() {
        val app = RuntimeEnvironment.getApplication() as CoreApplication
        // The 1250 points are checked below against the loyalty data the app stores.
        val next = launchSignedIn(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs", points = 1250))
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle()
        assertEquals("DashboardFragment", main.tabScreen(R.id.homeFragment))
        // The server's call log is the failure message, so a failure shows which calls did happen.
        assertTrue(server.calls.toString(), server.calls.containsAll(listOf("GET api/customer/v0/", "GET api/loyalty/v0/dashboard")))
        assertEquals("Anna", app.persistentDataSource.customer?.firstName)
        assertEquals(1250, app.persistentDataSource.loyaltyData?.points?.currentPoints)

        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The home tab comes last, so the loop visits every other tab and ends where it started.
        // mapOf keeps this insertion order.
        val firstScreens = mapOf(
            R.id.stationsFragment to "MileTorFragment", R.id.rewardsFragment to "RewardsFragment",
            R.id.profileFragment to "ProfileFragment", R.id.homeFragment to "DashboardFragment",
        )
        for ((tab, screen) in firstScreens) {
            // Setting the selected item switches tabs as a tap would. settle() then lets the tab's
            // first screen be created before it is read.
            tabs.selectedItemId = tab
            settle()
            main.printScreen(main.tabScreen(tab))
            assertEquals(screen, main.tabScreen(tab))
        }
    }

    @Test
    fun dashboardThatCannotBeLoadedShowsTheAppsError() {
        val app = RuntimeEnvironment.getApplication() as CoreApplication
        app.persistentDataSource.tokenResponse = TokenResponse("unknown", IdpType.NATIVE, "r")
        app.persistentDataSource.customerIsVerified = true
        // With the server stopped, every call the dashboard makes fails.
        server.stop()
        // MainActivity is built directly, without the splash's intent.
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertEquals(app.getString(R.string.dashboard_error_message), ShadowToast.getTextOfLatestToast())
    }

    private fun openMainScreen(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, launchSignedIn(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs")))
            .setup().get().also { settle() }

    @Test
    fun anExpiredAccessTokenIsRefreshedWhileTheMainScreenShowsTheRetryAndTheDashboardThenLoads() {
        val customer = BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs")
        val next = launchSignedIn(customer)
        // The expired token fails the first calls, and one refused refresh forces a retry. As a
        // result, the progress view is still shown after the first settle.
        customer.accessTokenExpired = true
        server.tokenRefreshFailures = 1
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { settle() }
        assertTrue(main.vb.progressView.isVisible)

        // The refresh is tried again half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
        assertFalse(main.vb.progressView.isVisible)
        // The stored access token now matches the one the server holds for the customer.
        assertEquals(customer.accessToken, (RuntimeEnvironment.getApplication() as CoreApplication).persistentDataSource.tokenResponse?.accessToken)
        assertEquals("DashboardFragment", main.tabScreen(R.id.homeFragment))
    }

    @Test
    fun aCustomerWhoseTokensCantBeRefreshedAnyMoreSignsInAgainOnTheLoginPage() {
        val customer = BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs")
        val next = launchSignedIn(customer)
        customer.accessTokenExpired = true
        // The stored refresh token still holds the old value, so it no longer matches the
        // customer's on the server.
        customer.refreshToken = "another"
        // The refresher reuses a refresh that succeeded in the last minute, as another test's in this process may have
        TokenRefresher::class.java.getDeclaredField("lastRefreshTime").apply { isAccessible = true }.set(null, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // The refused refresh starts the onboarding from the application
        val started = generateSequence { settle(); shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.take(10)
            .first { it.component?.className == OnboardingActivity::class.java.name }
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, started).setup().get()
        settle()
        assertEquals("LoginFragment", (onboarding.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).screen())
        // The refused refresh also cleared the stored tokens.
        assertEquals(null, (RuntimeEnvironment.getApplication() as CoreApplication).persistentDataSource.tokenResponse)
        // The main screen, which the onboarding replaces, stops calling; the refreshes its calls began end within the test
        main.pause().stop().destroy()
        repeat(3) { settle() }
    }

    @Test
    fun anAppOlderThanTheServerServesIsSentToTheMandatoryUpdatePage() {
        // One above the app's own version code makes the app older than the server's minimum.
        server.minimumVersion = RuntimeEnvironment.getApplication().resources.getInteger(R.integer.VERSION_CODE) + 1
        openMainScreen()
        // The next screen is read from the application rather than from the main activity.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        settle()
        assertEquals("UpdateFragment", (onboarding.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).screen())
    }

    @Test
    fun anOngoingMaintenanceShowsTheMaintenancePageInsteadOfTheDashboard() {
        withRemoteFlag("ongoing_maintenance") {
            assertEquals("MaintenanceFragment", openMainScreen().tabScreen(R.id.homeFragment))
        }
    }
}
