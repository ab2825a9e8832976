package hu.jalbenex.core.ui.tier.overview

import android.graphics.Rect
import androidx.core.widget.NestedScrollView

/** Highlights the header while the tier overview is scrolled to its top. */
class TierScrollListener(
    private val fragment: TierOverviewFragment,
    private val scrollBounds: Rect
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        view.getHitRect(scrollBounds)
        val highlighted = scrollY == 0
        if (highlighted != fragment.highlighted) {
            fragment.highlighted = highlighted
            fragment.setHighlighted(highlighted)
        }
    }
}
