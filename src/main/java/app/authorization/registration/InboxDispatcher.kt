/*
 * Both types route through one callback, so the expected classes of target and argument depend on
 * the tag. A mismatched pair fails with a ClassCastException inside invoke. Both branches return
 * Unit.
 */
package app.authorization.registration

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.InboxMessage
import hu.jalbenex.core.ui.authorization.registration.RegistrationViewModel

// Type 0 forwards registration errors; any other type marks the holder's inbox message as read.
class InboxDispatcher(
    val target: Any,
    val type: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (type) {
            0 -> {
                (target as RegistrationViewModel)
                    .handleRegistrationErrors(p1 as List<Nothing>, null)
                Unit
            }
            else -> {
                // The message id comes from the holder's bound item, which must be an
                // InboxMessage.
                val manager = p1 as InboxMessageManager
                manager.setMessageRead(((target as ItemViewHolder<*>).item as InboxMessage).id)
                Unit
            }
        }
    }
}
