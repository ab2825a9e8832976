package markers

import android.content.Context
import hu.jalbenex.core.domain.model.StationItem
import marker.MarkerIconDescriptor
import marker.getMarkerIconDescriptor

/** Builds the map marker of one station. */
object StationMarkerFactory {
    fun create(context: Context, item: StationItem): MarkerIconDescriptor = context.getMarkerIconDescriptor(item)
}
