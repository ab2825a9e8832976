/*
 * Holds one billing address that Moshi and Java serialization can both carry, and derives what a
 * list row shows from it: an icon, a display name and a multi-line address block. The display
 * getters treat an empty string like null.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.R

import com.squareup.moshi.JsonClass
import app.di.AutoLoginModel
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BillingAddressData(
    val id: String? = null,
    val building: String? = null,
    val city: String? = null,
    val countryCode: String? = null,
    val primaryBillingAddress: Boolean? = null,
    val door: String? = null,
    val floor: String? = null,
    val friendlyName: String? = null,
    val houseNumber: String? = null,
    val legalEntityName: String? = null,
    val parcelNumber: String? = null,
    val postalCode: String? = null,
    val stairway: String? = null,
    val street: String? = null,
    val taxNumber: String? = null,
    val isBusinessBillingAddress: Boolean? = null,
) : AutoLoginModel, Serializable {
    /**
     * Declared in the class body, so the generated equals, hashCode, toString and copy ignore
     * these three, and copy() resets them.
     */
    var fullName: String? = null
    var email: String? = null
    var isSelected: Boolean = false
    /**
     * Only a non-empty legalEntityName picks the business icon; isBusinessBillingAddress is not
     * consulted.
     */
    val icon:Int get() {
        return if (!legalEntityName.isNullOrEmpty()) {
            R.drawable.ic_billing_business
        } else {
            R.drawable.ic_billing_private_person
        }
    }

    /**
     * Fallback order is friendlyName, then legalEntityName, then fullName, which may still be
     * null.
     */
    val nameToDisplay: String? get() {
        return if (!friendlyName.isNullOrEmpty()) {
            friendlyName
        } else if (!legalEntityName.isNullOrEmpty()) {
            legalEntityName
        } else {
            fullName
        }
    }

    /**
     * Null parts are dropped: street "Main St" with a null houseNumber gives "Main St", and both
     * null give "".
     */
    private val addressLineForDisplay get() = listOfNotNull(street, houseNumber).joinToString(" ")

    /**
     * Line order is name (only when friendlyName is set), tax number, street line, city, postal
     * code; the street line is always added, even when blank.
     */
    val addressDetailMultilineText: String get() {
        val lines = mutableListOf<String>()

        if (!friendlyName.isNullOrEmpty()) {
            // If legalEntityName is empty use fullName
            val name = if (!legalEntityName.isNullOrEmpty()) legalEntityName else fullName
            name?.let { lines.add(it) }
        }

        // Add taxNumber only if it is not empty
        if (!taxNumber.isNullOrEmpty()) {
            lines.add(taxNumber!!)
        }

        lines.add(addressLineForDisplay)
        this.city?.let { lines.add(it) }
        this.postalCode?.let { lines.add(it) }

        return lines.joinToString("\n")
    }

    val isNewAddress: Boolean get() = this.id == null;
}
