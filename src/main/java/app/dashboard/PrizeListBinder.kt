/*
 * Binds the prize carousel row. From the holder's PrizeWinningGameDataList it computes an optional
 * card width and builds a ListDelegationAdapter with one delegate for PrizeWinningGameData cards.
 * It installs that adapter on the controller's RecyclerView with the list's games as items, so the
 * controller's recyclerView must already be assigned.
 */
package app.dashboard

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

import hu.jalbenex.core.R
import analytics.AnalyticsManager
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameDataList
import kotlin.math.roundToInt

class PrizeListBinder(
    private val holder: AdapterDelegateViewHolder<*>,
    private val analyticsManager: AnalyticsManager,
    private val onRootClick: (PrizeWinningGameData) -> Unit,
    private val controller: CarouselController
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        val data = holder.item as PrizeWinningGameDataList

        // With more than one game, cards are narrowed so the next one peeks in
        val width = (data.pwgList.size > 1).let {
            if (it) {
                val context = holder.context
                // 16 dp is doubled for both sides and 28 dp is left for the peek. For example,
                // 1080 px wide at density 2.625: 16 dp is 42 px, so margin is 84; 28 dp is 73.5,
                // rounding to 74; width is 1080 - 84 - 74 = 922 px.
                val marginPx =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        context.resources.displayMetrics
                    ).roundToInt() * 2
                val peekPx =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        28f,
                        context.resources.displayMetrics
                    ).roundToInt()

                val metrics = DisplayMetrics()
                val display =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        // From API 30 the context's own display is used; the non-null assertion
                        // throws if the context has none.
                        context.display!!
                    else
                        @Suppress("DEPRECATION")
                        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

                display.getMetrics(metrics)
                metrics.widthPixels - marginPx - peekPx
            } else null
        }

        val delegates = arrayOf(
            adapterDelegate<PrizeWinningGameData, Any?>(R.layout.item_pwg_list_item_layout, PrizeItemMatcher, block = PrizeItemViewInitializer(width, analyticsManager, onRootClick))
        )

        // A fresh adapter and delegate are built on every bind, so the captured width always
        // matches the current list size.
        controller.recyclerView.adapter = ListDelegationAdapter(*delegates)
            .apply { items = (holder.item as PrizeWinningGameDataList).pwgList }
    }
}
