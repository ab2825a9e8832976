package app.adapters2

import android.widget.ImageView

/**
 * Glow of an offer card's logo: with each tilt reading of the device ([tilt] from -1 to 1, and the card width when
 * known) the logo moves a little sideways, so that its light follows the tilt.
 */
class MileTorState(private val logoView: ImageView) : GlowSensorChangeListener {

    override fun invoke(tilt: Float, cardWidth: Int?) {
        val width = cardWidth ?: logoView.width
        logoView.translationX = tilt * width * GLOW_SHIFT_RATIO
    }

    private companion object {
        const val GLOW_SHIFT_RATIO = 0.05f
    }
}
