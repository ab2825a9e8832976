/*
 * Wraps what a tapped link does. The secondary constructors build the action from a gateway link
 * type or from a URL with a title resource.
 */
package app.ext

import android.content.Context
import androidx.annotation.StringRes
import hu.jalbenex.core.util.GatewayLinkType

class LinkAction(val callback: (Context) -> Unit) {

    constructor(type: GatewayLinkType, @StringRes titleRes: Int = 0) :
        this(GatewayLinkAction(type, titleRes))

    constructor(url: String, @StringRes titleRes: Int) :
        this(UrlLinkAction(url, titleRes))
}
