/*
 * Bind action for an onboarding page. It shows the page's animation and title. The subtitle is
 * shown when present and removed from layout when null. The animation view is tagged with the
 * item's index, so it can be found later.
 */
package app.subscription.delegates

import app.subscription.holder.ItemViewHolder
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import app.onboarding2.OnboardingPresentationModel

class OnboardingItemBinder(
    private val animationView: LottieAnimationView,
    private val viewHolder: ItemViewHolder,
    private val titleView: TextView,
    private val items: List<Any>,
    private val subTitleView: TextView
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        val onboardingPresentationModel = viewHolder.item as OnboardingPresentationModel
        animationView.setAnimation(onboardingPresentationModel.animationResId)
        titleView.text = onboardingPresentationModel.onboardingText
        if (onboardingPresentationModel.onboardingSubText != null) {
            subTitleView.visibility = View.VISIBLE
            subTitleView.text = onboardingPresentationModel.onboardingSubText
        } else {
            subTitleView.visibility = View.GONE
        }
        // The tag ends with the item's index in items. For example, the third item gets suffix 2,
        // and an item not found gets -1.
        animationView.tag = "SUBSCRIPTION_ONBOARDING_ITEM_PREFIX${items.indexOf(viewHolder.item)}"
    }
}
