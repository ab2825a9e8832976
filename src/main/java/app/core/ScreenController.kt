/*
 * Contract for screens receiving reselection results and collecting Refreshable instances.
 */
package app.core

interface ScreenController {
    fun onItemReselected(handled: Boolean)
    fun registerRefreshable(refreshable: Refreshable)
}
