package com.salesforce.marketingcloud.storage.db

/**
 * The message for when a Region can't be read successfully from the database.
 *
 */
internal object RegionReadErrorMessage : () -> String {

    override fun invoke(): String {
        return "Unable to read region from DB"
    }
}
