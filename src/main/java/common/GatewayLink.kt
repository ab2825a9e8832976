package common

import android.content.Context
import app.di.launch
import ext.LoadingIndicator
import hu.jalbenex.core.util.GatewayLinkType

/** Opens the gateway's public page of [type]; [loadingIndicator] shows while the page is being opened. */
fun openGatewayLink(context: Context, type: GatewayLinkType, loadingIndicator: LoadingIndicator? = null) {
    loadingIndicator?.show()
    try {
        launch(context, type)
    } finally {
        loadingIndicator?.hide()
    }
}
