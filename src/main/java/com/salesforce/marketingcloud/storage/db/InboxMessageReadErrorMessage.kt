package com.salesforce.marketingcloud.storage.db

/**
 * The message for when an InboxMessage can't be read successfully from local storage.
 *
 */
internal object InboxMessageReadErrorMessage : () -> String {

    override fun invoke(): String {
        return "Failed to read InboxMessage from our local storage."
    }
}
