// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served here: SFMCSdk.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener

/** The SDK hub: configure() sets up the push module and reports the result; requestSdk() hands the ready hub to a listener. */
class SFMCSdk private constructor(private val marketingCloudSdk: MarketingCloudSdk) {

    val identity = Identity()

    /** Runs [ready] with the push module. */
    fun mp(ready: (MarketingCloudSdk) -> Unit) = ready(marketingCloudSdk)

    class Identity {
        var profileId: String? = null
            private set

        fun setProfileId(profileId: String) {
            this.profileId = profileId
        }
    }

    companion object {
        private var instance: SFMCSdk? = null
        private val pending = mutableListOf<(SFMCSdk) -> Unit>()
        var logLevel: LogLevel = LogLevel.ERROR
            private set
        var logListener: LogListener? = null
            private set

        @JvmStatic
        fun setLogging(level: LogLevel, listener: LogListener) {
            logLevel = level
            logListener = listener
        }

        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, listener: (InitializationStatus) -> Unit) {
            val pushConfig = config.pushModuleConfig
            if (pushConfig == null) {
                listener(InitializationStatus(InitializationStatus.FAILURE))
                return
            }
            val sdk = SFMCSdk(MarketingCloudSdk.initialize(context.applicationContext, pushConfig))
            instance = sdk
            listener(InitializationStatus(InitializationStatus.SUCCESS))
            val waiting = pending.toList()
            pending.clear()
            waiting.forEach { it(sdk) }
        }

        /** Calls [listener] once the SDK is configured (at once if it already is). */
        @JvmStatic
        fun requestSdk(listener: (SFMCSdk) -> Unit) {
            instance?.let(listener) ?: pending.add(listener)
        }
    }
}
