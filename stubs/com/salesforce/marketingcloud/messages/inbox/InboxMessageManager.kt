// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served here: InboxMessageManager. It holds the messages the SDK has received (none until one arrives).
package com.salesforce.marketingcloud.messages.inbox

class InboxMessageManager {
    private val received = mutableListOf<InboxMessage>()

    val messages: List<InboxMessage>
        get() = received.toList()

    fun addMessage(message: InboxMessage) {
        received.add(message)
    }

    fun setMessageRead(id: String) {
        received.filter { it.id() == id }.forEach { it.read = true }
    }
}
