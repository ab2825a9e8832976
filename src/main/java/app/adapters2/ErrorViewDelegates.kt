/*
 * Builds the adapter delegate that pairs the item_error layout with ErrorViewFilter and a new
 * ErrorViewBinder.
 */
package app.adapters2

import hu.jalbenex.core.R

object ErrorViewDelegates {
    fun createErrorDelegate(): fuelamount.adapter.ItemDelegate<*, *> =
        fuelamount.adapter.ItemDelegate(
            R.layout.item_error,
            ErrorViewFilter,
            ErrorViewBinder()
        )
}
