package app.customer

import app.data.AppPreferences

/** Holds the customer's offline data: the stored copy in [persistentDataSource], refreshed from [dataSource]. */
class CustomerOfflineDataHolder(
    val persistentDataSource: AppPreferences,
    val dataSource: CustomerDataSource
)
