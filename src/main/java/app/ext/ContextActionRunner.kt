/*
 * Runs a LinkAction's callback with the view's context as a no-argument function.
 */
package app.ext

import android.widget.TextView

class ContextActionRunner(val action: LinkAction, val view: TextView): () -> Unit {
    override fun invoke() {
        this.action.callback(this.view.context)
    }
}
