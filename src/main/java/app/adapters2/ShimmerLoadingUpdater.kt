/*
 * Shows a loading placeholder row. It makes the row full span in staggered grids, sets the Lottie
 * view's aspect ratio from the item's string resource, then loads and restarts the item's
 * animation.
 */
package app.adapters2

import hu.jalbenex.core.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ext.restartAnimation
import com.airbnb.lottie.LottieAnimationView
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.ShimmerLoadingView

internal class ShimmerLoadingUpdater(
    private val holder: ItemViewHolder,
    private val layout: ConstraintLayout,
    private val animationView: LottieAnimationView,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }

        // Cloning copies the layout's current constraints first, so the set that is applied
        // differs from the layout only in the ratio of shimmer_lottie.
        ConstraintSet().apply {
            clone(layout)
            setDimensionRatio(
                R.id.shimmer_lottie,
                holder.context.getString((holder.item as ShimmerLoadingView).lottieAnimationRatio)
            )
            applyTo(layout)
        }

        // The animation is set on every bind, so a recycled view switches to the new item's
        // resource before the restart.
        val lottieRes = (holder.item as ShimmerLoadingView).lottieRes
        animationView.setAnimation(lottieRes)
        animationView.restartAnimation()
    }
}
