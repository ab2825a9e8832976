/*
 * Opens a route to the fragment's station when the view is clicked. It logs a route event, then
 * builds one navigation intent for Google Maps and one for Waze from the station's coordinates,
 * and offers both in a chooser. If no activity can take the chooser, a short error toast is shown
 * instead.
 */
package app.stationdetails

import hu.jalbenex.core.R
import analytics.events.ViewRouteEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.ext.getLocalizedString
import hu.jalbenex.core.ui.miletor.details.StationDetailsFragment
import java.util.Locale

internal class NavigateClickListener(private val fragment: StationDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.hitBoxTracker.logEvent(ViewRouteEvent(fragment.station))

        val context = fragment.requireContext()
        val title = fragment.getLocalizedString(R.string.route_to, false)
        val myLocation = fragment.station

        // Locale.ROOT keeps a dot as the decimal separator on every device locale, so 47.5 becomes
        // "47.50000000". A comma would break the coordinate pair in the URI.
        val lat = String.format(Locale.ROOT, "%.8f", myLocation.latitude)
        val long = String.format(Locale.ROOT, "%.8f", myLocation.longitude)

        // Find your way by google
        val gmmIntentUri = Uri.parse("google.navigation:q=$lat,$long")
        // Navigate with Google Maps
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")

        // Navigate with Waze
        val wazeIntentUri = Uri.parse("waze://?ll=$lat,$long&navigate=yes")
        val wazeIntent = Intent(Intent.ACTION_VIEW, wazeIntentUri).setPackage("com.waze")

        val intentArray = arrayOf(wazeIntent)

        // The Maps intent is the chooser's main target, and the Waze intent is added as an extra
        // initial option.
        val chooserIntent = Intent.createChooser(mapIntent, title)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

        try {
            context.startActivity(chooserIntent)
        } catch (ignore: ActivityNotFoundException) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getLocalizedString(R.string.general_error_message, false),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
