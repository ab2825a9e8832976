/*
 * Navigation directions from payment and billing details to the create-or-edit billing address
 * screen. They carry the action kind, whether an address is already saved, the source and optional
 * prefilled address data. The arguments getter packs these into a Bundle under fixed keys that the
 * destination must read with the same names. equals, hashCode and toString cover all four fields,
 * so two instances with equal fields compare equal and hash alike.
 */
package app.payment.factories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.billingaddress.AddBillingAddressSource
import hu.jalbenex.core.domain.model.pap.billingaddress.BillingAddressAction
import java.io.Serializable

class CreateOrEditBillingAddressAction(

  val action: BillingAddressAction,
  val hasBillingAddressSaved: Boolean,
  val source: AddBillingAddressSource,
  val billingAddressData: BillingAddressData?,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_paymentAndBillingDetails_to_createOrEditBillingAddress

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is made on the declared class, not the runtime value, and Parcelable wins over
      // Serializable. Enum types are Serializable in Java, so an enum lands in the second branch.
      // A type with neither makes reading arguments throw.
      if (Parcelable::class.java.isAssignableFrom(BillingAddressAction::class.java)) {
        result.putParcelable("action", action as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BillingAddressAction::class.java)) {
        result.putSerializable("action", action as Serializable)
      } else {
        throw UnsupportedOperationException(BillingAddressAction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike action and source, there is no throwing branch here. If BillingAddressData were
      // neither Parcelable nor Serializable, the key would be left out. A null billingAddressData
      // is stored as a null value through the nullable cast.
      if (Parcelable::class.java.isAssignableFrom(BillingAddressData::class.java)) {
        result.putParcelable("billingAddressData", this.billingAddressData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(BillingAddressData::class.java)) {
        result.putSerializable("billingAddressData", this.billingAddressData as Serializable?)
      }
      result.putBoolean("hasBillingAddressSaved", this.hasBillingAddressSaved)
      if (Parcelable::class.java.isAssignableFrom(AddBillingAddressSource::class.java)) {
        result.putParcelable("source", source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AddBillingAddressSource::class.java)) {
        result.putSerializable("source", source as Serializable)
      } else {
        throw UnsupportedOperationException(AddBillingAddressSource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateOrEditBillingAddressAction) return false
    if (this.action != other.action) return false
    if (this.hasBillingAddressSaved != other.hasBillingAddressSaved) return false
    if (this.source != other.source) return false
    if (this.billingAddressData != other.billingAddressData) return false
    return true
  }

  override fun hashCode(): Int {
    // This is the usual 31-multiplier combination in field order. A null billingAddressData
    // contributes 0, so two instances differing only in null versus absent data cannot be told
    // apart by hash alone.
    var result = action.hashCode()
    result = 31 * result + ((hasBillingAddressSaved.hashCode()))
    result = 31 * result + ((source.hashCode()))
    result = 31 * result + (billingAddressData?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "ActionPaymentAndBillingDetailsToCreateOrEditBillingAddress(action=" + action + ", hasBillingAddressSaved=" +
        hasBillingAddressSaved + ", source=" + source + ", billingAddressData=" + billingAddressData + ")"
}
