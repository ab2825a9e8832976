package app.challenges.rewards

import android.view.View

/** Moves a special offer's glow sideways with the device tilt, within the width of the list's rows. */
class LongClickListener(private val glow: View) : (Float, Int?) -> Unit {
    override fun invoke(value: Float, width: Int?) {
        glow.translationX = value * (width ?: 0) * GLOW_SHIFT
    }

    private companion object {
        const val GLOW_SHIFT = 0.65f
    }
}
