// Stand-in for androidx.browser's androidx.browser.customtabs.CustomTabsIntent: opens the link in the browser.
package customtabs

import android.content.Intent

class BrowserIntent private constructor(val intent: Intent) {
    class Builder {
        fun build(): BrowserIntent = BrowserIntent(Intent(Intent.ACTION_VIEW))
    }
}
