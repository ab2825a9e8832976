package profile

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionProfileToReferAFriend(val referralCode: String): NavDirections {
  override fun getActionId(): Int {
    return 2131362009
  }

  override fun getArguments(): Bundle = Bundle().apply {
    putString("referralCode", this@ActionProfileToReferAFriend.referralCode)
  }
}
