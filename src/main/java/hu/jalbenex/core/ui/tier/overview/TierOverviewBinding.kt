package hu.jalbenex.core.ui.tier.overview

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.RiveTierometer

/** View binding of the tier overview layout. */
class TierOverviewBinding(private val rootView: View) : ViewBinding {
    val scrollView: NestedScrollView = rootView.findViewById(R.id.scroll_view)
    val header: View = rootView.findViewById(R.id.header)
    val tierometer: RiveTierometer = rootView.findViewById(R.id.tierometer)
    val viewPager: ViewPager2 = rootView.findViewById(R.id.view_pager)
    val tabLayout: TabLayout = rootView.findViewById(R.id.tab_layout)
    val toast: CoreToast = rootView.findViewById(R.id.toast)

    override fun getRoot(): View = rootView
}
