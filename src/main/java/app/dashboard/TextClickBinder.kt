/*
 * Each invocation puts a dismiss click listener, wrapping the given reference, on the text view;
 * the payload list is not read.
 */
package app.dashboard

import android.widget.TextView
import app.dashboard.actions.DashboardStaticReference
import clicks.setClickListener

class TextClickBinder(
    private val textView: TextView,
    private val onClick: DashboardStaticReference
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        textView.setClickListener(DismissClickListener(onClick))
    }
}
