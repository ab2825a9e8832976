/*
 * Looks up the onboarding views once per holder and binds them through OnboardingItemBinder,
 * sharing the items list used to find each page's index.
 */
package app.subscription.delegates

import hu.jalbenex.core.R
import app.subscription.holder.ItemViewHolder
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

class OnboardingItemInitializer(private val items: List<Any>) : (ItemViewHolder) -> Unit {

    override fun invoke(viewHolder: ItemViewHolder) {
        val animationView = viewHolder.findView<LottieAnimationView>(R.id.onboardingAnimationView)
        val titleView = viewHolder.findView<TextView>(R.id.onboardingTitle)
        val subTitleView = viewHolder.findView<TextView>(R.id.onboardingSubTitle)

        viewHolder.bindAction = OnboardingItemBinder(animationView, viewHolder, titleView, items, subTitleView)
    }
}
