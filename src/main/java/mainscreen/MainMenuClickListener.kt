/*
 * A tap opens a list of every DayNightMode by its translated name; the picked one is saved and
 * applied through AppCompatDelegate.
 */
package mainscreen

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import app.core.CoreApplication
import app.di.getTranslationByResId
import hu.jalbenex.core.data.network.model.DayNightMode

/** The theme selector shortcut banner: picks the day/night mode the app is shown in, and keeps it. */
class MainMenuClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        // The dialog's item index picks from this same array, so list order and chosen mode stay
        // in step.
        val modes = DayNightMode.values()
        AlertDialog.Builder(context)
            .setItems(modes.map { getTranslationByResId(it.stringResource, context, false) }.toTypedArray()) { _, which ->
                val mode = modes[which]
                (context.applicationContext as? CoreApplication)?.persistentDataSource?.selectedDayNightMode = mode
                // When the application is not a CoreApplication the mode is only applied, not
                // saved.
                AppCompatDelegate.setDefaultNightMode(mode.modeValue)
            }
            .show()
    }
}
