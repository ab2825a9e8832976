// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served here: InboxMessage.
package com.salesforce.marketingcloud.messages.inbox

import java.util.Date

class InboxMessage(
    private val id: String,
    private val subject: String?,
    private val sendDateUtc: Date?,
    private val url: String,
    private val customKeys: Map<String, String>?,
    internal var read: Boolean = false,
) {
    fun id(): String = id
    fun subject(): String? = subject
    fun sendDateUtc(): Date? = sendDateUtc
    fun url(): String = url
    fun customKeys(): Map<String, String>? = customKeys
    fun read(): Boolean = read
}
