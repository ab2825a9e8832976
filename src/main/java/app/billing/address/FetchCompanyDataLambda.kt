/*
 * Looks up a company by country code and tax number. On a usable answer it replaces the view
 * model's current address with the returned company data. The lookup runs on IoDispatcher, and the
 * rest resumes in the caller's context, where currentAddress is written and exactly one event is
 * emitted per outcome.
 */
package app.billing.address

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.BillingAddressData
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

suspend fun BillingAddressViewModel<*>.fetchCompanyData(
    countryCode: String,
    taxNo: String,
    email: String
) {

    // Keep the entered country code and tax number before looking up the company
    currentAddress = currentAddress.copy(
        countryCode = countryCode,
        taxNumber = taxNo
    )

    when (val result =
        withContext(IoDispatcher) { SaveAddressAction(presenter, countryCode, taxNo)() }) {
        is ServiceResult.Success -> {
            // The response is used only when both company name and tax number are non-empty.
            // Otherwise LoadingState is emitted, and the address keeps just the entered country
            // and tax number.
            if (result.body.companyName != "" && result.body.taxNo != "") {
                // This replaces the whole address, so fields entered earlier are dropped. The
                // email is not taken from the response; it is set afterwards from the argument.
                currentAddress = BillingAddressData(
                    building = result.body.billingAddress?.building,
                    city = result.body.billingAddress?.city,
                    legalEntityName = result.body.companyName,
                    countryCode = result.body.billingAddress?.countryCode,
                    door = result.body.billingAddress?.door,
                    floor = result.body.billingAddress?.floor,
                    houseNumber = result.body.billingAddress?.houseNumber,
                    parcelNumber = result.body.billingAddress?.parcelNumber ?: null,
                    postalCode = result.body.billingAddress?.postalCode,
                    stairway = result.body.billingAddress?.stairway,
                    street = result.body.billingAddress?.street,
                    taxNumber = result.body.taxNo,
                    isBusinessBillingAddress = true
                ).apply { this.email = email }
                emitEvent(BillingAddressViewModel.DismissedState)
            } else {
                emitEvent(BillingAddressViewModel.LoadingState)
            }
        }
        is ServiceResult.HttpError -> if (result.code == 406) {
            emitEvent(BillingAddressViewModel.ClearedState)
        } else {
            emitEvent(BillingAddressViewModel.LoadingState)
        }
        else -> emitEvent(BillingAddressViewModel.LoadingState)
    }
}
