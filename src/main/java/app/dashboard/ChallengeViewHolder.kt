package app.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapters2.BaseDelegateHolder
import app.dashboard.actions.ChallengeClickCallback
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView

class ChallengeViewHolder(
    delegate: ItemViewHolder,
    glowSensorChangeListeners: ArrayList<Function2<Float, Int, Unit>>,
    private val onItemClick: ChallengeClickCallback
): BaseDelegateHolder<ChallengeItem>(delegate) {
    lateinit var glowListeners: List<Function2<Float, Int, Unit>>
    val itemView: View = delegate.findView(com.mol.first.core.presentation.R.id.challenge_list__cell)
    val titleText: TextView = delegate.findView(com.mol.first.core.presentation.R.id.challenge_list__cell__title)
    val iconView: IconWithLoadingAndFallbackView = delegate.findView(com.mol.first.core.presentation.R.id.challenge_list__cell__icon)
    val overlayView: View = delegate.findView(com.mol.first.core.presentation.R.id.challenge_list__cell__overlay)
    val imageView: ImageView = delegate.findView(com.mol.first.core.presentation.R.id.challenge_list__cell__image)

    init {
        glowSensorChangeListeners.add(GlowSensorChangeListener(this))
    }
}
