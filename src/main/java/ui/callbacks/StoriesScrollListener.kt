/*
 * On every scroll of the stories list, refreshes the stories view's scroll buttons.
 */
package ui.callbacks

import android.view.View
import androidx.core.view.ScrollingView
import com.calbedex.android_sdk.ui.view.StoriesView
import cytezo.sdk.CyteZoSdk

class StoriesScrollListener(private val storiesView: StoriesView) : View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        storiesView.updateScrollButtons()

        CyteZoSdk.instance.sessionState?.let {
            (view as ScrollingView).apply {
                storiesView.widgetId
            }
        }
    }
}
