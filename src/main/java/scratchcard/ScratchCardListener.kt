/*
 * Callbacks that a scratch card view uses to report scratching, touch, tilt and roll.
 */
package scratchcard

interface ScratchCardListener {
    fun onScratchStateChanged(x: Float, y: Float, isScratch: Boolean)
    fun onTouchEnabledChanged(enabled: Boolean)
    fun onTilt(x: Float, y: Float, delta: Float)
    fun onRollChanged(roll: Float)
}
