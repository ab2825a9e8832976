package com.salesforce.marketingcloud.storage.db

/**
 * The message for when the ContentValues for an inbox message object can't be created.
 *
 */
internal object ContentValuesErrorMessage : () -> String {

    override fun invoke(): String {
        return "Unable to create ContentValues for InboxMessage.  Update failed"
    }
}
