/*
 * Shows the location-permission step of onboarding. Dependencies are injected in onCreate, and its
 * two clicks go to a PermissionRequester built with this fragment: one requests permissions, the
 * other opens app settings. trackLocationSelection logs the current grants.
 * continueAfterPermission either moves on inside the navigation graph during sign-up or finishes
 * the host activity and starts the injected main intent.
 */
package hu.jalbenex.core.ui.permission

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.analytics2.AnalyticsManager
import app.di.MarketingCloudHelper
import app.di.PermissionRequester
import app.ext.getCoreApplication
import app.ext.trackScreenView
import app.locationpermission.LocationServicesFragmentArgs
import app.ui.nav.navigate
import base.BaseBindingFragment
import clicks.bindClick
import androidx.core.content.ContextCompat
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentLocationServicesBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent
import javax.inject.Inject
import androidx.navigation.fragment.findNavController

class LocationServicesFragment :
    BaseBindingFragment<FragmentLocationServicesBinding>(FragmentLocationServicesBinding::bind) {

    private val args: LocationServicesFragmentArgs by navArgs()

    @Inject
    lateinit var marketingCloudManager: MarketingCloudHelper

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var mainIntent: Intent

    val lifecycleObserver = PermissionRequester(this)

    /**
     * Logs one LocationSelectedEvent tagged with the onboarding location, reading each grant at
     * call time; a check result of 0 is PackageManager.PERMISSION_GRANTED.
     */
    fun trackLocationSelection(status: LocationSelectedEvent.Status) {
        analyticsManager.logEvent(
            LocationSelectedEvent(
                isFineLocationGranted = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == 0,
                isBackgroundLocationGranted = ContextCompat.checkSelfPermission(
                    requireContext(),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // From Android Q onward background location is a separate permission and
                        // is checked on its own.
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    } else {
                        // Below Q there is no background permission, so fine location is checked
                        // instead; on API 28 the background and fine flags always report the same
                        // grant.
                        Manifest.permission.ACCESS_FINE_LOCATION
                    }
                ) == 0,
                isCoarseLocationGranted = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == 0,
                location = LocationSelectedEvent.Location.onboarding,
                status = status
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before any later
        // callback reads them; reading one earlier throws UninitializedPropertyAccessException.
        getCoreApplication().inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_location_services, container, false)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the settings screen logs another view.
        trackScreenView(ScreenName.ENABLE_LOCATION_SERVICES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.bindClick { lifecycleObserver.requestPermissions() }
        binding.descriptionText.bindClick { lifecycleObserver.openAppSettings(this) }
    }

    fun continueAfterPermission() {
        if (args.isSignUp) {
            // Sign-up stays in the navigation graph and moves to the destination with this fixed
            // id.
            navigate(2131363209, findNavController(), null)
        } else {
            // Finishing first takes this screen off the back stack; startActivity still works
            // because the fragment stays attached until the activity is destroyed.
            activity?.finish()
            startActivity(mainIntent)
        }
    }
}
