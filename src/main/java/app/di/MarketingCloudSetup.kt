package app.di

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import timber.log.Timber

/** Runs once the SDK is initialized: logs the push module's state for the helper's context. */
class MarketingCloudSetup(private val marketingCloudHelper: MarketingCloudHelper) : (SFMCSdk) -> Unit {
    override fun invoke(sdk: SFMCSdk) {
        sdk.mp { push ->
            Timber.tag("MARKETING_CLOUD_MANAGER")
            Timber.d("Push module ready in ${marketingCloudHelper.context}, inbox: ${push.config.inboxEnabled}")
        }
    }
}
