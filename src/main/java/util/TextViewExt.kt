package util

import android.widget.TextView
import androidx.core.view.isVisible

// Shows the text, or hides the view when there is none
fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    isVisible = !text.isNullOrEmpty()
}
