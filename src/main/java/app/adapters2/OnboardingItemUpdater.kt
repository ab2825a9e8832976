/*
 * Fills an onboarding page from the holder's OnboardingPresentationModel and tags its animation
 * view with the page's position in the items list.
 */
package app.adapters2

import android.widget.TextView
import androidx.core.view.isVisible
import app.onboarding2.OnboardingPresentationModel
import com.airbnb.lottie.LottieAnimationView
import app.adapters.AnyItemViewHolder as ItemViewHolder

class OnboardingItemUpdater(
    private val animation: LottieAnimationView,
    private val holder: ItemViewHolder,
    private val title: TextView,
    private val items: List<Any>,
    private val subtitle: TextView
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val item = holder.tItem<OnboardingPresentationModel>()
        animation.setAnimation(item.animationResId)
        title.text = item.onboardingText

        if (item.onboardingSubText != null) {
            subtitle.isVisible = true
            subtitle.text = item.onboardingSubText
        } else {
            subtitle.isVisible = false
        }

        // indexOf compares with equals, so duplicate pages share the first matching index. An item
        // missing from the list gives -1, which produces a tag ending in -1.
        animation.tag = "ONBOARDING_ITEM_PREFIX" + items.indexOf(holder.item)
    }
}
