/*
 * Wraps a received bitmap in AdvertisementDialogFragment directions. It then navigates from the
 * dashboard's NavController through navigateSafe, with null navigation options.
 */
package app.dashboard.actions

import android.graphics.Bitmap
import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class ShowAdvertisementBitmapAction(
    private val dashboardFragment: DashboardFragment,
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        navigateSafe(dashboardFragment.findNavController(), AdvertisementDialogFragment(bitmap), null)
    }
}
