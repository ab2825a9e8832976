/*
 * Fills an onboarding page from the holder's current OnboardingPresentationModel. It sets the
 * animation, the title and an optional subtitle, then tags the animation view with the item's
 * position.
 */
package badge.ui

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import app.adapters.AnyItemViewHolder as ItemViewHolder
import app.onboarding2.OnboardingPresentationModel

internal class BindOnboardingItem(
    private val animationView: LottieAnimationView,
    private val scope: ItemViewHolder,
    private val titleTextView: TextView,
    private val items: List<Any>,
    private val subTitleTextView: TextView
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        with(animationView) {
            setAnimation(
                (scope.item as OnboardingPresentationModel).animationResId
            )
        }
        val text = (scope.item as OnboardingPresentationModel).onboardingText
        titleTextView.setText(text)

        // The subtitle's visibility is set in both cases so that a reused page does not keep an
        // earlier item's subtitle.
        if ((scope.item as OnboardingPresentationModel).onboardingSubText != null) {
            subTitleTextView.visibility = View.VISIBLE
            subTitleTextView.setText((scope.item as OnboardingPresentationModel).onboardingSubText)
        } else {
            subTitleTextView.visibility = View.GONE
        }

        // Uses the constructor's list, not the parameter of invoke; indexOf returns the first
        // equal entry, so the third item gives BADGE_ONBOARDING_ITEM_PREFIX2 and an item not in
        // the list gives -1.
        animationView.tag = "BADGE_ONBOARDING_ITEM_PREFIX${
            this.items.indexOf(
                scope.item
            )
        }"
    }
}
