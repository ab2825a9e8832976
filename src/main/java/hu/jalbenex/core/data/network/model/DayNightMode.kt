/*
 * Pairs each selectable theme mode with a string resource label and the AppCompatDelegate
 * night-mode constant it applies.
 */
package hu.jalbenex.core.data.network.model

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import hu.jalbenex.core.R

enum class DayNightMode(@StringRes val stringResource: Int, val modeValue: Int) {
    NIGHT(R.string.night_mode, AppCompatDelegate.MODE_NIGHT_YES),
    DAY(R.string.day_mode, AppCompatDelegate.MODE_NIGHT_NO),
    SYSTEM(R.string.system_mode, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
}
