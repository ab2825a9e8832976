/*
 * Builds the navigation arguments for a screen from a Bundle, holding the required parentScreen.
 * fromBundle checks in turn that the key is present, that ScreenName can be carried in a Bundle,
 * and that the stored value is non-null. It throws on the first check that fails.
 */
package zenviza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.domain.model.ScreenName
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ZenviZaFragmentArgs(
    val parentScreen: ScreenName
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenviZaFragmentArgs {
            if (!BundleUtils.containsBundleKey(bundle, "bundle", ZenviZaFragmentArgs::class.java, "parentScreen")) {
                throw IllegalArgumentException("Required argument \"parentScreen\" is missing and does not have an android:defaultValue")
            }
            // ScreenName must be Parcelable or Serializable; otherwise
            // UnsupportedOperationException is thrown before the value is read.
            if (!Parcelable::class.java.isAssignableFrom(ScreenName::class.java) &&
                !Serializable::class.java.isAssignableFrom(ScreenName::class.java)
            ) {
                throw UnsupportedOperationException(
                    ScreenName::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored value of another type makes this cast throw ClassCastException.
            val parentScreen = bundle.get("parentScreen") as ScreenName?
            if (parentScreen != null) {
                return ZenviZaFragmentArgs(
                    parentScreen = parentScreen
                )
            } else {
                throw IllegalArgumentException("Argument \"parentScreen\" is marked as non-null but was passed a null value.")
            }
        }
    }
}
