/*
 * Prepares an onboarding page holder. It looks up the animation, title and subtitle views once,
 * then passes them and the full item list in a BindOnboardingItem to the holder's bind.
 */
package badge.ui

import hu.jalbenex.core.R
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import app.adapters.AnyItemViewHolder as ItemViewHolder

class OnboardingDelegate(
    private val items: List<Any>
) : (ItemViewHolder) -> Unit {
    override fun invoke(holder: ItemViewHolder) {
        val animationView = holder.findView<LottieAnimationView>(R.id.lottie_animation)
        val titleTextView = holder.findView<TextView>(R.id.title_view)
        val subTitleTextView = holder.findView<TextView>(R.id.subtitle_view)
        holder.bind(
            BindOnboardingItem(
                animationView, holder, titleTextView, items, subTitleTextView
            )
        )
    }
}
