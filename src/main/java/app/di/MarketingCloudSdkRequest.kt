package app.di

import com.salesforce.marketingcloud.MarketingCloudSdk

/** Turns on the SDK's geofence messages once the user has allowed location. */
class MarketingCloudSdkRequest : (MarketingCloudSdk) -> Unit {
    override fun invoke(sdk: MarketingCloudSdk) {
        sdk.regionMessageManager.enableGeofenceMessaging()
    }
}
