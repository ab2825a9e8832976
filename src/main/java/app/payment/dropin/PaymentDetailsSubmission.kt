/*
 * Builds and sends one payment request for a shopper's drop-in submission and reports the outcome
 * back to the drop-in. submit copies launch arguments onto the handler, decides whether to store
 * the method, then adds shopper, return, 3DS and interaction fields to the serialized component
 * data. After submitPayments, a PaymentsResponse success updates ids, may save the default card
 * and tracks analytics before mapping; each non-throwing path ends in one sendResult call.
 */
package app.payment.dropin

import hu.jalbenex.core.R
import android.os.Build
import app.bundle.BasePaymentArgs
import app.bundle.PaymentTypeBundle
import state.PaymentComponentState as ComponentState
import app.ext.getLanguageManager
import app.ext.getStringOrNull
import app.ext.sha256Hex
import app.logging.Logger
import app.loglevel.LogLevel
import app.model.PaymentBase
import app.payment.dropin.BaseDropInHandler.Companion.mapToDropInResult
import app.payment.dropin.BaseDropInHandler.Companion.storeRecurringDetailIfNeeded
import app.remote.ServiceResult
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.payment.service.SubscriptionPaymentService
import hu.jalbenex.core.util.analytics.event.payment.Card
import org.json.JSONObject

class PaymentDetailsSubmission<T : PaymentBase, P : Enum<P>, ADT : BasePaymentArgs>(
    private val paymentComponent: ComponentState,
    private val dropInHandler: BaseDropInHandler<T, P, ADT>
) {

    suspend fun submit() {
        // Null when the component data has no payment method; that null fails the stored-type
        // check below, so nothing is stored.
        val paymentMethodType = paymentComponent.data.paymentMethod?.type

        // True only when the arguments explicitly hold true; missing details or key give false.
        dropInHandler.forceSaveCard = dropInHandler.getDetails()?.arguments?.getBoolean("forceSaveCard", false) == true

        dropInHandler.paymentType = dropInHandler.getDetails()?.let {
            // On API 33 and up the type is read through PaymentTypeBundle; below, the serializable
            // under paymentType is cast to an enum, and anything else gives null.
            if (Build.VERSION.SDK_INT >= 33) {
                PaymentTypeBundle.getPaymentType(it.arguments)
            } else {
                it.arguments
                    .getSerializable("paymentType") as? Enum<*>
            }
        } as P?

        dropInHandler.paymentAuthorizationCode = dropInHandler.getDetails()?.arguments?.getString("paymentAuthorizationCode")
        dropInHandler.billingAddressId = dropInHandler.getDetails()?.arguments?.getString("billingAddressId")

        // The stored id is read from the serialized form of the selected payment method
        val storedPaymentMethodId = paymentMethodType?.let {
            // Any null in the chain, whether no type, no serializer, no payment method or no key,
            // leaves the id null, which the storing rule reads as a new method.
            PaymentMethodDetails.getChildSerializer(it)?.let { serializer ->
                paymentComponent.data.paymentMethod?.let {
                    serializer.serialize(it)?.let { json ->
                        json.getStringOrNull("storedPaymentMethodId")
                    }
                }
            }
        }

        // Storing needs one reason (subclass allows it, shopper ticked it, or arguments force it)
        // plus a storable type and no stored id; e.g. a forced save of an already stored card
        // still gives false.
        dropInHandler.storePaymentMethod =
            (
                dropInHandler.isStorePaymentAllowed() ||
                    paymentComponent.data.storePaymentMethod == true ||
                    dropInHandler.forceSaveCard
                ) &&
            paymentMethodType in dropInHandler.getStoredPaymentMethodTypes() &&
                    storedPaymentMethodId == null

        val serializedPaymentComponentData = PaymentComponentData.SERIALIZER.serialize(paymentComponent.data)

        val storePaymentMethod = dropInHandler.storePaymentMethod
        val countryCode = dropInHandler.resources.getString(R.string.ADYEN_COUNTRY_CODE)

        val shopperLocale = dropInHandler.application.getLanguageManager().getLocaleCode()
        val returnUrl = "adyencheckout://${dropInHandler.applicationContext.packageName}"

        val additionalData =
            JSONObject().apply {
                if (dropInHandler.isPreAuthorized()) {
                    put("authorisationType", "PreAuth")
                }
            }

        val authenticationData =
            JSONObject().apply {
                // Authentication is always attempted when the card will be stored or 3DS2 is on;
                // the nativeThreeDS preference goes into every request.
                if (storePaymentMethod || dropInHandler.isThreeDs2Enabled()) {
                    put("attemptAuthentication", "always")
                }

                JSONObject().apply {
                    put("nativeThreeDS", "preferred")
                }.also {
                    put("threeDSRequestData", it)
                }
            }

        val recurringProcessingModel = dropInHandler.getRecurringProcessingModel()

        val merchantAccount = dropInHandler.getDetails()?.arguments?.getString("merchantAccount")
        // Ecommerce for storing payments and subscription services, ContAuth otherwise.
        val shopperInteraction = if (storePaymentMethod || dropInHandler is SubscriptionPaymentService) "Ecommerce" else "ContAuth"

        // These puts overwrite same-named keys of the serialized data; org.json drops a key whose
        // value is null, so a missing customer ID or merchantAccount leaves that field out.
        with(serializedPaymentComponentData) {
            put("shopperReference", dropInHandler.persistentDataSource.customer?.customerID)
            put("storePaymentMethod", storePaymentMethod)
            put("returnUrl", returnUrl)
            put("additionalData", additionalData)
            put("authenticationData", authenticationData)
            put("countryCode", countryCode)
            put("shopperLocale", shopperLocale)
            put("channel", "Android")
            put("threeDSAuthenticationOnly", false)
            put("recurringProcessingModel", recurringProcessingModel)
            put("shopperInteraction", shopperInteraction)

            put("merchantAccount", merchantAccount)

            put(
                "applicationInfo",
                JSONObject().apply {
                    put(
                        "shopperInteractionDevice",
                        JSONObject().apply {
                            put("os", "Android")
                        }
                    )
                }
            )
        }

        val apiResult = dropInHandler.submitPayments(serializedPaymentComponentData)

        when (apiResult) {
            is ServiceResult.Success -> {
                (apiResult.body as? BaseResponse<*>)?.let { baseResponse ->
                    (baseResponse.response as? PaymentsResponse)?.let { t ->
                        dropInHandler.transactionId = t.transactionId
                        // pspReference keeps its earlier value when the response has none, whereas
                        // transactionId above is overwritten even with null.
                        t.pspReference?.let {
                            dropInHandler.pspReference = it
                        }

                        // Uses this submission's flag, so the default card is patched only for
                        // payments stored now.
                        storeRecurringDetailIfNeeded(dropInHandler, t.payment, dropInHandler.storePaymentMethod)

                        // Skipped when payment is null, since the null-safe has then gives null,
                        // not false.
                        if (t.payment?.has("action") == false && dropInHandler.storePaymentMethod) {
                            dropInHandler.onNoActionRequired()
                        }

                        val defaultPaymentCardId = dropInHandler.persistentDataSource.customer?.defaultPaymentCardId

                        // Classifies the card from the request sent, in order: wallet token, new
                        // encrypted card, stored id whose SHA-256 hex equals defaultPaymentCardId,
                        // then any other stored id.
                        serializedPaymentComponentData.getJSONObject("paymentMethod").let { paymentMethod ->
                            val storedPaymentMethodId = paymentMethod.getStringOrNull("storedPaymentMethodId")
                            val analyticsCard =
                                when {
                                    paymentMethod.has("googlePayToken") -> Card.google_pay
                                    paymentMethod.has("encryptedCardNumber") -> Card.new_credit_card
                                    storedPaymentMethodId != null && storedPaymentMethodId.sha256Hex() == defaultPaymentCardId -> Card.default_credit_card
                                    storedPaymentMethodId != null -> Card.existing_credit_card
                                    else -> Card.unknown
                                }

                            dropInHandler.trackPaymentEvent(dropInHandler.paymentType, analyticsCard)
                        }

                        // Tracking runs before mapping, so analytics also fire for blocked or
                        // mismatched PIN answers.
                        mapToDropInResult(dropInHandler, apiResult).also {
                            Logger.log(LogLevel.VERBOSE, "dispatching DropInServiceResult")
                            dropInHandler.sendResult(it)
                        }
                    }
                } ?: mapToDropInResult(dropInHandler, apiResult).also {
                    Logger.log(LogLevel.VERBOSE, "dispatching DropInServiceResult")
                    dropInHandler.sendResult(it)
                }
            }
            else -> {
                // HTTP errors and other failures skip field updates and tracking and go straight
                // to mapping.
                mapToDropInResult(dropInHandler, apiResult).also {
                    Logger.log(LogLevel.VERBOSE, "dispatching DropInServiceResult")
                    dropInHandler.sendResult(it)
                }
            }
        }
    }
}
