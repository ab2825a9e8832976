/*
 * Resolves a station's marker from its brand's small logo; the anchors stay dimension resource
 * ids, so readers resolve their float values from resources.
 */
package marker

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.StationItem

/** A station's map marker: the brand logo and the anchor point, kept as float dimension resources. */
class MarkerIconDescriptor(
    @DrawableRes val iconRes: Int,
    val icon: Drawable,
    @DimenRes val anchorU: Int,
    @DimenRes val anchorV: Int
)

fun Context.getMarkerIconDescriptor(station: StationItem): MarkerIconDescriptor {
    val iconRes = station.brand.smallLogoConfig.smallLogo
    /**
     * A logo id that gives no drawable fails loudly, naming the brand, rather than yielding a
     * marker without an icon.
     */
    val icon = ContextCompat.getDrawable(this, iconRes)
        ?: throw IllegalStateException("Missing marker icon for ${station.brand}")
    return MarkerIconDescriptor(iconRes, icon, R.dimen.station_marker_anchor_u, R.dimen.station_marker_anchor_v)
}
