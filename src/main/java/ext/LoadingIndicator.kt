package ext

import android.view.View
import androidx.fragment.app.Fragment

/** Keeps [view] from being tapped again while the page it opens is loading. */
class LoadingIndicator(val view: View) {

    fun show() {
        view.isEnabled = false
    }

    fun hide() {
        view.isEnabled = true
    }
}

/** A loading indicator on one of this fragment's views. */
fun Fragment.createLoadingIndicator(view: View): LoadingIndicator = LoadingIndicator(view)
