/*
 * Binds one onboarding page from the holder's item. It sets the Lottie animation and the title,
 * shows or hides the subtitle, and tags the animation view with the page's position in items.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import app.onboarding2.OnboardingPresentationModel

class OnboardingPageBinder(
    private val animationView: LottieAnimationView,
    private val holder: ItemViewHolder<OnboardingPresentationModel>,
    private val titleView: TextView,
    private val items: List<OnboardingPresentationModel>,
    private val subtitleView: TextView,
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        animationView.setAnimation(
            holder.item.animationResId
        )

        titleView.text = holder.item.onboardingText

        // Visibility is set on both branches, so a recycled page never keeps a stale subtitle.
        if (holder.item.onboardingSubText != null) {
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = holder.item.onboardingSubText
        } else {
            subtitleView.visibility = View.GONE
        }

        // The tag is the literal prefix followed by the item's index in items, for example ending
        // in 1 for the second page, or -1 if the item is absent.
        animationView.setTag(
            "PAP_ONBOARDING_ITEM_PREFIX${items.indexOf(holder.item)}"
        )
    }

}
