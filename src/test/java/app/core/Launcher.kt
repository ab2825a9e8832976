package app.core

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.controller.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper while the app's background calls answer. */
fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

/** Starts the app from the launcher as a returning visitor who is signed out: the sign-in pages' host, on the login page. */
fun launchSignedOut(): Pair<OnboardingActivity, NavHostFragment> {
    (RuntimeEnvironment.getApplication() as CoreApplication).persistentDataSource.firstStart = false
    val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
    settle()
    val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    settle()
    return onboarding to onboarding.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
}

/** The page the host shows. */
val NavHostFragment.screen: Fragment get() = childFragmentManager.primaryNavigationFragment!!
