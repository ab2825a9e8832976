/*
 * Closes the held web view activity on any click.
 */
package ui.callbacks

import android.view.View
import com.calbedex.android_sdk.ui.view.WebViewActivity

class WebViewCloseListener(private val activity: WebViewActivity) : View.OnClickListener {

    /**
     * The clicked view is ignored, even if null.
     */
    override fun onClick(view: View?) {
        activity.finish()
    }
}
