package hu.jalbenex.core.ui.errorhandling

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment
import timber.log.Timber

// Lets the user pick the app for the intent; nothing happens when no app can handle it.
fun Fragment.startActivityWithGoodIntent(intent: Intent, chooserTitle: String) {
    try {
        startActivity(Intent.createChooser(intent, chooserTitle))
    } catch (e: ActivityNotFoundException) {
        Timber.w(e)
    }
}
