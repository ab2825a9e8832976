/*
 * Wraps each payment call on CorePaymentApi in callService(true) from BaseInteractor, then maps
 * the ServiceResult through a per-endpoint extractor into the typed response the caller expects.
 * Request objects are wrapped in BaseRequest before sending where the API takes a body. Has-pin
 * state is the one piece of persistent state involved: getHasPin may answer from AppPreferences
 * instead of the network, and getHasPin and postResetPin write successful results back through
 * cacheHasPin. Every method logs one debug line under a fixed tag before doing anything else.
 */
package app.remote

import com.adyen.checkout.components.core.PaymentMethodsApiResponse

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import hu.jalbenex.core.data.network.model.payment.ChangePinRequest
import hu.jalbenex.core.data.network.model.payment.CheckPinResponse
import hu.jalbenex.core.data.network.model.payment.CompanyResponse
import hu.jalbenex.core.data.network.model.payment.DisableRequest
import hu.jalbenex.core.data.network.model.payment.DisableResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.data.network.model.payment.PinRequest
import hu.jalbenex.core.domain.model.BillingAddressData

import app.data.AppPreferences
import timber.log.Timber
import app.network.api.CorePaymentApi

/**
 * Holds the API client for the network calls and AppPreferences for the stored has-pin data.
 */
class PaymentInteractor(
    val paymentApi: CorePaymentApi,
    private val persistentDataSource: AppPreferences,
) : BaseInteractor() {

    suspend fun deleteBillingAddress(id: String): ServiceResult<BillingAddressResponse> {
        val logWriter = Timber.Forest
        // Timber's tag applies only to the next log call, so each log line is preceded by its own
        // tag call.
        logWriter.tag("PAYMENT_INTERACTOR")
        logWriter.d("Delete billing address")
        return callService(true) {
            paymentApi.deleteBillingAddress(id)
        }.map { ResponseOrUnitExtractor(0)(it) as BillingAddressResponse }
    }

    suspend fun deletePaymentMethod(request: DisableRequest): ServiceResult<DisableResponse> {
        val logWriter = Timber.Forest
        logWriter.tag("PAYMENT_INTERACTOR")
        logWriter.d("Delete payment method")
        return callService(true) {
            paymentApi.disablePayments(BaseRequest(request))
        }.map(DisableResponseExtractor())
    }

    suspend fun getBillingAddressList(): ServiceResult<BillingAddressResponse> {
        val logWriter = Timber.Forest
        logWriter.tag("PAYMENT_INTERACTOR")
        logWriter.d("Get billing address list")
        return callService(true) {
            paymentApi.getBillingAddress()
        }.map(BillingAddressValueExtractor())
    }

    suspend fun getBillingCountriesList(): ServiceResult<List<BillingCountriesResponse>> {
        val logWriter = Timber.Forest
        logWriter.tag("PAYMENT_INTERACTOR")
        logWriter.d("Get billing countries list")
        return callService(true) {
            paymentApi.getBillingCountries()
        }.map(ItemListExtractor())
    }

    suspend fun getCompanyInformation(
        taxNumber: String,
        countryCode: String,
    ): ServiceResult<CompanyResponse> {
        val logWriter = Timber.Forest
        logWriter.tag("PAYMENT_INTERACTOR")
        logWriter.d("Get company information")
        return callService(true) {
            // The API takes the country code first, the reverse of this method's parameter order.
            paymentApi.getCompanyByTaxNumber(countryCode, taxNumber)
        }.map(CompanyResponseExtractor())
    }

    /**
     * Returns a stored value unless forceRefresh is true. beforeRequest runs only when a network
     * call will actually be made.
     */
    suspend fun getHasPin(forceRefresh: Boolean, beforeRequest: (() -> Unit)?): ServiceResult<HasPinResponse> {
        val logWriter = Timber.Forest
        logWriter.tag("PAYMENT_INTERACTOR")
        logWriter.d("Get has pin with force refresh: $forceRefresh")
        if (!forceRefresh) {
            // When nothing is stored, the let block is skipped and the method falls through to the
            // network call, even though forceRefresh is false.
            persistentDataSource.hasPinOfflineData?.let { offlineMessageData ->
                logWriter.tag("PAYMENT_INTERACTOR")
                logWriter.d("Get has pin OFFLINE")
                // The early return reports the stored value and its cached field as a
                // CachedSuccess, so callers can tell it apart from a fresh response.
                return ServiceResult.CachedSuccess(offlineMessageData.value, offlineMessageData.cached)
            }
        }
        logWriter.tag("PAYMENT_INTERACTOR")
        logWriter.d("Get has pin SERVICE")
        // Placed after the cache check, so a cached answer never triggers this callback.
        beforeRequest?.invoke()
        return callService(true) {
            paymentApi.hasPin()
        }.map(HasPinResponseExtractor()).also { result ->
            cacheHasPin(result)
        }
    }

    suspend fun getPaymentMethods(request: PaymentMethodsRequest): ServiceResult<PaymentMethodsApiResponse> {
        val logWriter = Timber.Forest
        logWriter.tag("PAYMENT_INTERACTOR")
        logWriter.d("Get payment methods")
        return callService(true) {
            paymentApi.getPaymentMethods(BaseRequest(request))
        }.map(PaymentMethodsExtractor())
    }

    suspend fun postBillingAddress(data: BillingAddressData): ServiceResult<BillingAddressResponse> {
        val logWriter = Timber.Forest
        logWriter.tag("PAYMENT_INTERACTOR")
        logWriter.d("Post billing address")
        return callService(true) {
            paymentApi.saveBillingAddress(BaseRequest(data))
        }.map(BillingAddressExtractor())
    }

    suspend fun postChangePin(oldPin: String, newPin: String): ServiceResult<HasPinResponse> {
        val logWriter = Timber.Forest
        logWriter.tag("PAYMENT_INTERACTOR")
        logWriter.d("Post change pin")
        return callService(true) {
            paymentApi.changePin(BaseRequest(ChangePinRequest(oldPin, newPin)))
        }.map(HasPinStateExtractor())
    }

    suspend fun postCheckPin(pin: String): ServiceResult<CheckPinResponse> {
        val logWriter = Timber.Forest
        logWriter.tag("PAYMENT_INTERACTOR")
        logWriter.d("Post check pin")
        return callService(true) {
            paymentApi.checkPin(BaseRequest(PinRequest(pin)))
        }.map(CheckPinResponseExtractor())
    }

    suspend fun postResetPin(pin: String): ServiceResult<HasPinResponse> {
        val logWriter = Timber.Forest
        logWriter.tag("PAYMENT_INTERACTOR")
        logWriter.d("Post reset pin")
        return callService(true) {
            paymentApi.resetPin(BaseRequest(PinRequest(pin)))
        }.map(HasPinStatusExtractor()).also { result ->
            cacheHasPin(result)
        }
    }

    suspend fun putBillingAddress(data: BillingAddressData): ServiceResult<BillingAddressResponse> {
        val logWriter = Timber.Forest
        logWriter.tag("PAYMENT_INTERACTOR")
        logWriter.d("Put billing address")
        return callService(true) {
            paymentApi.updateBillingAddress(BaseRequest(data))
        }.map(BillingAddressResponseExtractor())
    }

    /**
     * Only a result that is a ServiceResult.Success overwrites hasPinData. Other results leave the
     * stored value untouched, so a failed call never clears a previously cached answer.
     */
    fun cacheHasPin(result: ServiceResult<HasPinResponse>) {
        if (result is ServiceResult.Success) {
            persistentDataSource.hasPinData = result.body
        }
    }
}
