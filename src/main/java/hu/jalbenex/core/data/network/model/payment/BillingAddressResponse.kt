/*
 * Carries a billing-address payload and, through updatePersonalInformation, fills every listed
 * address with a formatted name and email, then returns that pair. Each value comes from the
 * response first, then the customer, then empty text.
 */
package hu.jalbenex.core.data.network.model.payment

import android.content.Context
import app.di.formatResource
import com.squareup.moshi.JsonClass
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.Customer
import java.io.Serializable


@JsonClass(generateAdapter = true)
data class BillingAddressResponse(
    val billingAddressList: List<BillingAddressData>,
    val email: String?,
    val firstName: String?,
    val lastName: String?
) : Serializable {

    // Falls back to the customer's data, then stamps name and email onto every billing address.
    fun updatePersonalInformation(customer: Customer?, context: Context): PersonalData {
        // Each field resolves on its own, so a first name from the response can pair with a last
        // name from the customer.
        val firstNameLocal: String = firstName ?: customer?.firstName ?: ""
        val lastNameLocal: String = lastName ?: customer?.lastName ?: ""
        val emailLocal: String = email ?: customer?.email ?: ""

        // Built only when both parts are non-blank, so a missing last name leaves fullName empty.
        val fullName: String = if (firstNameLocal.isNotBlank() && lastNameLocal.isNotBlank()) {
            formatResource(R.string.profil_full_name_label, context, firstNameLocal, lastNameLocal)
        } else {
            ""
        }
        billingAddressList.forEach { billingAddressData ->
            billingAddressData.fullName = fullName
            billingAddressData.email = emailLocal
            // A null primary flag counts as unselected.
            billingAddressData.isSelected = billingAddressData.primaryBillingAddress ?: false
        }
        return PersonalData(fullName, emailLocal)
    }


    data class PersonalData(val fullName: String, val email: String)

}
