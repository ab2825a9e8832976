package hu.jalbenex.core.ui.permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.di.PermissionRequester
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

// The location services screen's button: asks for the location permissions, logs the user's choice and
// goes on either way (the app works without location, only less precisely).
fun PermissionRequester.requestPermissions() {
    val screen = fragment as LocationServicesFragment
    request(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        onGranted = {
            screen.trackLocationSelection(LocationSelectedEvent.Status.allow)
            screen.continueAfterPermission()
        },
        onDenied = {
            screen.trackLocationSelection(LocationSelectedEvent.Status.deny)
            screen.continueAfterPermission()
        },
        onPermanentlyDenied = {
            screen.trackLocationSelection(LocationSelectedEvent.Status.deny)
            screen.continueAfterPermission()
        }
    )
}

// The screen's description link: opens the app's system settings page, where location can be allowed later.
fun PermissionRequester.openAppSettings(fragment: Fragment) {
    val context = fragment.requireContext()
    fragment.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
