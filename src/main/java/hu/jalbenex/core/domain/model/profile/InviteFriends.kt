/*
 * Profile block for inviting friends that also carries the user's referral code.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

data class InviteFriends(val referralCode: String) : BaseProfileBlockData(
    icon = R.drawable.ic_reward_invite_friends,
    title = R.string.invite_a_friend,
    menuId = R.id.invite_friends
)
