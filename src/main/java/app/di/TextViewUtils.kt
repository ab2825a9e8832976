package app.di

import android.widget.TextView
import util.setTextOrHide

/** Java-style access to the TextView helpers of util/TextViewExt.kt. */
object TextViewUtils {

    /** Shows [text] in [textView], or hides the view when there is no text. */
    @JvmStatic
    fun setTextOrHide(textView: TextView, text: CharSequence?) = textView.setTextOrHide(text)
}
