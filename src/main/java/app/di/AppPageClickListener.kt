/*
 * Opens the Play Store listing for the host's own package whenever the view is clicked.
 */
package app.di

import android.view.View
import android.view.View.OnClickListener
import app.ext.openPlayStore

class AppPageClickListener(
    val host: ActivityHost,
) : OnClickListener {

    override fun onClick(v: View?) {
        host.context.openPlayStore(host.context.packageName)
    }
}
