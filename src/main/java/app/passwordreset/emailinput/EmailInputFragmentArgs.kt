/*
 * Rebuilds navigation arguments from a Bundle. A missing "emailAddress" key and a null value
 * stored under it both give a null emailAddress.
 */
package app.passwordreset.emailinput

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class EmailInputFragmentArgs(
  public val emailAddress: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EmailInputFragmentArgs {
      bundle.classLoader = EmailInputFragmentArgs::class.java.classLoader
      val __emailAddress : String?
      if (bundle.containsKey("emailAddress")) {
        __emailAddress = bundle.getString("emailAddress")
      } else {
        __emailAddress = null
      }
      return EmailInputFragmentArgs(__emailAddress)
    }
  }
}
