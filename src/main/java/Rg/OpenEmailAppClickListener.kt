/*
 * Builds an intent for the main screen of an e-mail app, keeps it on the fragment, and shows it
 * through a system chooser.
 */
package Rg

import android.content.Intent
import android.view.View
import hu.jalbenex.core.ui.unverified.UnverifiedFragment

// Opens the user's e-mail app.
class OpenEmailAppClickListener(private val fragment: UnverifiedFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // NEW_TASK starts the chosen app in its own task.
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.emailAppIntent = intent
        fragment.startActivity(Intent.createChooser(intent, null))
    }
}
