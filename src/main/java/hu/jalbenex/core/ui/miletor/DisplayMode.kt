package hu.jalbenex.core.ui.miletor

import androidx.annotation.StringRes
import hu.jalbenex.core.R

/** How the station finder shows the stations; [buttonText] labels the button that switches to the other mode. */
enum class DisplayMode(@StringRes val buttonText: Int) {
    MAP(R.string.station_finder_display_mode_list),
    LIST(R.string.station_finder_display_mode_map);

    fun toggle(): DisplayMode = if (this == MAP) LIST else MAP
}
