package hu.jalbenex.core.ui.permission

import androidx.fragment.app.Fragment
import app.di.PermissionRequester
import app.ext.openAppSettings
import app.locationpermission.ActionClickListener

// The location services screen's button: the first commit's ActionClickListener (mode 0) asks for the location
// permissions, logs the user's choice and goes on either way (the app works without location, only less precisely).
fun PermissionRequester.requestPermissions() = ActionClickListener(fragment, 0).onClick(fragment.requireView())

// The screen's description link: opens the app's system settings page, where location can be allowed later.
fun PermissionRequester.openAppSettings(fragment: Fragment) = fragment.openAppSettings()
