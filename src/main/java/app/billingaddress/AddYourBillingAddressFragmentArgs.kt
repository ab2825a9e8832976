/*
 * Holds the single required argument of the billing-address screen and rebuilds it from a
 * navigation Bundle. fromBundle checks that the key is present, that the argument type can travel
 * in a Bundle, and that the stored value is not null, and returns the args object only when all
 * three hold; each failed check throws instead.
 */
package app.billingaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dialog.BundleUtils
import hu.jalbenex.core.domain.model.pap.billingaddress.AddYourBillingAddressData
import java.io.Serializable

/** Számlázási cím beállítás képernyőjének argumentumai. */
data class AddYourBillingAddressFragmentArgs(

    /** A számlázási cím beállítás képernyő tartalmához szükséges adatokat tartalmazó objektum. */
    val addressData: AddYourBillingAddressData

) : NavArgs {

    companion object {
        @Suppress("ComplexMethod")
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddYourBillingAddressFragmentArgs {
            val __addYourBillingAddressData: AddYourBillingAddressData
            // If this check fails the method throws IllegalArgumentException, since the argument
            // has no default value to fall back on.
            if (BundleUtils.containsBundleKey(
                    bundle,
                    "bundle",
                    AddYourBillingAddressFragmentArgs::class.java,
                    "addYourBillingAddressData"
                )
            ) {
                if (Parcelable::class.java.isAssignableFrom(AddYourBillingAddressData::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddYourBillingAddressData::class.java)
                ) {
                    // bundle.get returns an untyped value; a null stored value becomes
                    // IllegalArgumentException, while a value of another type fails the cast with
                    // ClassCastException.
                    __addYourBillingAddressData =
                        bundle.get("addYourBillingAddressData") as AddYourBillingAddressData? ?: throw IllegalArgumentException(
                            "Argument \"addYourBillingAddressData\" is marked as non-null but was "
                                    + "passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        AddYourBillingAddressData::class.java.name + " must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"addYourBillingAddressData\" is missing and does not have an " +
                            "android:defaultValue"
                )
            }
            // The value read under the key addYourBillingAddressData becomes the addressData
            // property.
            return AddYourBillingAddressFragmentArgs(__addYourBillingAddressData)
        }
    }

}
