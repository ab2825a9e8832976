/*
 * Navigation action to the new-password screen. Each read of arguments builds a fresh Bundle under
 * the "emailAddress" key, which EmailInputFragmentArgs.fromBundle reads.
 */
package app.passwordreset.emailinput

import android.os.Bundle
import androidx.navigation.NavDirections
import hu.jalbenex.core.R

public data class NavigateToNewPassword(
  public val emailAddress: String
) : NavDirections {
  public override val actionId: Int = R.id.navigateToNewPassword

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("emailAddress", this.emailAddress)
      return result
    }
}
