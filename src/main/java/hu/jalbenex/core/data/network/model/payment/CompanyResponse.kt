/*
 * Company details in which every field is nullable, so any key may be absent; Moshi reads it
 * through CompanyResponseJsonAdapter.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonClass
import hu.jalbenex.core.domain.model.BillingAddressData

@JsonClass(generateAdapter = true)
data class CompanyResponse(
    val billingAddress: BillingAddressData?,
    val companyName: String?,
    val phone: String?,
    val regNo: String?,
    val taxNo: String?,
    val vatNo: String?
)
