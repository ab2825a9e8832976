/*
 * Holds the three arguments for one fixed navigation action and writes them into a Bundle each
 * time arguments is read, under the keys screenConfig, linkStatus and linkingCode. equals,
 * hashCode and toString all use the same three fields, so two instances with matching fields count
 * as the same navigation.
 */
package app.mobility

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.data.network.model.customer.MobilityLinkStatus
import hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountScreenConfig
import java.io.Serializable

class LinkMobilityAccountDirections(
    val screenConfig: LinkMobilityAccountScreenConfig,
    val linkStatus: MobilityLinkStatus,
    val linkingCode: String?
) : NavDirections {

    override val actionId: Int get() = R.id.link_mobility_accounts_to_link_mobility_account

    override val arguments: Bundle get() {
        val result = Bundle()
        // The type check runs against the class, not the value, so one branch applies to every
        // instance; Parcelable is tried first, and an enum that is not Parcelable takes the
        // Serializable branch because Java enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(LinkMobilityAccountScreenConfig::class.java)) {
            result.putParcelable("screenConfig", this.screenConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LinkMobilityAccountScreenConfig::class.java)) {
            result.putSerializable("screenConfig", this.screenConfig as Serializable)
        } else {
            throw UnsupportedOperationException(
                LinkMobilityAccountScreenConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(MobilityLinkStatus::class.java)) {
            result.putParcelable("linkStatus", this.linkStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MobilityLinkStatus::class.java)) {
            result.putSerializable("linkStatus", this.linkStatus as Serializable)
        } else {
            throw UnsupportedOperationException(
                MobilityLinkStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A null linking code is stored as a null string under its key rather than being left out.
        result.putString("linkingCode", this.linkingCode)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkMobilityAccountDirections) {
            return false
        }
        other as LinkMobilityAccountDirections
        // Config and status must be the very same instances, while the linking code is compared by
        // value, and two null codes count as equal.
        return (
            this.screenConfig === other.screenConfig &&
            this.linkStatus === other.linkStatus &&
            this.linkingCode == other.linkingCode
        )
    }

    override fun hashCode(): Int {
        // Result is (statusHash + configHash * 31) * 31 + codeHash, with 0 for a null code; equal
        // instances share config, status and code, so they get equal hashes.
        val screenConfigHash = this.screenConfig.hashCode() * 31
        val linkStatusHash = this.linkStatus.hashCode()
        return (
            (linkStatusHash + screenConfigHash) * 31 +
            (this.linkingCode?.hashCode() ?: 0)
        )
    }

    override fun toString(): String {
        val sb = StringBuilder("LinkMobilityAccountsToLinkMobilityAccount(screenConfig=")
        sb.append(this.screenConfig)
        sb.append(", linkStatus=")
        sb.append(this.linkStatus)
        sb.append(", linkingCode=")
        sb.append(this.linkingCode)
        sb.append(")")
        return sb.toString()
    }
}
