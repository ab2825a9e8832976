/*
 * Reports how the customer passed on their invite code, copied or shared, as the SharingType name
 * under sharing_type.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class InviteFriendsCodeShareEvent(val sharingType: SharingType) : VisibilityEvent("invite_friends_code_share") {

    @Suppress("EnumEntryName")
    enum class SharingType { copy, share }

    override fun getParameters(): Map<String, Any?> = mapOf("sharing_type" to sharingType.name)
}
