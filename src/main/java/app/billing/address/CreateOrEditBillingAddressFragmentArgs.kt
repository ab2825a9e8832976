/*
 * Rebuilds the create-or-edit screen's navigation arguments from a Bundle. fromBundle reads four
 * keys. The keys action, source and hasBillingAddressSaved must be present, and action and source
 * must also be non-null. The key billingAddressData is optional and falls back to null. Any broken
 * rule throws before an instance is made, so a returned object always holds the three required
 * values.
 */
package app.billing.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.billingaddress.AddBillingAddressSource
import hu.jalbenex.core.domain.model.pap.billingaddress.BillingAddressAction
import java.io.Serializable

public data class CreateOrEditBillingAddressFragmentArgs(
    public val action: BillingAddressAction,
    public val hasBillingAddressSaved: Boolean,
    public val source: AddBillingAddressSource,
    public val billingAddressData: BillingAddressData? = null
) : NavArgs {

    public companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromBundle(bundle: Bundle): CreateOrEditBillingAddressFragmentArgs {
            // The bundle's class loader is set to this app's loader so that Parcelable or
            // Serializable values of app classes can be rebuilt when read.
            bundle.setClassLoader(CreateOrEditBillingAddressFragmentArgs::class.java.classLoader)
            val _action : BillingAddressAction?
            if (bundle.containsKey("action")) {
                // The check is made on the declared class, not on the stored value. Enums pass
                // because Java enums are Serializable, and any other type makes every read of this
                // key throw.
                if (Parcelable::class.java.isAssignableFrom(BillingAddressAction::class.java) ||
                        Serializable::class.java.isAssignableFrom(BillingAddressAction::class.java)) {
                    // This deprecated untyped get is why DEPRECATION is suppressed above. A stored
                    // value of a different type fails this cast with ClassCastException.
                    _action = bundle.get("action") as BillingAddressAction?
                } else {
                    throw UnsupportedOperationException(BillingAddressAction::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case below.
                if (_action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }

            // This argument is optional: a missing key and a stored null both give null, matching
            // the constructor default.
            val _billingAddressData : BillingAddressData?
            if (bundle.containsKey("billingAddressData")) {
                if (Parcelable::class.java.isAssignableFrom(BillingAddressData::class.java) ||
                        Serializable::class.java.isAssignableFrom(BillingAddressData::class.java)) {
                    _billingAddressData = bundle.get("billingAddressData") as BillingAddressData?
                } else {
                    throw UnsupportedOperationException(BillingAddressData::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _billingAddressData = null
            }
            val _hasBillingAddressSaved : Boolean
            if (bundle.containsKey("hasBillingAddressSaved")) {
                // getBoolean returns false for an absent key, so the containsKey guard is what
                // keeps a missing flag from passing silently.
                _hasBillingAddressSaved = bundle.getBoolean("hasBillingAddressSaved")
            } else {
                throw IllegalArgumentException("Required argument \"hasBillingAddressSaved\" is missing and does not have an android:defaultValue")
            }
            val _source : AddBillingAddressSource?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(AddBillingAddressSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddBillingAddressSource::class.java)) {
                    _source = bundle.get("source") as AddBillingAddressSource?
                } else {
                    throw UnsupportedOperationException(AddBillingAddressSource::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (_source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // The constructor order differs from the reading order, so the values are passed
            // positionally as action, flag, source, then data.
            return CreateOrEditBillingAddressFragmentArgs(_action, _hasBillingAddressSaved, _source,
                    _billingAddressData)
        }
    }
}
