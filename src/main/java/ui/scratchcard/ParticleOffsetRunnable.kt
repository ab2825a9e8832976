/*
 * Places the particle view over the card. It measures the container's top-left corner in the root
 * view's coordinates and uses that corner as the particle offset. It then seeds a scroll listener
 * with the top value, all taken from the layout as it stands when run is called.
 */
package ui.scratchcard

import android.graphics.Rect
import android.view.ViewGroup

import hu.jalbenex.core.ui.scratchcard.ParticleView
import hu.jalbenex.core.ui.scratchcard.ScratchcardFragment

class ParticleOffsetRunnable(
    private val fragment: ScratchcardFragment,
    private val particleView: ParticleView
) : Runnable {

    override fun run() {
        val rect = Rect()
        fragment.binding.cardContainer.getDrawingRect(rect)
        // Translate the card's bounds into the coordinates of the fragment's root view
        (fragment.view as? ViewGroup)?.offsetDescendantRectToMyCoords(fragment.binding.cardContainer, rect)
        
        // If the root view is not a ViewGroup, the rect is never translated, so these offsets are
        // the container's own scroll position.
        particleView.offsetX = rect.left.toFloat()
        val offsetY = rect.top.toFloat()
        particleView.offsetY = offsetY

        fragment.binding.scrollView.setOnScrollChangeListener(ParticleScrollListener(particleView, offsetY))
    }
}
