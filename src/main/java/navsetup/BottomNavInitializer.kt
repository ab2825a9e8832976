package navsetup

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Prepares the main screen's tab container: it keeps clear of the status bar, whatever the tab draws. */
class BottomNavInitializer {
    fun initialize(container: ViewGroup) {
        ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
            insets
        }
    }
}
