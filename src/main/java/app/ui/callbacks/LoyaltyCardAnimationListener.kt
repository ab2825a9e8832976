/*
 * Completes the loyalty card reveal when an animator ends. It hides the hidden barcode image and
 * the warning layer, shows the barcode and its number, sets the fraud level to Red, starts the
 * Lottie animation, shows the barcode background, enables both blur views and colors the button
 * text. The cancel, repeat and start callbacks do nothing.
 */
package app.ui.callbacks

import android.animation.Animator
import android.view.View
import app.ui.binding.MainScreenBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import hu.jalbenex.core.domain.model.TierLevel

class LoyaltyCardAnimationListener(private val activity: LoyaltyCardActivity) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        // Unused
    }

    override fun onAnimationEnd(animation: Animator) {
        with(activity.viewBinding) {
            hiddenBarcodeImage.visibility = View.GONE
            barcodeImage.visibility = View.VISIBLE
            barcodeNumber.visibility = View.VISIBLE
            raltevexWarningLayer.visibility = View.GONE
        }
        activity.raltevexHelper.level = FraudLevel.Red
        activity.startLottieAnimation()
        activity.viewBinding.barcodeBackground.visibility = View.VISIBLE
        activity.viewBinding.backgroundBlur.isEnabled = true
        activity.viewBinding.blurView.isEnabled = true
        // With tiered barcodes on, the color comes from the stored current tier, falling back to
        // Tier_Level_1 when the loyalty data, tier or currentTier is null; an unknown tier name
        // makes valueOf throw. With tiered barcodes off, the loyalty primary color is used.
        val tier = if (activity.resources.getBoolean(R.bool.should_show_tiered_barcode)) {
            (activity.persistentDataSource.loyaltyData?.tier?.currentTier?.let { TierLevel.valueOf(it) }
                ?: TierLevel.Tier_Level_1).color
        } else {
            R.color.loyalty_primary_color
        }
        // Resolves the color resource against the activity's theme
        val themedTextColor = androidx.core.content.ContextCompat.getColor(activity, tier)
        activity.viewBinding.buttonText.setTextColor(themedTextColor)
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Unused
    }

    override fun onAnimationStart(animation: Animator) {
        // Unused
    }
}

/** The card screen's views: the activity keeps its binding as [LoyaltyCardActivity.vb]. */
private val LoyaltyCardActivity.viewBinding: MainScreenBinding
    get() = vb
