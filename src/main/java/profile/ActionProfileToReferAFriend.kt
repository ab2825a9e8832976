/*
 * Navigation action that passes a referral code to its destination as the "referralCode" string
 * argument.
 */
package profile

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionProfileToReferAFriend(val referralCode: String): NavDirections {
  override val actionId: Int
    get() = 2131362009

  override val arguments: Bundle get() = Bundle().apply {
    putString("referralCode", this@ActionProfileToReferAFriend.referralCode)
  }
}
