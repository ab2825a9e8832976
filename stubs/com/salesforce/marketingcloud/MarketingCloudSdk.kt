// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served here: MarketingCloudSdk (the push module).
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.messages.region.RegionMessageManager

class MarketingCloudSdk private constructor(val context: Context, val config: MarketingCloudConfig) {

    val inboxMessageManager = InboxMessageManager()
    val regionMessageManager = RegionMessageManager(config.geofencingEnabled)

    companion object {
        private var instance: MarketingCloudSdk? = null
        private val pending = mutableListOf<(MarketingCloudSdk) -> Unit>()
        var logLevel: Int = Log.ERROR
            private set
        var logListener: MCLogListener? = null
            private set

        @JvmStatic
        fun setLogLevel(level: Int) {
            logLevel = level
        }

        @JvmStatic
        fun setLogListener(listener: MCLogListener) {
            logListener = listener
        }

        // Only builds the module, stores it and runs the waiting listeners in order on the calling
        // thread; unlike the Marketing Cloud SDK, nothing is registered with or fetched from its
        // servers.
        internal fun initialize(context: Context, config: MarketingCloudConfig): MarketingCloudSdk {
            val sdk = MarketingCloudSdk(context, config)
            instance = sdk
            val waiting = pending.toList()
            pending.clear()
            waiting.forEach { it(sdk) }
            return sdk
        }

        /** Calls [listener] once the push module is initialized (at once if it already is). */
        @JvmStatic
        fun requestSdk(listener: (MarketingCloudSdk) -> Unit) {
            instance?.let(listener) ?: pending.add(listener)
        }
    }

    private object Log {
        const val ERROR = 6
    }
}
