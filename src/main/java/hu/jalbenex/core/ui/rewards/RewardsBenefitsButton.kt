/*
 * Composite button that inflates its own layout, outlines its inner button view, and redraws its
 * image from whichever tier is assigned to currentTier.
 */
package hu.jalbenex.core.ui.rewards

import hu.jalbenex.core.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.setOutline
import hu.jalbenex.core.domain.model.TierLevel

open class RewardsBenefitsButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        // Attaching to this view lets the lookups below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.accessory_rewards_benefits_button, this, true)

        findViewById<View>(R.id.rewards_benefits_button).setOutline()
    }

    var currentTier: TierLevel? = null
        set(value) {
            field = value
            // Assigning null keeps the previously shown icon; only a non-null tier replaces it.
            if (value != null) {
                findViewById<ImageView>(R.id.rb_image)
                    .setImageDrawable(value.getColoredIcon(context, R.drawable.ic_discount))
            }
        }
}
