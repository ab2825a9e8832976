/*
 * Rebuilds the options fragment's single required argument, a PaymentBundle, from a Bundle.
 * fromBundle asks BundleUtils.containsBundleKey whether "paymentBundle" is present, reads it with
 * the untyped get and a cast, and throws IllegalArgumentException when the key is missing or holds
 * null, so a normal return always carries a non-null bundle.
 */
package app.fueling.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import java.io.Serializable

data class MivoFenOptionsFragmentArgs(
val paymentBundle: PaymentBundle
) : NavArgs {
    companion object {
        /** @suppress */
@Suppress("NewApi", "DEPRECATION") @JvmStatic fun fromBundle(bundle: Bundle) :
  MivoFenOptionsFragmentArgs {
            val __paymentBundle : hu.jalbenex.core.domain.model.pap.PaymentBundle?
  if (BundleUtils.containsBundleKey(bundle, "bundle", MivoFenOptionsFragmentArgs::class.java,
  "paymentBundle")) {
      // This condition depends only on PaymentBundle's declared type, so the throw below happens
      // on every call or on none.
      __paymentBundle = if (Parcelable::class.java.isAssignableFrom(hu.jalbenex.core.domain.model.pap.PaymentBundle::class.java)
          || Serializable::class.java.isAssignableFrom(hu.jalbenex.core.domain.model.pap.PaymentBundle::class.java)) {
          // A value of some other type under this key fails the cast with ClassCastException, not
          // IllegalArgumentException.
          bundle.get("paymentBundle") as hu.jalbenex.core.domain.model.pap.PaymentBundle?
      }
      else {
          throw UnsupportedOperationException(hu.jalbenex.core.domain.model.pap.PaymentBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null and a key that is missing both end in
      // IllegalArgumentException, with different messages.
      if (__paymentBundle == null) {
          throw IllegalArgumentException(
              "Argument \"paymentBundle\" is marked as non-null but was passed a null value.")
      }
  }
  else {
      throw IllegalArgumentException(
          "Required argument \"paymentBundle\" is missing and does not have an android:defaultValue")
  }
            return MivoFenOptionsFragmentArgs(__paymentBundle)
        }
    }
}
