package views

import android.view.View

// Sets the click listeners of list items.
object ViewClickBinder {
    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }
}
