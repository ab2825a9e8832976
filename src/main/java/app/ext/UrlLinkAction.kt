/*
 * Is a (Context) -> Unit that opens the url in LinkHandlerActivity with the given title resource.
 */
package app.ext

import android.content.Context
import androidx.annotation.StringRes
import hu.jalbenex.core.controller.web.LinkHandlerActivity

class UrlLinkAction(val url: String, @StringRes val titleRes: Int) :
    (Context) -> Unit {
    override fun invoke(context: Context) {

        LinkHandlerActivity.start(context, url, titleRes)
    }
}
