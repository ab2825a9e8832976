package app.remote

import app.data.AppPreferences
import app.network.api.CustomerApi
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.network.model.customer.ModifySurveyItemRequest
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import hu.jalbenex.core.data.network.model.customer.PatchCustomerDefaultPaymentCardIdRequest
import hu.jalbenex.core.data.network.model.customer.PatchCustomerProfileRequest
import hu.jalbenex.core.data.network.model.customer.PatchPreferredCommunicationChannelRequest
import hu.jalbenex.core.data.network.model.customer.SurveyResponse
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardChangeResponse
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardRequest
import hu.jalbenex.core.data.network.model.loyalty.PlugeeRegistrationRequest
import timber.log.Timber

/**
 * Tag set before every log call in this class. Timber applies a tag only to the next log call, so
 * each Timber.d is preceded by its own Timber.tag.
 */
private const val CUSTOMER_INTERACTOR = "CUSTOMER_INTERACTOR"

/**
 * Wraps each CustomerApi call in callService and maps the raw response into a ServiceResult of the
 * needed model. For calls that yield a customer, it also writes the result into
 * persistentDataSource, so later getCustomer calls without forceRemote can answer from that store.
 */
class CustomerInteractor(val customerApi: CustomerApi, private val persistentDataSource: AppPreferences) :
    BaseInteractor() {

    /**
     * Answers from the stored customer unless forceRemote is true or nothing is stored. Otherwise
     * it calls the service and stores the mapped result.
     */
    suspend fun getCustomer(forceRemote: Boolean = false, onRemote: (() -> Unit)? = null): ServiceResult<CustomerResponse> {
        Timber.tag(CUSTOMER_INTERACTOR)
        Timber.d("Get customer with force refresh: $forceRemote")
        if(!forceRemote) {
            // Serve the cached customer when no refresh is forced
            val offlineCustomer = persistentDataSource.customerOfflineData
            if (offlineCustomer != null) {
                Timber.tag(CUSTOMER_INTERACTOR)
                Timber.d("Get customer OFFLINE")
                // Returns early, so neither the network call nor the onRemote callback happens on
                // this path.
                return ServiceResult.CachedSuccess(offlineCustomer.value, offlineCustomer.cached)
            }
        }
        Timber.tag(CUSTOMER_INTERACTOR)
        Timber.d("Get customer SERVICE")
        // Runs before the request starts, and only when the stored customer was not used.
        onRemote?.invoke()
        return callService(true) {
            customerApi.getCustomer()
        }.map(UnwrapCustomerResponse()).apply {
            // The mapped result is passed to updateCustomer whatever its outcome, and is then
            // returned unchanged, because apply returns its receiver.
            persistentDataSource.updateCustomer(this)
        }
    }

    suspend fun getSurvey(): ServiceResult<SurveyResponse> {
        Timber.tag(CUSTOMER_INTERACTOR)
        Timber.d("Get survey SERVICE")
        // Survey data is not written to persistentDataSource, so each call goes to the service.
        return callService(true) {
            customerApi.getSurvey()
        }.map(SurveyResponseMapper())
    }

    suspend fun getPhonePrefixes(): ServiceResult<List<String>> {
        Timber.tag(CUSTOMER_INTERACTOR)
        Timber.d("Get valid phone number prefixes SERVICE")
        // The prefix list is not stored locally either.
        return callService(true) {
            customerApi.getValidPhonePrefixes()
        }.map(ListResponseExtractor())
    }

    suspend fun patchCustomerProfile(data: PatchCustomerProfileRequest): ServiceResult<CustomerResponse> {
        Timber.tag(CUSTOMER_INTERACTOR)
        Timber.d("Patch customer profile SERVICE")
        return callService(true) {
            // Profile, consent, default card and communication channel changes all go through the
            // same updateCustomer endpoint, each wrapped in BaseRequest. They differ only in
            // payload and in how the response is mapped before storing.
            customerApi.updateCustomer(BaseRequest(data))
        }.map(CustomerDataExtractor()).apply {
            persistentDataSource.updateCustomer(this)
        }
    }

    suspend fun patchCustomerConsents(data: PatchCustomerConsentsRequest): ServiceResult<CustomerResponse> {
        Timber.tag(CUSTOMER_INTERACTOR)
        Timber.d("Patch customer consents SERVICE")
        return callService(true) {
            customerApi.updateCustomer(BaseRequest(data))
        }.map { it.response }.apply {
            persistentDataSource.updateCustomer(this)
        }
    }

    suspend fun patchDefaultPaymentCardId(defaultPaymentCardId: String): ServiceResult<CustomerResponse> {
        Timber.tag(CUSTOMER_INTERACTOR)
        Timber.d("Patch customer defaultPaymentCardId SERVICE")
        return callService(true) {
            customerApi.updateCustomer(BaseRequest(PatchCustomerDefaultPaymentCardIdRequest(defaultPaymentCardId)))
        }.map(CustomerResponseMapper()).apply {
            persistentDataSource.updateCustomer(this)
        }
    }

    suspend fun patchLoyaltyCard(data: LoyaltyCardRequest): ServiceResult<LoyaltyCardChangeResponse> {
        Timber.tag(CUSTOMER_INTERACTOR)
        Timber.d("Patch loyalty card SERVICE")
        return callService(true) {
            customerApi.changeLoyaltyCard(BaseRequest(data))
        }.map { it.response }.apply {
            // The loyalty card result holds the customer inside it. It is mapped down to its
            // customer field for storing, while the full LoyaltyCardChangeResponse is still
            // returned to the caller.
            persistentDataSource.updateCustomer(map { it.customer })
        }
    }

    suspend fun patchPreferredCommunicationChannel(preferredCommunicationsChannel: CommunicationChannel): ServiceResult<CustomerResponse> {
        Timber.tag(CUSTOMER_INTERACTOR)
        Timber.d("Patch preferred communication channel SERVICE")
        return callService(true) {
            customerApi.updateCustomer(BaseRequest(PatchPreferredCommunicationChannelRequest(preferredCommunicationsChannel)))
        }.map { it.response }.apply {
            persistentDataSource.updateCustomer(this)
        }
    }

    suspend fun patchSurvey(surveyItems: List<ModifySurveyItemRequest>): ServiceResult<Any> {
        Timber.tag(CUSTOMER_INTERACTOR)
        Timber.d("Patch survey SERVICE")
        return callService(true) {
            // The whole list of survey items is sent as one BaseRequest payload. The result type
            // is Any, and nothing is stored locally.
            customerApi.saveSurvey(BaseRequest(surveyItems))
        }.map { it.response }
    }

    suspend fun postPlugeeRegistration(plugeeId: String): ServiceResult<CustomerResponse> {
        Timber.tag(CUSTOMER_INTERACTOR)
        Timber.d("Post plugee registration SERVICE")
        return callService(true) {
            // The registration result is mapped to a customer and stored the same way as the patch
            // results. A later getCustomer without forceRemote then returns this updated customer.
            customerApi.registerPlugee(BaseRequest(PlugeeRegistrationRequest(plugeeId)))
        }.map(CustomerResponseExtractor()).apply {
            persistentDataSource.updateCustomer(this)
        }
    }
}
