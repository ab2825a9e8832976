/*
 * Finds the Lottie animation, title and subtitle views of an onboarding page. It registers the
 * updater imported from badge.ui as OnboardingPageUpdater and also passes it the full page list.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import app.adapters.AnyItemViewHolder as ItemViewHolder
import badge.ui.BindOnboardingItem as OnboardingPageUpdater

class OnboardingItemBinder(private val items: List<Any>) : (ItemViewHolder) -> Unit {
    override fun invoke(holder: ItemViewHolder) {
        val image = holder.findView(R.id.image) as LottieAnimationView
        val title = holder.findView(R.id.title) as TextView
        val subtitle = holder.findView(R.id.subtitle) as TextView

        holder.bind(
            OnboardingPageUpdater(image, holder, title, items, subtitle)
        )
    }
}
