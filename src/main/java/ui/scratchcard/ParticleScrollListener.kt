package ui.scratchcard

import androidx.core.widget.NestedScrollView
import hu.jalbenex.core.ui.scratchcard.ParticleView

/** Keeps the sparks over the scratch card while the page scrolls: the card's offset moves up by the scrolled distance. */
class ParticleScrollListener(
    private val particleView: ParticleView,
    private val offsetY: Float
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        particleView.offsetY = offsetY - scrollY
    }
}
