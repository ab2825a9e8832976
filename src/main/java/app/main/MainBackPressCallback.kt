/*
 * Handles back presses on the main activity. On a dashboard screen it asks for a second press
 * within two seconds before going back; otherwise it passes the press on.
 */
package app.main

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.di.getTranslationByResId
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class MainBackPressCallback(val activity: MainActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val currentFragmentClass = activity.currentActivityClass
        if (currentFragmentClass == null) {
            // Disabling this callback before re-dispatching lets the press reach the next handler
            // instead of looping back here, and re-enabling it restores interception for later
            // presses.
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
            isEnabled = true
            return
        }
        if (DashboardFragment::class.java.isAssignableFrom(currentFragmentClass)) {
            if (activity.exitPending) {
                isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
                isEnabled = true
                return
            } else {
                activity.exitPending = true
                Toast.makeText(activity, getTranslationByResId(R.string.double_back_press_to_exit, activity, false), 0).show()
                // ExitResetRunnable is posted to run two seconds later; a second press while
                // exitPending is still true passes the press on.
                Handler(Looper.getMainLooper()).postDelayed(ExitResetRunnable(activity), 2000L)
                return
            }
        }
        isEnabled = false
        activity.onBackPressedDispatcher.onBackPressed()
        isEnabled = true
    }
}
