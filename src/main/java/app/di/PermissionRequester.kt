/*
 * Wraps a fragment's multiple-permission launcher. request checks the current grants and runs
 * onGranted at once when all are held; otherwise it stores a PermissionRequestCallback in
 * pendingCallback before launching, so the launcher result is routed to it.
 */
package app.di

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionRequester(val fragment: Fragment) {
    var pendingCallback: PermissionRequestCallback? = null
    /**
     * registerForActivityResult must be called before the fragment is started, so the requester
     * has to be constructed early in the fragment's life.
     */
    val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        pendingCallback?.invoke(result)
    }

    fun request(
        permission: String,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)? = null
    ) {
        // The single-permission form passes no permanent-denial handler, so a permanent denial is
        // reported through onDenied.
        request(arrayOf(permission), onGranted, onDenied, null)
    }

    fun request(
        requiredPermissions: Array<String>,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)?,
        onPermanentlyDenied: (() -> Unit)?
    ) {
        check(requiredPermissions.isNotEmpty()) {
            "At least one permission should be specified in the requiredPermissions array"
        }
        // When the fragment is detached, this returns without calling any handler.
        val context = fragment.context ?: return
        if (requiredPermissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }) {
            pendingCallback = PermissionRequestCallback(this, onGranted, onPermanentlyDenied, requiredPermissions, onDenied)
            launcher.launch(requiredPermissions)
        } else {
            onGranted()
        }
    }
}
