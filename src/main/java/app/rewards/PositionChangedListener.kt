/*
 * Callback contract for reporting a new integer position.
 */
package app.rewards

interface PositionChangedListener {
    fun onPositionChanged(position: Int)
}
