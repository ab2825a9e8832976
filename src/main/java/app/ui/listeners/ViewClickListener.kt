/*
 * Adapts a function that takes the clicked view into a View.OnClickListener.
 */
package app.ui.listeners

import android.view.View

class ViewClickListener(private val callback: (View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) = callback(view)
}
