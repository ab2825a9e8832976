/*
 * Finds the shimmer container and its Lottie view and registers a ShimmerLoadingUpdater. The
 * updater needs the container to change the animation view's aspect ratio.
 */
package app.adapters2

import hu.jalbenex.core.R
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import app.adapters.AnyItemViewHolder as ItemViewHolder

internal class LottieShimmerBinder : (ItemViewHolder) -> Unit {
    override fun invoke(holder: ItemViewHolder) {
        val constraintLayout = holder.findView(R.id.shimmer_container) as ConstraintLayout
        val lottieAnimationView = holder.findView(R.id.shimmer_lottie) as LottieAnimationView
        
        holder.bind(ShimmerLoadingUpdater(holder, constraintLayout, lottieAnimationView))
    }
}
