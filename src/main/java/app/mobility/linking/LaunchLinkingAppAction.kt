/*
 * Opens the app whose package name the view model's UI state holds. If the package manager returns
 * no launch intent, meaning the app cannot be started on this device, the user is sent to its
 * store page instead.
 */
package app.mobility.linking

import android.content.Context
import app.ext.openPlayStore
import hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountFragment

class LaunchLinkingAppAction(
    private val fragment: LinkMobilityAccountFragment
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        val packageName = fragment.viewModel.uiState.linkingAppPackage
        with(context.packageManager) {
            val intent = getLaunchIntentForPackage(packageName)
            if (intent != null) {
                context.startActivity(intent)
            } else {
                context.openPlayStore(packageName)
            }
        }
    }
}
