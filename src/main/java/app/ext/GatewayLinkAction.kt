/*
 * Is a (Context) -> Unit that opens a gateway link of the given type with a title resource through
 * launch.
 */
package app.ext

import android.content.Context
import androidx.annotation.StringRes
import app.di.launch
import hu.jalbenex.core.util.GatewayLinkType

class GatewayLinkAction(val linkType: GatewayLinkType, @StringRes val titleRes: Int) :
    (Context) -> Unit {
    override fun invoke(context: Context) {
        launch(context, linkType, titleRes)
    }
}
