/*
 * Passes each click on to the callback; a null view throws NullPointerException.
 */
package app.ui.callbacks2

import android.view.View

internal class DropdownClickListener(
    private val callback: ((View) -> Unit),
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.invoke(v!!)
    }
}
