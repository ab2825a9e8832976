/*
 * Looks up the dashboard layout's views once, when the holder is built, and keeps typed references
 * so the fragment does not repeat the lookups. Each field casts the found view to its expected
 * widget type, so a layout whose id points to a different widget type fails with a
 * ClassCastException during construction rather than at first use.
 */
package app.dashboard.actions

import hu.jalbenex.core.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseViewHolder
import app.ui.binding.ImageOnlyBinding
import app.ui.binding.InfoRowBinding
import com.airbnb.lottie.LottieAnimationView
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.RiveTierometer

class DashboardViewHolder(rootView: View) : BaseViewHolder(rootView) {
    val swipeRefreshLayout = findView(R.id.root_container) as SwipeRefreshLayout
    val contentContainer = findView(R.id.root_content_container) as ViewGroup
    val loadingContainer = findView(R.id.vg_loading_container) as ViewGroup
    val errorContainer = findView(R.id.error_layout) as ViewGroup
    val lottieAnimationView = findView(R.id.dots_loading) as LottieAnimationView
    val firstToastView = findView(R.id.first_toast) as CoreToast
    val secondToastView = findView(R.id.debugging_toast) as CoreToast
    val nestedScrollView = findView(R.id.dashboard_scroll_view) as NestedScrollView

    /**
     * The brand logo and the title container are wrapped in view bindings instead of kept as raw
     * views, which gives typed access to their child views.
     */
    val imageOnlyBinding: ImageOnlyBinding = ImageOnlyBinding.bind(findView(R.id.dashboard_brand_logo))

    val tierometerView = findView(R.id.tierometer) as RiveTierometer
    val composeView = findView(R.id.dashboard_savings_content) as ComposeView
    val recyclerView = findView(R.id.dashboard_recyclerview) as RecyclerView

    /**
     * These two are kept as plain View, so no cast is made and any widget type in the layout is
     * accepted.
     */
    val topActionView: View = findView(R.id.dashboard_subscriptions_view)
    val bottomActionView: View = findView(R.id.dashboard_fuelprice_view)

    val titleText = findView(R.id.dashboard_title_text) as TextView

    val remoteTextBlock: InfoRowBinding = InfoRowBinding.bind(findView(R.id.dashboard_title_container))

    val rewardsContainer = findView(R.id.reward_containers) as ViewGroup
    val cardContainer = findView(R.id.dashboard_card_container) as ViewGroup
    val footerContainer = findView(R.id.dashboard_bottomnavbar_container) as ViewGroup
    /**
     * The bottom bar content is a ComposeView held separately from its surrounding container
     * group.
     */
    val footerComposeView = findView(R.id.dashboard_bottomnavbar) as ComposeView
}
