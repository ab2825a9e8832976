package app.ext

import android.content.Context
import androidx.annotation.StringRes
import hu.jalbenex.core.util.GatewayLinkType

class LinkAction(val callback: (Context) -> Unit) {

    constructor(linkType: GatewayLinkType, @StringRes titleRes: Int) :
        this(GatewayLinkAction(linkType, titleRes))

    constructor(url: String, @StringRes titleRes: Int) :
        this(UrlLinkAction(url, titleRes))
}
