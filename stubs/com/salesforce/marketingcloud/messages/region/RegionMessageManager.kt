// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served here: RegionMessageManager.
package com.salesforce.marketingcloud.messages.region

class RegionMessageManager(private val geofencingAllowed: Boolean) {
    var isGeofenceMessagingEnabled = false
        private set

    /** Turns geofence messages on when the configuration allows them; returns whether they are on. */
    fun enableGeofenceMessaging(): Boolean {
        isGeofenceMessagingEnabled = geofencingAllowed
        return isGeofenceMessagingEnabled
    }
}
