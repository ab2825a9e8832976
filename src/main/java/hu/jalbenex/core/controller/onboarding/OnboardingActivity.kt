/*
 * Hosts onboarding navigation. It injects the preferences, inflates a layout containing a
 * NavHostFragment, and merges the base navigation graph with the start destinations array. It then
 * picks a start destination from intent flags and the first-start preference, and finally installs
 * the graph on the controller.
 */
package hu.jalbenex.core.controller.onboarding

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import app.ext.appComponent
import util.mergeExtensionGraphs
import hu.jalbenex.core.R
import javax.inject.Inject
import app.data.AppPreferences

class OnboardingActivity : BaseActivity() {

    @Inject
    lateinit var persistentDataSource: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the field is set before restored state is
        // processed.
        appComponent.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        val navHost = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val startDestinations = resources.getStringArray(R.array.startDestinations)
        val navGraph = mergeExtensionGraphs(
            navHost,
            resources,
            packageName,
            R.navigation.nav_graph,
            startDestinations
        )

        // The first matching branch wins: mandatory update, then failed token refresh, then first
        // start, then unverified user. When none matches, the merged graph keeps its own start
        // destination, and missing extras count as false.
        when {
            intent.extras?.getBoolean("EXTRA_KEY_MANDATORY_UPDATE", false) == true -> {
                navGraph.setStartDestination(R.id.mandatoryUpdateFragment)
            }
            intent.extras?.getBoolean("EXTRA_KEY_TOKEN_REFRESH_FAILED", false) == true -> {
                navGraph.setStartDestination(R.id.failedLoadingFragment)
            }
            persistentDataSource.firstStart == true -> {
                navGraph.setStartDestination(R.id.introductionFragment)
            }
            intent.extras?.getBoolean("EXTRA_KEY_UNVERIFIED_USER", false) == true -> {
                navGraph.setStartDestination(R.id.unverifiedUserFragment)
            }
        }

        navHost.navController.setGraph(navGraph, null)
    }

}
